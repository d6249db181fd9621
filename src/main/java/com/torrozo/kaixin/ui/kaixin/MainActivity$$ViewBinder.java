/*
 * Connects MainActivity's view fields to its layout and routes its clicks. bind finds twenty views
 * by resource id in source, casts each to the type of its field and stores it on target. It also
 * attaches a debouncing click listener to seven of those views, and each listener forwards to
 * target.onClick. unbind sets the same twenty fields back to null, so the views can no longer be
 * reached through the activity.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.torrozo.kaixin.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * The type parameter lets the same binder fill the fields of MainActivity or any subclass. The
 * fields it assigns are package-private in MainActivity, so this class has to sit in the same
 * package.
 */
public class MainActivity$$ViewBinder<T extends com.torrozo.kaixin.ui.kaixin.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through finder.findRequiredView, which fails when the id is absent from the
   * layout. castView then fails when the view is not of the field's type. The quoted description
   * only serves as the message of those failures.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached before the next
    // lookup overwrites view.
    View view;
    view = finder.findRequiredView(source, R.id.tv_ditu, "field 'tv_ditu' and method 'onClick'");
    target.tv_ditu = finder.castView(view, R.id.tv_ditu, "field 'tv_ditu'");
    // DebouncingOnClickListener ignores further clicks, on this view or any other debounced view,
    // until the first click has been handled and the main thread has run again. doClick then hands
    // the view to MainActivity.onClick, which tells the views apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_liebiao, "field 'tv_liebiao' and method 'onClick'");
    target.tv_liebiao = finder.castView(view, R.id.tv_liebiao, "field 'tv_liebiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click handler are only looked up and stored, so their description has no
    // method part.
    view = finder.findRequiredView(source, R.id.tv_didian, "field 'tv_didian'");
    target.tv_didian = finder.castView(view, R.id.tv_didian, "field 'tv_didian'");
    view = finder.findRequiredView(source, R.id.tv_yijiankaixin, "field 'tv_yijiankaixin' and method 'onClick'");
    target.tv_yijiankaixin = finder.castView(view, R.id.tv_yijiankaixin, "field 'tv_yijiankaixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dingdan, "field 'tv_dingdan'");
    target.tv_dingdan = finder.castView(view, R.id.tv_dingdan, "field 'tv_dingdan'");
    view = finder.findRequiredView(source, R.id.tv_my, "field 'tv_my'");
    target.tv_my = finder.castView(view, R.id.tv_my, "field 'tv_my'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClick'");
    target.iv_message = finder.castView(view, R.id.iv_message, "field 'iv_message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onClick'");
    target.iv_refresh = finder.castView(view, R.id.iv_refresh, "field 'iv_refresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_dingdan, "field 'iv_dingdan'");
    target.iv_dingdan = finder.castView(view, R.id.iv_dingdan, "field 'iv_dingdan'");
    view = finder.findRequiredView(source, R.id.iv_my, "field 'iv_my'");
    target.iv_my = finder.castView(view, R.id.iv_my, "field 'iv_my'");
    view = finder.findRequiredView(source, R.id.Bottom_ll_dingdan, "field 'Bottom_ll_dingdan' and method 'onClick'");
    target.Bottom_ll_dingdan = finder.castView(view, R.id.Bottom_ll_dingdan, "field 'Bottom_ll_dingdan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Bottom_ll_my, "field 'Bottom_ll_my' and method 'onClick'");
    target.Bottom_ll_my = finder.castView(view, R.id.Bottom_ll_my, "field 'Bottom_ll_my'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_refresh_tab, "field 'fl_refresh_tab'");
    target.fl_refresh_tab = finder.castView(view, R.id.fl_refresh_tab, "field 'fl_refresh_tab'");
    view = finder.findRequiredView(source, R.id.rv_master, "field 'rv_master'");
    target.rv_master = finder.castView(view, R.id.rv_master, "field 'rv_master'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.id_tv_point, "field 'id_tv_point'");
    target.id_tv_point = finder.castView(view, R.id.id_tv_point, "field 'id_tv_point'");
    view = finder.findRequiredView(source, R.id.iv_dingwei, "field 'iv_dingwei'");
    target.iv_dingwei = finder.castView(view, R.id.iv_dingwei, "field 'iv_dingwei'");
    view = finder.findRequiredView(source, R.id.iv_ditu, "field 'iv_ditu'");
    target.iv_ditu = finder.castView(view, R.id.iv_ditu, "field 'iv_ditu'");
    view = finder.findRequiredView(source, R.id.iv_liebiao, "field 'iv_liebiao'");
    target.iv_liebiao = finder.castView(view, R.id.iv_liebiao, "field 'iv_liebiao'");
    // The layout id bmapView fills the field named mMapView. This is the only binding here where
    // the id and the field name differ.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order. MainActivity reaches this through
   * ButterKnife.unbind as the final step of onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.tv_ditu = null;
    target.tv_liebiao = null;
    target.tv_didian = null;
    target.tv_yijiankaixin = null;
    target.tv_dingdan = null;
    target.tv_my = null;
    target.iv_message = null;
    target.iv_refresh = null;
    target.iv_dingdan = null;
    target.iv_my = null;
    target.Bottom_ll_dingdan = null;
    target.Bottom_ll_my = null;
    target.fl_refresh_tab = null;
    target.rv_master = null;
    target.springView = null;
    target.id_tv_point = null;
    target.iv_dingwei = null;
    target.iv_ditu = null;
    target.iv_liebiao = null;
    target.mMapView = null;
  }
}
