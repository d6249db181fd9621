/*
 * A ScrollView whose single child can be pulled down past the top or up past the bottom. The child
 * then slides back with an animation when the finger lifts. onFinishInflate captures the child and
 * onLayout records its resting bounds. dispatchTouchEvent moves the child away from those bounds
 * while the user drags beyond an edge, and on release springBack returns it there. Touches that do
 * not start a pull are passed to the normal ScrollView handling.
 */
package com.torrozo.kaixin.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * A ScrollView whose content can be pulled past its top or bottom edge (at half the finger's
 * travel) and springs back when released.
 */
public class ReboundScrollView extends ScrollView {

    private static final float DAMPING = 0.5f;
    private static final int BACK_MILLIS = 300;

    /**
     * Only set from the first child in onFinishInflate. If it stays null, every touch goes
     * straight to ScrollView.
     */
    private View content;
    /**
     * The child's resting bounds, taken again after each layout pass. Every pull offset and every
     * spring-back is measured from this rect.
     */
    private final Rect original = new Rect();
    private boolean pulling;
    private float startY;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (content != null) {
            original.set(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
        }
    }

    private boolean atTop() {
        return getScrollY() == 0;
    }

    private boolean atBottom() {
        // Also true when the child is shorter than the viewport, so such content can be pulled
        // both ways.
        return content != null && content.getHeight() <= getHeight() + getScrollY();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                // startY is where the pull began, not where the gesture began: while no pull is
                // possible it follows the finger, so reaching the edge in the middle of a scroll
                // does not make the content jump.
                float dy = ev.getY() - startY;
                boolean pullDown = dy > 0 && atTop();
                boolean pullUp = dy < 0 && atBottom();
                if (pullDown || pullUp || pulling) {
                    // Halves the finger's travel: a 200px drag down at the top moves the child by
                    // 100px.
                    int offset = (int) (dy * DAMPING);
                    // If the sign of the offset no longer matches the edge (for example after a
                    // pull-down has been dragged back past its start while not at the top), the
                    // offset is set to 0. This puts the child back at rest and lets normal
                    // scrolling take over again.
                    if ((offset > 0 && !atTop()) || (offset < 0 && !atBottom())) {
                        offset = 0;
                    }
                    content.layout(original.left, original.top + offset, original.right, original.bottom + offset);
                    pulling = offset != 0;
                    if (pulling) {
                        // The event is consumed here, so ScrollView does not scroll the content
                        // while it is being pulled.
                        return true;
                    }
                } else {
                    startY = ev.getY();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    springBack();
                    pulling = false;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void springBack() {
        // The start of the animation is read from the child's current top, before the layout below
        // resets it. The child is placed at rest straight away, and the animation draws it moving
        // from the pulled offset back to 0 over 300ms.
        TranslateAnimation back = new TranslateAnimation(0, 0, content.getTop() - original.top, 0);
        back.setDuration(BACK_MILLIS);
        content.startAnimation(back);
        content.layout(original.left, original.top, original.right, original.bottom);
    }
}
