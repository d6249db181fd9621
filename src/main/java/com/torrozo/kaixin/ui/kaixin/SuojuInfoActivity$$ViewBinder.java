/*
 * Looks up the six views of the lock detail screen in a view source, casts each one to its field
 * type on a target SuojuInfoActivity, and routes taps on the back image to the target's onClick.
 * unbind clears the same six fields. bind must run on an inflated layout, because every lookup is
 * a required one.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;

public class SuojuInfoActivity$$ViewBinder<T extends SuojuInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only the description reported when the id is missing from the layout;
    // a required lookup fails instead of returning null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // Taps go through a debouncing listener, so a rapid second tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_lock_price, "field 'tv_lock_price'");
    target.tv_lock_price = finder.castView(view, R.id.tv_lock_price, "field 'tv_lock_price'");
    view = finder.findRequiredView(source, R.id.tv_jianjie, "field 'tv_jianjie'");
    target.tv_jianjie = finder.castView(view, R.id.tv_jianjie, "field 'tv_jianjie'");
    view = finder.findRequiredView(source, R.id.tv_xiangqing, "field 'tv_xiangqing'");
    target.tv_xiangqing = finder.castView(view, R.id.tv_xiangqing, "field 'tv_xiangqing'");
  }

  /**
   * Only the target's references are dropped; the click listener stays attached to the back image
   * view itself.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_lock_price = null;
    target.tv_jianjie = null;
    target.tv_xiangqing = null;
  }
}
