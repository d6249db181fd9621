/*
 * Binds the complaint list's RecyclerView and SpringView onto a target ToushuLieBiaoActivity, and
 * sends taps on the back image to its onClick. unbind clears the two fields.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;

public class ToushuLieBiaoActivity$$ViewBinder<T extends ToushuLieBiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_toushuliebiao, "field 'rv_toushuliebiao'");
    target.rv_toushuliebiao = finder.castView(view, R.id.rv_toushuliebiao, "field 'rv_toushuliebiao'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    // The back image is only a click source, not a field, so unbind has nothing of it to clear and
    // the listener stays on the view.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rv_toushuliebiao = null;
    target.springView = null;
  }
}
