/*
 * Binds the two answer views of a PopIsLock by id: bind looks up tv_yes and tv_no as required
 * views and casts each into the target's field, and unbind sets both fields back to null.
 */
package com.torrozo.kaixin.ui.kaixin.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrozo.kaixin.R;

public class PopIsLock$$ViewBinder<T extends PopIsLock> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails when the id is missing, so the popup layout must contain both
        // ids.
        view = finder.findRequiredView(source, R.id.tv_yes, "field 'tv_yes'");
        target.tv_yes = finder.castView(view, R.id.tv_yes, "field 'tv_yes'");
        view = finder.findRequiredView(source, R.id.tv_no, "field 'tv_no'");
        target.tv_no = finder.castView(view, R.id.tv_no, "field 'tv_no'");
    }

    @Override
    public void unbind(T target) {
        target.tv_yes = null;
        target.tv_no = null;
    }
}
