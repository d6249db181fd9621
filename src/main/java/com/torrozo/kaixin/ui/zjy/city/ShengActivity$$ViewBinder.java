/*
 * Connects ShengActivity fields to views found in the source: rv goes to mRecyclerView,
 * toolbar_title goes to toolbar_title, and a tap on iv_bac runs the activity's iv_bac(). When an
 * id is missing, findRequiredView fails and names the field or method in its message.
 */
package com.torrozo.kaixin.ui.zjy.city;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;

public class ShengActivity$$ViewBinder<T extends ShengActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
        view = finder.findRequiredView(source, R.id.iv_bac, "method 'iv_bac'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_bac();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listener on iv_bac stays attached to its view.
        target.mRecyclerView = null;
        target.toolbar_title = null;
    }
}
