/*
 * Binds the single RecyclerView of a PopType: bind looks up rv_type as a required view and casts
 * it into the target's field, and unbind sets that field back to null.
 */
package com.torrozo.kaixin.ui.kaixin.pop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torrozo.kaixin.R;

public class PopType$$ViewBinder<T extends PopType> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_type, "field 'rv_type'");
        target.rv_type = finder.castView(view, R.id.rv_type, "field 'rv_type'");
    }

    @Override
    public void unbind(T target) {
        target.rv_type = null;
    }
}
