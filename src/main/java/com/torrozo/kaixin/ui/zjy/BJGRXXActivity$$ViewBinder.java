/*
 * Binds the profile-editing screen's views and click handlers to a BJGRXXActivity. bind looks up
 * each id as a required view and casts six of them into the target's fields. It also wraps four
 * clicks in debouncing listeners that call the target's iv_tx, iv_are, iv_bac and tv_bc methods.
 * unbind nulls only the six fields and leaves the listeners attached to their views.
 */
package com.torrozo.kaixin.ui.zjy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.widget.CircleImageView;

public class BJGRXXActivity$$ViewBinder<T extends BJGRXXActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
        // The description names both the field and the method because this one view serves both,
        // and it is the text reported if the id is missing.
        view = finder.findRequiredView(source, R.id.iv_tx, "field 'iv_tx' and method 'iv_tx'");
        target.iv_tx = finder.castView(view, R.id.iv_tx, "field 'iv_tx'");
        // The debouncing listener drops a repeat click that comes before the previous one has been
        // handled, so a quick double tap calls iv_tx only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_tx();
            }
        });
        // iv_name and iv_sfz are EditText fields in the activity, and castView returns the view as
        // that type.
        view = finder.findRequiredView(source, R.id.iv_name, "field 'iv_name'");
        target.iv_name = finder.castView(view, R.id.iv_name, "field 'iv_name'");
        view = finder.findRequiredView(source, R.id.iv_are, "field 'iv_are' and method 'iv_are'");
        target.iv_are = finder.castView(view, R.id.iv_are, "field 'iv_are'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_are();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_phone, "field 'iv_phone'");
        target.iv_phone = finder.castView(view, R.id.iv_phone, "field 'iv_phone'");
        view = finder.findRequiredView(source, R.id.iv_sfz, "field 'iv_sfz'");
        target.iv_sfz = finder.castView(view, R.id.iv_sfz, "field 'iv_sfz'");
        // iv_bac and tv_bc have no fields, so only their click listeners are set.
        view = finder.findRequiredView(source, R.id.iv_bac, "method 'iv_bac'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_bac();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bc, "method 'tv_bc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_bc();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbar_title = null;
        target.iv_tx = null;
        target.iv_name = null;
        target.iv_are = null;
        target.iv_phone = null;
        target.iv_sfz = null;
    }
}
