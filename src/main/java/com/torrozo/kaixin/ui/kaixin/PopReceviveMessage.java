/*
 * Confirmation popup: cancel only closes it, while confirm opens DengdaiJiedanActivity with the
 * order id that App returns from getReciveOrderID. Neither the back key nor a touch outside
 * dismisses it, so the user must tap one of the two choices.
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
import com.torrozo.kaixin.until.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopReceviveMessage extends BasePopupWindow implements View.OnClickListener {


    Context mcontext;

    /**
     * tv_quxiao cancels and tv_sure confirms; all three views are looked up in the constructor.
     */
    TextView tv_quxiao, tv_sure,tv_message;

    public PopReceviveMessage(final Activity context) {
        super(context);
        mcontext = context;
        setBackPressEnable(false);

        setDismissWhenTouchOuside(false);
        tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        tv_message=(TextView) findViewById(R.id.tv_message);
        tv_quxiao.setOnClickListener(this);
        tv_sure.setOnClickListener(this);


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
        return createPopupById(R.layout.pop_recivvemessage);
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
            case R.id.tv_sure:
                Intent intent = new Intent();
                intent.setClass(mcontext, DengdaiJiedanActivity.class);
                // The id is read from App at tap time, not when the popup is built, so it reflects
                // the latest value stored there.
                intent.putExtra("order_id", App.getInstance().getReciveOrderID());
                // With CLEAR_TOP, if DengdaiJiedanActivity is already in the task, the activities
                // above it are closed instead of a second copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mcontext.startActivity(intent);
                dismiss();
                break;
            default:
                break;
        }
    }
}
