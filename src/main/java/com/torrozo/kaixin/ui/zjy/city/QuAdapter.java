/*
 * Renders AreaBean items into item_ssq rows, writing each item's getAname() into tv_ct. The
 * context field is set only by the one-argument constructor and stays null otherwise.
 */
package com.torrozo.kaixin.ui.zjy.city;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrozo.kaixin.R;

public class QuAdapter extends BaseQuickAdapter<GetAreaInfoTEXT.PldBean.AreaBeanX.PcityBean.AreaBean, BaseViewHolder> {
    Context context = null;

    public QuAdapter() {
        super(R.layout.item_ssq, null);
    }


    public QuAdapter(Context context) {
        super(R.layout.item_ssq, null);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetAreaInfoTEXT.PldBean.AreaBeanX.PcityBean.AreaBean item) {
        helper.setText(R.id.tv_ct, item.getAname());
    }
}
