/*
 * Connects RegistActivity's fields to its layout. bind looks up each of the nine views by id in
 * source, casts it and assigns it to the matching field on target. bind also gives four of those
 * views a debounced click listener that forwards to target.onClick: bt_zhuce, tv_area, tv_verfi
 * and ll_touxiang. unbind sets the same nine fields back to null. It does not remove the listeners
 * from the views.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.widget.CircleImageView;
import com.xw.repo.XEditText;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the layout. The description string
        // is used only in that error message.
        view = finder.findRequiredView(source, R.id.bt_zhuce, "field 'bt_zhuce' and method 'onClick'");
        // castView casts the found view to the field's declared type. The same description appears
        // in the error if the cast fails.
        target.bt_zhuce = finder.castView(view, R.id.bt_zhuce, "field 'bt_zhuce'");
        // ButterKnife's DebouncingOnClickListener ignores repeated clicks that arrive before its
        // reset runs, which stops a quick double tap from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four input fields get no listeners. They are only bound so the activity can read
        // their text.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.et_idcadrd, "field 'et_idcadrd'");
        target.et_idcadrd = finder.castView(view, R.id.et_idcadrd, "field 'et_idcadrd'");
        view = finder.findRequiredView(source, R.id.et_verify, "field 'et_verify'");
        target.et_verify = finder.castView(view, R.id.et_verify, "field 'et_verify'");
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
        target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_verfi, "field 'tv_verfi' and method 'onClick'");
        target.tv_verfi = finder.castView(view, R.id.tv_verfi, "field 'tv_verfi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_touxiang, "field 'll_touxiang' and method 'onClick'");
        target.ll_touxiang = finder.castView(view, R.id.ll_touxiang, "field 'll_touxiang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_head has no listener, so avatar picking starts from the surrounding ll_touxiang row
        // and not from the image itself.
        view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    }

    /**
     * After unbind, any code touching these fields sees null. This is why the activity's timer
     * checks tv_verfi before using it.
     */
    @Override
    public void unbind(T target) {
        target.bt_zhuce = null;
        target.et_phone = null;
        target.et_idcadrd = null;
        target.et_verify = null;
        target.tv_area = null;
        target.tv_verfi = null;
        target.ll_touxiang = null;
        target.iv_head = null;
        target.et_name = null;
    }
}
