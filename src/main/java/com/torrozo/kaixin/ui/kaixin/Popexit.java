/*
 * Shows a logout confirmation popup built from the pop_exit layout, which neither the back key nor
 * a touch outside the popup closes. The cancel button only dismisses it. The confirm button sends
 * the logout request through the shared APIFactory and dismisses the popup at once, without
 * waiting for the reply. When the request completes, the stored auth value is cleared,
 * LoginActivity is started, the host activity is finished and App.exit is called. On failure a
 * toast shows the server message.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNull;
import com.torrozo.kaixin.data.reteofit.retrofituntil.APIFactory;
import com.torrozo.kaixin.until.DimensUtils;
import com.torrozo.kaixin.until.ToastUntil;

import razerdp.basepopup.BasePopupWindow;

public class Popexit extends BasePopupWindow implements View.OnClickListener {
    Context mcontext;

    public static final APIFactory retrofitUtil = APIFactory.getInstance();
    private SubscriberOnNextListener getResultOnNext;

    /**
     * The Activity is kept as mcontext because the request callbacks use it to start
     * LoginActivity, to cast back and finish, and to show toasts.
     */
    public Popexit(Activity context) {
        super(context);
        mcontext=context;
        // With the back key and outside touches both disabled, the only ways to close the popup
        // are the two buttons.
        setBackPressEnable(false);
        setDismissWhenTouchOuside(false);
        tv_quxiao=(TextView)findViewById(R.id.tv_quxiao);
        tv_sure=(TextView)findViewById(R.id.tv_sure);
        tv_quxiao.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    TextView tv_quxiao;
    TextView tv_sure;
    public void GetLoginOutAction(){
        // A new listener is built on each confirm tap. onNext ignores the empty ResponseNull, so
        // all the logout work happens in onCompleted.
        getResultOnNext=new SubscriberOnNextListener<ResponseNull>() {
            @Override
            public void onNext(ResponseNull result) {

            }

            @Override
            public void onCompleted() {
                // The auth value is cleared to an empty string before the login screen is opened,
                // so the stored login is gone even if the later steps fail.
                App.getInstance().setAut("");
                Intent intent=new Intent();
                intent.setClass(mcontext,LoginActivity.class);
                mcontext.startActivity(intent);
                ((Activity)mcontext).finish();
                App.getInstance().exit();
            }

            @Override
            public void onError(int code, String message) {
                // A failed logout only shows a toast. The popup is already dismissed, and the auth
                // value and the current screen stay as they were.
                ToastUntil.showToast(mcontext, message);
            }
        };
        retrofitUtil.GetLoginOutAction(new ProgressSubscriber<ResponseNull>(getResultOnNext,mcontext,true));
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
        return createPopupById(R.layout.pop_exit);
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
            case R.id.tv_sure:
                GetLoginOutAction();
                // dismiss() runs right after the request is sent. The callbacks use mcontext and
                // not the popup's views, so they still work after the popup is gone.
                dismiss();
                break;
        }
    }
}
