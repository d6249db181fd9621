/*
 * Shows a popup that cancels the order whose id is passed to the constructor, using the
 * pop_quxiaoyijian layout. A touch outside closes it, but the back key does not. The cancel button
 * only dismisses it. The tv_call button sends the cancel-order request with the stored order id.
 * On completion the popup dismisses itself and posts a String event on the default EventBus, so
 * subscribers taking a String can refresh. On error it shows a toast and stays open.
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

public class PopquxiaoYijia extends BasePopupWindow implements View.OnClickListener {
    Context mcontext;
    TextView tv_quxiao;
    TextView tv_call;
    TextView tv_phone;

    public static final APIFactory retrofitUtil = APIFactory.getInstance();
    private SubscriberOnNextListener getResultOnNextsure;
    String order_id;
    /**
     * order_id is stored as given and passed unchanged to the cancel request. Nothing checks it
     * for null or empty.
     */
    public PopquxiaoYijia(Activity context,String order_id) {
        super(context);
        mcontext=context;
        setBackPressEnable(false);
        // Unlike the logout popup, a touch outside closes this one. The back key still does not.
        setDismissWhenTouchOuside(true);
        tv_quxiao=(TextView)findViewById(R.id.tv_quxiao);
        tv_call=(TextView)findViewById(R.id.tv_call);
        // tv_phone is looked up but gets no click listener, so tapping it does nothing here.
        tv_phone=(TextView)findViewById(R.id.tv_phone);
        this.order_id=order_id;
        tv_quxiao.setOnClickListener(this);
        tv_call.setOnClickListener(this);
    }

    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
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
        return createPopupById(R.layout.pop_quxiaoyijian);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_quxiao:
                dismiss();
                break;
            case R.id.tv_call:
                // Unlike the cancel button, this case does not dismiss. The popup stays visible
                // until the request completes, so after an error the user can tap again.
                CancelOrderAction();
                break;
        }
    }


    public void CancelOrderAction(){
        // A fresh listener is built for each tap, and each tap sends its own request. Rapid taps
        // can therefore send the same cancellation more than once.
        getResultOnNextsure=new SubscriberOnNextListener<ResponseNull>() {
            @Override
            public void onNext(ResponseNull result) {

            }

            @Override
            public void onCompleted() {
                dismiss();
                // EventBus delivers by event type, so every subscriber method taking a String
                // receives this post, whatever its text.
                EventBus.getDefault().post("推送");
            }

            @Override
            public void onError(int code, String message) {
                ToastUntil.showToast(mcontext,message);
            }
        };
        // The ProgressSubscriber comes first and the order id second. This matches the order
        // APIFactory.CancelOrderAction takes.
        retrofitUtil.CancelOrderAction(new ProgressSubscriber<ResponseNull>(getResultOnNextsure,mcontext,true),order_id);
    }
}
