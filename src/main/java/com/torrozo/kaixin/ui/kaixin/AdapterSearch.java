/*
 * Each PoiInfo row shows its name and address fields in the row's two text views, and
 * BaseQuickAdapter calls convert for every row it binds.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrozo.kaixin.R;

import java.util.List;

/**
 * Results of the nearby POI search: the place's name over its address.
 */
public class AdapterSearch extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    /**
     * The layout given here is inflated for each row and must hold the tv_name and tv_address
     * views that convert fills.
     */
    public AdapterSearch(@LayoutRes int layoutResId, @Nullable List<PoiInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_address, item.address);
    }

}
