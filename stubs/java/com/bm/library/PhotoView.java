// Stand-in for com.bm.library.PhotoView (PhotoView, not served): an ImageView that a double tap zooms in and out
// until disenable() turns the zoom off, after which taps are plain clicks.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final float ZOOMED_SCALE = 2f;

    /**
     * Zoom is on from the start here and only double taps zoom; PhotoView starts off until
     * enable() and pinch-zooms.
     */
    private boolean zoomEnabled = true;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                boolean zoomed = getScaleX() != 1f;
                setPivotX(e.getX());
                setPivotY(e.getY());
                setScaleX(zoomed ? 1f : ZOOMED_SCALE);
                setScaleY(zoomed ? 1f : ZOOMED_SCALE);
                return true;
            }
        });
    }

    /**
     * Turns the gesture zoom off and shows the picture at its normal size.
     */
    public void disenable() {
        zoomEnabled = false;
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        return gestureDetector.onTouchEvent(event);
    }
}
