package com.torrozo.kaixin.ui.kaixin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.torrozo.kaixin.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup showing the service phone number, with a button that calls it and one that closes the
 * popup. An outside touch closes it too, back press does not.
 */
public class Popcall extends BasePopupWindow implements View.OnClickListener {
    Context mcontext;
    TextView tv_quxiao;
    TextView tv_call;
    TextView tv_phone;
    String phone;

    /**
     * context must be an Activity: the call screen is started from it without
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public Popcall(Activity context, String phone) {
        super(context);
        mcontext = context;
        this.phone = phone;
        setBackPressEnable(false);
        setDismissWhenTouchOuside(true);
        tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
        tv_call = (TextView) findViewById(R.id.tv_call);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        // A null phone shows as empty text.
        tv_phone.setText(phone);
        tv_quxiao.setOnClickListener(this);
        tv_call.setOnClickListener(this);
    }

    /**
     * No show or exit animation; the popup appears and goes at once.
     */
    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    protected Animation initExitAnimation() {
        return null;
    }

    /**
     * Clicks on the popup's root view dismiss it.
     */
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_call);
    }

    /**
     * pop_call must contain a view with id popup_anima.
     */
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
                // The number comes from PersonInfoActivity's phone request; it is null until that
                // request has answered. ACTION_CALL dials at once and needs the call-phone permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                mcontext.startActivity(intent);
                dismiss();
                break;
            default:
                break;
        }
    }
}
