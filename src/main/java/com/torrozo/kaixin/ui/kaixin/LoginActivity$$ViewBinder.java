/*
 * Wires LoginActivity's views from its layout. bind assigns the phone input, the verification-code
 * input and the send-code label to the target's fields. It also sends taps on the send-code label,
 * the register link and the login button to the target's single onClick through debouncing
 * listeners. unbind clears the three fields, but the click listeners stay attached to the views.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;
import com.xw.repo.XEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.et_verify, "field 'et_verify'");
        target.et_verify = finder.castView(view, R.id.et_verify, "field 'et_verify'");
        // tv_verfi is both a bound field and a click source, so the same view is cast to the field
        // and then given the listener.
        view = finder.findRequiredView(source, R.id.tv_verfi, "field 'tv_verfi' and method 'onClick'");
        target.tv_verfi = finder.castView(view, R.id.tv_verfi, "field 'tv_verfi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_regist, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_denglu, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.et_phone = null;
        target.et_verify = null;
        target.tv_verfi = null;
    }
}
