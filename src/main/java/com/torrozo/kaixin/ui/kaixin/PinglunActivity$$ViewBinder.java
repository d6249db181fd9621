/*
 * Connects PinglunActivity's layout to its fields. bind finds the required rv_pinglun and
 * springView views in source, casts them into the target's fields, and sends taps on iv_back to
 * target.onClick through a debouncing listener. unbind nulls both fields so the target no longer
 * holds those views.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;

public class PinglunActivity$$ViewBinder<T extends com.torrozo.kaixin.ui.kaixin.PinglunActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_pinglun, "field 'rv_pinglun'");
    target.rv_pinglun = finder.castView(view, R.id.rv_pinglun, "field 'rv_pinglun'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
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
    target.rv_pinglun = null;
    target.springView = null;
  }
}
