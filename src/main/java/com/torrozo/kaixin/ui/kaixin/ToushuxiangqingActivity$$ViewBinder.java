/*
 * Puts the complaint detail screen's views into the activity's fields and wires its back button,
 * then clears those fields again in unbind. For each entry, bind finds the view in source by id
 * and casts it to the field's type. The quoted text names the field or method, so a missing or
 * mistyped view is reported against it. ButterKnife.bind(this) in the activity's onCreate is what
 * reaches bind, so the layout must already be set.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.widget.CircleImageView;

public class ToushuxiangqingActivity$$ViewBinder<T extends ToushuxiangqingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tv_place'");
    target.tv_place = (TextView) finder.castView(view, R.id.tv_place, "field 'tv_place'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_lock_name, "field 'tv_lock_name'");
    target.tv_lock_name = (TextView) finder.castView(view, R.id.tv_lock_name, "field 'tv_lock_name'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.tv_date_toushu, "field 'tv_date_toushu'");
    target.tv_date_toushu = (TextView) finder.castView(view, R.id.tv_date_toushu, "field 'tv_date_toushu'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_date_reply, "field 'tv_date_reply'");
    target.tv_date_reply = (TextView) finder.castView(view, R.id.tv_date_reply, "field 'tv_date_reply'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tv_reply'");
    target.tv_reply = (TextView) finder.castView(view, R.id.tv_reply, "field 'tv_reply'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = (CircleImageView) finder.castView(view, R.id.iv_head, "field 'iv_head'");
    // iv_back is looked up only to attach a listener. It is not stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Taps are passed to the activity's onClick through ButterKnife's debouncing listener, so the
    // activity's switch on the view id decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the references stored by bind are nulled. The click listener on iv_back stays on that
   * view.
   */
  @Override public void unbind(T target) {
    target.tv_date = null;
    target.tv_place = null;
    target.tv_price = null;
    target.tv_lock_name = null;
    target.tv_state = null;
    target.tv_date_toushu = null;
    target.tv_content = null;
    target.tv_date_reply = null;
    target.tv_reply = null;
    target.iv_head = null;
  }
}
