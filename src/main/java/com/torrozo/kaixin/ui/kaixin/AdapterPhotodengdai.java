package com.torrozo.kaixin.ui.kaixin;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * Thumbnail strip of the order status screen: each item is the URL of a scene picture that the
 * order carries, shown as AdapterPhoto shows a local path. A tap opens the banner at the same
 * position (set by DengdaiJiedanActivity).
 */
public class AdapterPhotodengdai extends AdapterPhoto {

    /**
     * Binds items exactly as AdapterPhoto does, so its layout needs an iv_photo ImageView too.
     */
    public AdapterPhotodengdai(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }
}
