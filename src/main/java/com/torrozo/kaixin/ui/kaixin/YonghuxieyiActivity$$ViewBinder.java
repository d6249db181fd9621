/*
 * Puts the user agreement screen's eight views into the activity's fields, and routes clicks on
 * the agree and cancel buttons to the activity's onClick. bind finds each view in source by id,
 * casts it to the field's type and assigns it. A missing view or wrong type is reported against
 * the quoted name. unbind clears every field that bind set.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.widget.ReboundScrollView;

public class YonghuxieyiActivity$$ViewBinder<T extends YonghuxieyiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.wv_xieyi, "field 'wv_xieyi'");
    target.wv_xieyi = (WebView) finder.castView(view, R.id.wv_xieyi, "field 'wv_xieyi'");
    // A single lookup serves both the bt_sure field and its click listener. That is why the
    // description names both, so either failure points at this button.
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'bt_sure' and method 'onClick'");
    target.bt_sure = (Button) finder.castView(view, R.id.bt_sure, "field 'bt_sure'");
    // The same onClick receives taps from both buttons and tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_quxiao gets the same field-plus-listener treatment as bt_sure.
    view = finder.findRequiredView(source, R.id.bt_quxiao, "field 'bt_quxiao' and method 'onClick'");
    target.bt_quxiao = (Button) finder.castView(view, R.id.bt_quxiao, "field 'bt_quxiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi'");
    target.tv_xieyi = (TextView) finder.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'");
    view = finder.findRequiredView(source, R.id.rb_check, "field 'rb_check'");
    target.rb_check = (CheckBox) finder.castView(view, R.id.rb_check, "field 'rb_check'");
    view = finder.findRequiredView(source, R.id.ll_footer, "field 'll_footer'");
    target.ll_footer = (LinearLayout) finder.castView(view, R.id.ll_footer, "field 'll_footer'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ReboundScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * The fields are nulled, but the listeners set on bt_sure and bt_quxiao stay attached to those
   * views.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.wv_xieyi = null;
    target.bt_sure = null;
    target.bt_quxiao = null;
    target.tv_xieyi = null;
    target.rb_check = null;
    target.ll_footer = null;
    target.scrollView = null;
  }
}
