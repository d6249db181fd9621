/*
 * Connects DengdaiJiedanActivity's view fields and its one onClick handler to the inflated layout.
 * bind looks up each id in source, casts the view into the matching field, and hooks six views to
 * onClick through debouncing listeners. unbind later nulls the 32 view fields but leaves the
 * listeners on the views. bind must run before any code reads those fields, and nothing may read
 * them after unbind.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.widget.CircleImageView;
import com.torrozo.kaixin.widget.RatingBar;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * The type parameter T lets this binder serve DengdaiJiedanActivity or any subclass. The target's
 * fields have package access, so this class in the same package can assign them directly.
 */
public class DengdaiJiedanActivity$$ViewBinder<T extends DengdaiJiedanActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * target is final so the anonymous listeners below can capture it. Every listener calls the same
   * target.onClick, which branches on the clicked view's id, so one handler serves all six
   * clickable views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception whose message uses the description string if source has
    // no view with this id. A layout missing any of these ids therefore stops bind at that lookup,
    // and every field after it stays unset.
    view = finder.findRequiredView(source, R.id.ll_wait, "field 'll_wait'");
    // castView converts the found view to the field's declared type. A view of an incompatible
    // class fails here with an error that names the field.
    target.ll_wait = finder.castView(view, R.id.ll_wait, "field 'll_wait'");
    view = finder.findRequiredView(source, R.id.ll_state, "field 'll_state'");
    target.ll_state = finder.castView(view, R.id.ll_state, "field 'll_state'");
    view = finder.findRequiredView(source, R.id.ll_call, "field 'll_call'");
    target.ll_call = finder.castView(view, R.id.ll_call, "field 'll_call'");
    view = finder.findRequiredView(source, R.id.ll_bt, "field 'll_bt'");
    target.ll_bt = finder.castView(view, R.id.ll_bt, "field 'll_bt'");
    view = finder.findRequiredView(source, R.id.ll_again_price, "field 'll_again_price'");
    target.ll_again_price = finder.castView(view, R.id.ll_again_price, "field 'll_again_price'");
    view = finder.findRequiredView(source, R.id.tv_state_name, "field 'tv_state_name'");
    target.tv_state_name = finder.castView(view, R.id.tv_state_name, "field 'tv_state_name'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.iv_head_call, "field 'iv_head_call'");
    target.iv_head_call = finder.castView(view, R.id.iv_head_call, "field 'iv_head_call'");
    view = finder.findRequiredView(source, R.id.tv_name_call, "field 'tv_name_call'");
    target.tv_name_call = finder.castView(view, R.id.tv_name_call, "field 'tv_name_call'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'rating_bar'");
    target.rating_bar = finder.castView(view, R.id.rating_bar, "field 'rating_bar'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.tv_renzheng, "field 'tv_renzheng'");
    target.tv_renzheng = finder.castView(view, R.id.tv_renzheng, "field 'tv_renzheng'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    // The description names both a field and a method because this view is stored in iv_call and
    // also wired to onClick.
    view = finder.findRequiredView(source, R.id.iv_call, "field 'iv_call' and method 'onClick'");
    target.iv_call = finder.castView(view, R.id.iv_call, "field 'iv_call'");
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so a fast double tap reaches target.onClick once. doClick passes on the clicked
    // view, whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
    target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tv_place'");
    target.tv_place = finder.castView(view, R.id.tv_place, "field 'tv_place'");
    view = finder.findRequiredView(source, R.id.tv_baidu_place, "field 'tv_baidu_place'");
    target.tv_baidu_place = finder.castView(view, R.id.tv_baidu_place, "field 'tv_baidu_place'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.is_lock, "field 'is_lock'");
    target.is_lock = finder.castView(view, R.id.is_lock, "field 'is_lock'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_again_price, "field 'tv_again_price'");
    target.tv_again_price = finder.castView(view, R.id.tv_again_price, "field 'tv_again_price'");
    view = finder.findRequiredView(source, R.id.tv_top_state_name, "field 'tv_top_state_name'");
    target.tv_top_state_name = finder.castView(view, R.id.tv_top_state_name, "field 'tv_top_state_name'");
    view = finder.findRequiredView(source, R.id.tv_cancell, "field 'tv_cancell' and method 'onClick'");
    target.tv_cancell = finder.castView(view, R.id.tv_cancell, "field 'tv_cancell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_footer_state, "field 'tv_footer_state'");
    target.tv_footer_state = finder.castView(view, R.id.tv_footer_state, "field 'tv_footer_state'");
    view = finder.findRequiredView(source, R.id.bt_zhifu, "field 'bt_zhifu' and method 'onClick'");
    target.bt_zhifu = finder.castView(view, R.id.bt_zhifu, "field 'bt_zhifu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_quxiao, "field 'bt_quxiao' and method 'onClick'");
    target.bt_quxiao = finder.castView(view, R.id.bt_quxiao, "field 'bt_quxiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_photo, "field 'rv_photo'");
    target.rv_photo = finder.castView(view, R.id.rv_photo, "field 'rv_photo'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onClick'");
    target.iv_refresh = finder.castView(view, R.id.iv_refresh, "field 'iv_refresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id bmapView differs from the field name mMapView. The id alone links them, so
    // renaming the field does not break the lookup.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    // iv_back has a click binding but no field, so unbind has nothing to null for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views and still hold target.
   * Reading any of these fields after this call throws NullPointerException, so no view work may
   * follow unbind.
   */
  @Override public void unbind(T target) {
    target.ll_wait = null;
    target.ll_state = null;
    target.ll_call = null;
    target.ll_bt = null;
    target.ll_again_price = null;
    target.tv_state_name = null;
    target.tv_name = null;
    target.iv_head = null;
    target.iv_head_call = null;
    target.tv_name_call = null;
    target.rating_bar = null;
    target.tv_score = null;
    target.tv_renzheng = null;
    target.tv_phone = null;
    target.iv_call = null;
    target.tv_account = null;
    target.tv_place = null;
    target.tv_baidu_place = null;
    target.tv_type = null;
    target.is_lock = null;
    target.tv_remark = null;
    target.tv_price = null;
    target.tv_again_price = null;
    target.tv_top_state_name = null;
    target.tv_cancell = null;
    target.tv_footer_state = null;
    target.bt_zhifu = null;
    target.bt_quxiao = null;
    target.rv_photo = null;
    target.banner = null;
    target.iv_refresh = null;
    target.mMapView = null;
  }
}
