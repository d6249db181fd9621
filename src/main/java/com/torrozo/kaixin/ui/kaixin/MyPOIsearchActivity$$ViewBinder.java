/*
 * Binds the confirm text, the place input and the result list of the POI search screen to the
 * activity's fields, looking each up by id in the source. Taps on the confirm text are routed to
 * the activity's onClick. unbind nulls the same three fields so the activity stops holding those
 * views.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;
import com.xw.repo.XEditText;

public class MyPOIsearchActivity$$ViewBinder<T extends MyPOIsearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    // The debouncing listener keeps rapid repeated taps from each reaching onClick, so one double
    // tap does not confirm or close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ct_place, "field 'ct_place'");
    target.ct_place = finder.castView(view, R.id.ct_place, "field 'ct_place'");
    view = finder.findRequiredView(source, R.id.rv_search, "field 'rv_search'");
    target.rv_search = finder.castView(view, R.id.rv_search, "field 'rv_search'");
  }

  @Override public void unbind(T target) {
    target.tv_sure = null;
    target.ct_place = null;
    target.rv_search = null;
  }
}
