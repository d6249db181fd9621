/*
 * Binds the lock list screen's WebView and back image from a view source onto a target
 * SuojuLiebiaoActivity. Taps on the back image reach its onClick through a debouncing listener,
 * and unbind clears both fields.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;

public class SuojuLiebiaoActivity$$ViewBinder<T extends SuojuLiebiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_suoju, "field 'wv_suoju'");
    target.wv_suoju = finder.castView(view, R.id.wv_suoju, "field 'wv_suoju'");
    // The back image is bound both as a field and as a click source, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.wv_suoju = null;
    target.iv_back = null;
  }
}
