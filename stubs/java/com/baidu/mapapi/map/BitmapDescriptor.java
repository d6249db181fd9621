// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.BitmapDescriptor (library not served): a marker or location icon,
// either a bitmap or a drawable resource decoded when the map first draws it.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resId = 0;
    }

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    Bitmap resolve(Resources res) {
        if (bitmap == null && resId != 0 && res != null) {
            try {
                bitmap = BitmapFactory.decodeResource(res, resId);
            } catch (RuntimeException e) {
                bitmap = null;
            }
        }
        return bitmap;
    }
}
