/*
 * Draws five stars and lets a touch set how many are filled. setStar clamps the rating into 0..5
 * and asks for a redraw. onDraw splits the padded width into five equal slots and draws a grey
 * star in each, then paints the filled colour over the left part of each star that the rating
 * covers. onTouchEvent turns the finger's x position into a whole star count, stores it through
 * setStar and then tells the listener.
 */
package com.torrozo.kaixin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars filled up to the rating (fractions fill part of a star). A touch sets the rating to
 * the star under the finger and tells the OnRatingChangeListener.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILLED = Color.parseColor("#FFB400");
    private static final int EMPTY = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Always within 0..5, because setStar is the only code that assigns it.
     */
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        /**
         * Receives the rating after clamping, which is a whole number when the change comes from a
         * touch.
         */
        void onRatingChange(float RatingCount);
    }

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Shows the rating, kept between 0 and 5.
     */
    public void setStar(float rating) {
        // Clamps the value, so 7 becomes 5 and -1 becomes 0; invalidate then makes onDraw run with
        // the new value.
        this.rating = Math.max(0f, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Each star is 18dp and each gap is 4dp, rounded to the nearest pixel. At density 2 that
        // gives starPx 36 and gapPx 8, so the wanted width is 5*36 + 4*8 = 212 plus padding.
        // resolveSize still lets the parent's spec override this.
        int starPx = (int) (18 * density + 0.5f);
        int gapPx = (int) (4 * density + 0.5f);
        int w = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starPx + (STAR_COUNT - 1) * gapPx;
        int h = getPaddingTop() + getPaddingBottom() + starPx;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float slot() {
        // Drawing and touch both use this same slot width, so a tap always maps to the star drawn
        // under it. The gaps used in onMeasure are not used here: the space between stars comes
        // from each star using 85% of its slot.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = slot();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each star is capped by the slot and by the inner height. A zero or negative size means
        // there is no room, so nothing is drawn.
        float size = Math.min(slot * 0.85f, height);
        if (size <= 0) {
            return;
        }
        float cy = getPaddingTop() + height / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + slot * i + slot / 2f;
            buildStar(cx, cy, size / 2f);
            paint.setColor(EMPTY);
            canvas.drawPath(star, paint);
            // The part of star i that is filled, from 0 to 1. With rating 2.5, stars 0 and 1 get
            // 1, star 2 gets 0.5 and is clipped to its left half, and stars 3 and 4 get 0 and are
            // skipped.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                // The save and restore keep each clip limited to one star, so the next star is not
                // cut by it.
                canvas.save();
                canvas.clipRect(cx - size / 2f, cy - size / 2f, cx - size / 2f + size * fill, cy + size / 2f);
                paint.setColor(FILLED);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        // The inner points sit at 40% of the outer radius. The ten points are placed 36 degrees
        // apart, with even k on the outer radius. They start at -90 degrees, which in screen
        // coordinates puts the first point straight above the centre.
        float inner = outer * 0.4f;
        // The same Path is reused for every star, so it must be reset before the points are added.
        star.reset();
        for (int k = 0; k < 10; k++) {
            float r = k % 2 == 0 ? outer : inner;
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false while disabled lets the touch pass on without changing the rating.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float slot = slot();
                if (slot <= 0) {
                    return true;
                }
                // The 1-based slot under the finger. With a slot of 40 and x 85 past the left
                // padding, 85/40 = 2.125 rounds up to 3. A touch at or left of the padding gives
                // 0, and the clamp turns that into 1, so a touch never sets 0 stars.
                int stars = (int) Math.ceil((event.getX() - getPaddingLeft()) / slot);
                stars = Math.max(1, Math.min(STAR_COUNT, stars));
                // The listener is only called when the count actually changes, so dragging inside
                // one star does not repeat the call.
                if (stars != rating) {
                    setStar(stars);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(rating);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                // Returning true keeps the MOVE and UP events of the gesture coming to this view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
