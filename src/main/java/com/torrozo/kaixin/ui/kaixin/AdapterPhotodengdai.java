package com.torrozo.kaixin.ui.kaixin;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrozo.kaixin.R;

import java.util.List;

/**
 * Thumbnail strip of the order status screen: each item is the URL of a scene picture that the
 * order carries. A tap opens the banner at the same position (set by DengdaiJiedanActivity).
 */
public class AdapterPhotodengdai extends BaseQuickAdapter<String, BaseViewHolder> {

    public AdapterPhotodengdai(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item).centerCrop().error(R.mipmap.morenhead).into((ImageView) helper.getView(R.id.iv_photo));
    }

}
