package com.torrozo.kaixin.until;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Bitmap helpers for the map markers: scaling and cutting to an oval.
 */
public class ImageControl {

    /**
     * The bitmap cut to the oval inscribed in its bounds, transparent outside.
     */
    public static Bitmap getOvalBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // ARGB_8888 so the corners outside the oval can stay transparent.
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, w, h);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff000000);
        canvas.drawOval(new RectF(rect), paint);
        // SRC_IN keeps bitmap pixels only where the oval was painted, at its alpha, so the
        // smoothed edge carries over.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * The bitmap scaled to width x height pixels.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // Aspect ratio is not kept; filtering smooths the scaled pixels.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
