/*
 * Connects the profile screen's layout to the activity. It stores seven views in fields and
 * attaches a debouncing click listener to ten views, all of which call the activity's single
 * onClick, which then switches on the view id. Three clickable views (rl_call, ll_update,
 * ll_about) are also stored in fields; seven are bound for clicks only. unbind clears just the
 * seven fields and leaves the listeners on the views.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.widget.CircleImageView;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bt_call gets no listener here; it displays the service number, while taps that place a call
    // go through rl_call.
    view = finder.findRequiredView(source, R.id.bt_call, "field 'bt_call'");
    target.bt_call = finder.castView(view, R.id.bt_call, "field 'bt_call'");
    view = finder.findRequiredView(source, R.id.rl_call, "field 'rl_call' and method 'onClick'");
    target.rl_call = finder.castView(view, R.id.rl_call, "field 'rl_call'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tv_card'");
    target.tv_card = finder.castView(view, R.id.tv_card, "field 'tv_card'");
    view = finder.findRequiredView(source, R.id.ll_update, "field 'll_update' and method 'onClick'");
    target.ll_update = finder.castView(view, R.id.ll_update, "field 'll_update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about, "field 'll_about' and method 'onClick'");
    target.ll_about = finder.castView(view, R.id.ll_about, "field 'll_about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are looked up only to attach a listener and are not kept, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_grzx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tousu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yhxy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_exit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dingdan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yijian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the seven fields assigned in bind, in the same set, so adding a bound field
   * means adding a line here too.
   */
  @Override public void unbind(T target) {
    target.bt_call = null;
    target.rl_call = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_card = null;
    target.ll_update = null;
    target.ll_about = null;
  }
}
