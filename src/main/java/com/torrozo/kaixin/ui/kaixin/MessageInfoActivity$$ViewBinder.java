/*
 * Connects MessageInfoActivity's iv_back, tv_content and tv_date fields to required views in
 * source, routes iv_back clicks through a debouncing listener to onClick, and nulls the fields on
 * unbind. Any id absent from the layout makes bind fail rather than leave a field null.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;

public class MessageInfoActivity$$ViewBinder<T extends MessageInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description covers both uses, so a missing iv_back is reported for the field and the
    // click method alike.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
  }

  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_content = null;
    target.tv_date = null;
  }
}
