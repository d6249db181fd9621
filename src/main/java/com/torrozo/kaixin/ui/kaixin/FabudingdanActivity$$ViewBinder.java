/*
 * Looks up each required view of the order screen by id and stores it in the matching field of the
 * activity. It also attaches a click listener to ten of those views, and every listener forwards
 * the tap to the activity's single onClick, which tells the views apart by id. bind must run after
 * the layout is set, because every lookup is required and fails when its id is absent. unbind then
 * sets all 29 stored fields back to null. Field names match their ids except for two views.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;

public class FabudingdanActivity$$ViewBinder<T extends FabudingdanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step follows one pattern. findRequiredView throws if the id is not in the layout, and the
   * quoted text names the field or method that needed it. castView then converts the found view to
   * the field's declared type. The local view is reused, so any listener that follows attaches to
   * the view just found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_hujiaokaisuo, "field 'bt_hujiaokaisuo' and method 'onClick'");
    target.bt_hujiaokaisuo = finder.castView(view, R.id.bt_hujiaokaisuo, "field 'bt_hujiaokaisuo'");
    // The debouncing listener filters repeated taps that come in quick succession, so a double tap
    // on this button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view that is only displayed gets a field but no listener, and its description text
    // mentions only the field.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'rating_bar'");
    target.rating_bar = finder.castView(view, R.id.rating_bar, "field 'rating_bar'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tv_year'");
    target.tv_year = finder.castView(view, R.id.tv_year, "field 'tv_year'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_total_score, "field 'tv_total_score'");
    target.tv_total_score = finder.castView(view, R.id.tv_total_score, "field 'tv_total_score'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    // The place label is both stored and clickable. In onClick its tap opens the address search
    // and passes the label's current text.
    view = finder.findRequiredView(source, R.id.tv_place_name, "field 'tv_place_name' and method 'onClick'");
    target.tv_place_name = finder.castView(view, R.id.tv_place_name, "field 'tv_place_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_isfansuo, "field 'tv_isfansuo' and method 'onClick'");
    target.tv_isfansuo = finder.castView(view, R.id.tv_isfansuo, "field 'tv_isfansuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lock detail label only opens another screen when tapped; the activity reads nothing back
    // from it here.
    view = finder.findRequiredView(source, R.id.tv_suojuxiangqing, "field 'tv_suojuxiangqing' and method 'onClick'");
    target.tv_suojuxiangqing = finder.castView(view, R.id.tv_suojuxiangqing, "field 'tv_suojuxiangqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jiage, "field 'tv_jiage'");
    target.tv_jiage = finder.castView(view, R.id.tv_jiage, "field 'tv_jiage'");
    view = finder.findRequiredView(source, R.id.et_place, "field 'et_place'");
    target.et_place = finder.castView(view, R.id.et_place, "field 'et_place'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.rv_photo, "field 'rv_photo'");
    target.rv_photo = finder.castView(view, R.id.rv_photo, "field 'rv_photo'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_master, "field 'll_master'");
    target.ll_master = finder.castView(view, R.id.ll_master, "field 'll_master'");
    view = finder.findRequiredView(source, R.id.popup_anima, "field 'popup_anima'");
    target.popup_anima = finder.castView(view, R.id.popup_anima, "field 'popup_anima'");
    // The panel's confirm button is stored because onClick reads its current label to decide what
    // a tap does.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = finder.castView(view, R.id.tv_des, "field 'tv_des'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
    view = finder.findRequiredView(source, R.id.tv_add_pic, "field 'tv_add_pic'");
    target.tv_add_pic = finder.castView(view, R.id.tv_add_pic, "field 'tv_add_pic'");
    // Cancel shares the back icon's handling in onClick.
    view = finder.findRequiredView(source, R.id.tv_cancell, "field 'tv_cancell' and method 'onClick'");
    target.tv_cancell = finder.castView(view, R.id.tv_cancell, "field 'tv_cancell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id and field names differ here: the view with id pager goes into mPager, and below,
    // bmapView goes into mMapView.
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.rl_vp, "field 'rl_vp'");
    target.rl_vp = finder.castView(view, R.id.rl_vp, "field 'rl_vp'");
    view = finder.findRequiredView(source, R.id.tv_vp, "field 'tv_vp' and method 'onClick'");
    target.tv_vp = finder.castView(view, R.id.tv_vp, "field 'tv_vp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    // The back icon gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each bound field in the order bind assigned them. The click listeners are left on the
   * views.
   */
  @Override public void unbind(T target) {
    target.bt_hujiaokaisuo = null;
    target.iv_head = null;
    target.tv_name = null;
    target.rating_bar = null;
    target.tv_year = null;
    target.tv_number = null;
    target.tv_total_score = null;
    target.tv_distance = null;
    target.tv_place_name = null;
    target.tv_isfansuo = null;
    target.tv_type = null;
    target.tv_suojuxiangqing = null;
    target.tv_jiage = null;
    target.et_place = null;
    target.et_remark = null;
    target.rv_photo = null;
    target.iv_add = null;
    target.ll_master = null;
    target.popup_anima = null;
    target.tv_sure = null;
    target.tv_title = null;
    target.tv_des = null;
    target.iv_pic = null;
    target.tv_add_pic = null;
    target.tv_cancell = null;
    target.mPager = null;
    target.rl_vp = null;
    target.tv_vp = null;
    target.mMapView = null;
  }
}
