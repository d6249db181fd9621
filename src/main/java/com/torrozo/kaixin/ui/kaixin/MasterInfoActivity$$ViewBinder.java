/*
 * Connects MasterInfoActivity's annotated fields to views looked up by resource id in source, and
 * routes clicks on bt_yaoyuekaisuo, ll_pinlun and iv_back to the activity's onClick. Each lookup
 * goes through findRequiredView, so a layout lacking any of these ids fails during bind instead of
 * leaving a null field for later code to trip on. castView converts each found view to the
 * declared field type. A single local view is reused for every lookup, so a listener has to be
 * attached right after its own lookup, before view is reassigned.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;

public class MasterInfoActivity$$ViewBinder<T extends MasterInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names what needs the view and is used in the error raised when the id is not
    // found in source.
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'rating_bar'");
    target.rating_bar = finder.castView(view, R.id.rating_bar, "field 'rating_bar'");
    view = finder.findRequiredView(source, R.id.spv_jisu, "field 'spv_jisu'");
    target.spv_jisu = finder.castView(view, R.id.spv_jisu, "field 'spv_jisu'");
    view = finder.findRequiredView(source, R.id.spv_sudu, "field 'spv_sudu'");
    target.spv_sudu = finder.castView(view, R.id.spv_sudu, "field 'spv_sudu'");
    view = finder.findRequiredView(source, R.id.spv_taidu, "field 'spv_taidu'");
    target.spv_taidu = finder.castView(view, R.id.spv_taidu, "field 'spv_taidu'");
    view = finder.findRequiredView(source, R.id.bt_yaoyuekaisuo, "field 'bt_yaoyuekaisuo' and method 'onClick'");
    target.bt_yaoyuekaisuo = finder.castView(view, R.id.bt_yaoyuekaisuo, "field 'bt_yaoyuekaisuo'");
    // DebouncingOnClickListener calls doClick for a tap but suppresses rapid repeat taps, so one
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_zizhi, "field 'tv_zizhi'");
    target.tv_zizhi = finder.castView(view, R.id.tv_zizhi, "field 'tv_zizhi'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tv_year'");
    target.tv_year = finder.castView(view, R.id.tv_year, "field 'tv_year'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_total_score, "field 'tv_total_score'");
    target.tv_total_score = finder.castView(view, R.id.tv_total_score, "field 'tv_total_score'");
    view = finder.findRequiredView(source, R.id.tv_dingdan_num, "field 'tv_dingdan_num'");
    target.tv_dingdan_num = finder.castView(view, R.id.tv_dingdan_num, "field 'tv_dingdan_num'");
    view = finder.findRequiredView(source, R.id.tv_institution, "field 'tv_institution'");
    target.tv_institution = finder.castView(view, R.id.tv_institution, "field 'tv_institution'");
    view = finder.findRequiredView(source, R.id.ll_pinlun, "field 'll_pinlun' and method 'onClick'");
    target.ll_pinlun = finder.castView(view, R.id.ll_pinlun, "field 'll_pinlun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // iv_back has no field in the target, so it is looked up only for its listener, and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to its views; the click listeners set in
   * bind remain on the views themselves.
   */
  @Override public void unbind(T target) {
    target.rating_bar = null;
    target.spv_jisu = null;
    target.spv_sudu = null;
    target.spv_taidu = null;
    target.bt_yaoyuekaisuo = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_zizhi = null;
    target.tv_year = null;
    target.tv_number = null;
    target.tv_total_score = null;
    target.tv_dingdan_num = null;
    target.tv_institution = null;
    target.ll_pinlun = null;
  }
}
