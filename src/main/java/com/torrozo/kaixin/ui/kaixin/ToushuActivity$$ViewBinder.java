/*
 * Binds the complaint form's back image, XEditText and submit button onto a target ToushuActivity.
 * Taps on the back image and on the button go through debouncing listeners to the same onClick,
 * and unbind clears all three fields.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;
import com.xw.repo.XEditText;

public class ToushuActivity$$ViewBinder<T extends ToushuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field gets no listener; its content is read only when a submit tap reaches onClick.
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.bt_toushu, "field 'bt_toushu' and method 'onClick'");
    target.bt_toushu = finder.castView(view, R.id.bt_toushu, "field 'bt_toushu'");
    // Both listeners pass on the tapped view, and onClick tells the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_back = null;
    target.et_content = null;
    target.bt_toushu = null;
  }
}
