/*
 * Popup tied to one order. tv_quxiao dismisses it, and tv_call sends order_id to the server
 * through AgreenegotiatedpricesAction. On success the popup closes and posts a String event on the
 * default EventBus. On failure it shows the server's message and stays open, so the user can tap
 * again.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNull;
import com.torrozo.kaixin.data.reteofit.retrofituntil.APIFactory;
import com.torrozo.kaixin.until.DimensUtils;
import com.torrozo.kaixin.until.ToastUntil;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class PopYijia extends BasePopupWindow implements View.OnClickListener {


    /**
     * One APIFactory instance, shared by every PopYijia.
     */
    public static final APIFactory retrofitUtil = APIFactory.getInstance();
    private SubscriberOnNextListener getResultOnNextsure;


    Context mcontext;

    TextView tv_quxiao, tv_call, tv_phone;
    String order_id;

    /**
     * Keeps order_id for the later request. The back key is disabled, and a touch outside
     * dismisses the popup.
     */
    public PopYijia(final Activity context,String order_id) {
        super(context);
        mcontext = context;
        setBackPressEnable(false);

        setDismissWhenTouchOuside(true);
        tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
        tv_call = (TextView) findViewById(R.id.tv_call);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        this.order_id=order_id;
        tv_quxiao.setOnClickListener(this);
        tv_call.setOnClickListener(this);

    }

    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4.0f));
        return null;
    }

    @Override
    protected Animation initExitAnimation() {
        return null;
    }


    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_yijian);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quxiao:
                dismiss();
                break;
            case R.id.tv_call:
                // The popup stays open while the request runs and closes only in onCompleted.
                AgreenegotiatedpricesAction();
                break;
            default:
                break;
        }
    }

    public void AgreenegotiatedpricesAction() {
        getResultOnNextsure = new SubscriberOnNextListener<ResponseNull>() {
            @Override
            public void onNext(ResponseNull result) {

            }

            @Override
            public void onCompleted() {
                dismiss();
                // Posts a plain String to the default bus. Subscriber methods taking a String on
                // registered objects receive it, on the thread their mode selects.
                EventBus.getDefault().post("推送");
            }

            @Override
            public void onError(int code, String message) {
                // Shows the error text from the callback as it is, and leaves the popup open.
                ToastUntil.showToast(mcontext, message);
            }
        };
        // The listener is stored in getResultOnNextsure and replaced on every call.
        retrofitUtil.AgreenegotiatedpricesAction(new ProgressSubscriber<ResponseNull>(getResultOnNextsure, mcontext, true), order_id);
    }

}
