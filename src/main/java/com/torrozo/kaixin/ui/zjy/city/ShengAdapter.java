package com.torrozo.kaixin.ui.zjy.city;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrozo.kaixin.R;

/**
 * Renders AreaBeanX items into item_ssq rows, showing each item's getProvince().getAname() in
 * tv_ct, so every entry needs a non-null province. The context field stays null unless the
 * one-argument constructor is used.
 */
public class ShengAdapter extends BaseQuickAdapter<GetAreaInfoTEXT.PldBean.AreaBeanX, BaseViewHolder> {
    Context context = null;

    public ShengAdapter() {
        super(R.layout.item_ssq, null);
    }


    public ShengAdapter(Context context) {
        super(R.layout.item_ssq, null);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetAreaInfoTEXT.PldBean.AreaBeanX item) {
        helper.setText(R.id.tv_ct, item.getProvince().getAname());
    }
}
