package com.torrozo.kaixin.until.glideUtil;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture by URL or path into an ImageView through Glide.
 */
public class GlideImgManager {

    public static void glideLoader(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
