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
 * Thumbnail strip of the order screen: each item is the local path of a captured, compressed lock
 * photo. Taps and deletions are handled by FabudingdanActivity on the same list.
 */
public class AdapterPhoto extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The layout must hold an ImageView with id iv_photo, which convert casts to.
     */
    public AdapterPhoto(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * A picture that fails to load shows the morenhead mipmap; centerCrop fills the view without
     * distorting it.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Glide reads a path starting with "/" as a local file, and anything else as a URL.
        Glide.with(mContext).load(item).centerCrop().error(R.mipmap.morenhead).into((ImageView) helper.getView(R.id.iv_photo));
    }

}
