/*
 * Shows a yes/no popup that slides down from above and writes the chosen lock option into the
 * caller's two text views and into static fields of FabudingdanActivity. The constructor keeps the
 * caller's islock and price views, finds its own answer views and backdrop, and sends all three
 * clicks to onClick. A yes answer shows price plus lock_price and a no answer shows price alone;
 * both set is_lock and then dismiss. The static price and lock_price must already hold values, as
 * PopType sets them, before a yes tap adds them.
 */
package com.torrozo.kaixin.ui.kaixin.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.ui.kaixin.FabudingdanActivity;
import com.torrozo.kaixin.until.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopIsLock extends BasePopupWindow implements View.OnClickListener {
    TextView price;
    Context mcontext;
    TextView islock;
    @Bind(R.id.tv_yes)
    TextView tv_yes;
    @Bind(R.id.tv_no)
    TextView tv_no;
    LinearLayout rl_image;

    public PopIsLock(Activity context, TextView islock, TextView price) {
        super(context);
        mcontext = context;
        this.islock = islock;
        this.price = price;
        setBackPressEnable(false);
        setDismissWhenTouchOuside(true);
        // These lookups fill the fields directly; the constructor never calls the generated
        // binder.
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
        rl_image = (LinearLayout) findViewById(R.id.rl_image);
        rl_image.setOnClickListener(this);
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
    }


    @Override
    protected Animation initShowAnimation() {
        // The panel starts 350 dp above its resting place and moves down to it over 450 ms,
        // slightly overshooting the end before settling.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f,
                -DimensUtils.dipToPx(getContext(), 350), 0f);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f,
                0f, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        // A tension of -4 drives the value below zero early on, so the panel first moves slightly
        // down before rising 350 dp out of view.
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popislock);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_image:
                dismiss();
                break;
            case R.id.tv_yes:
                islock.setText("是");
                FabudingdanActivity.is_lock = 1;
                // The two values are added as floats and turned into text by concatenation, so a
                // price of 20 with a lock_price of 5 shows as 25.0.
                price.setText("" + (FabudingdanActivity.price.floatValue() + FabudingdanActivity.lock_price.floatValue()));
                dismiss();
                break;
            case R.id.tv_no:
                islock.setText("否");
                FabudingdanActivity.is_lock = 0;
                // Only the base price is shown, in its own string form, with no lock surcharge.
                price.setText(FabudingdanActivity.price + "");
                dismiss();
                break;
        }
    }
}
