/*
 * Connects MessageActivity's iv_back, rv_message and springView fields to required views in
 * source, sends iv_back clicks through a debouncing listener to onClick, and nulls the three
 * fields on unbind. A layout missing any of these ids makes bind fail instead of leaving a field
 * null.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_message, "field 'rv_message'");
    target.rv_message = finder.castView(view, R.id.rv_message, "field 'rv_message'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
  }

  /**
   * The iv_back click listener stays on the view after its field is cleared.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.rv_message = null;
    target.springView = null;
  }
}
