/*
 * Wires DingdanLieBiaoActivity's views from its layout. bind looks up the order RecyclerView and
 * the SpringView by id and assigns them to the target's fields, then routes taps on the back icon
 * to the target's onClick through a debouncing listener; unbind clears both fields.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;
import com.liaoinstan.springview.widget.SpringView;

public class DingdanLieBiaoActivity$$ViewBinder<T extends DingdanLieBiaoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_dingdanliebiao, "field 'rv_dingdanliebiao'");
        target.rv_dingdanliebiao = finder.castView(view, R.id.rv_dingdanliebiao, "field 'rv_dingdanliebiao'");
        view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
        target.springView = finder.castView(view, R.id.springView, "field 'springView'");
        // Only a listener is attached for iv_back; it has no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rv_dingdanliebiao = null;
        target.springView = null;
    }
}
