// Stand-in for com.liaoinstan.springview.widget.SpringView (SpringView, not served): holds one content view;
// pulling it down past the header's height runs the listener's onRefresh, pulling it up past the footer's
// height runs onLoadmore, and onFinishFreshAndLoad puts the content back.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SpringView extends ViewGroup {

    /**
     * FOLLOW: the header or footer moves in with the content. OVERLAP: it stays behind and the
     * content slides off it.
     */
    public enum Type {
        OVERLAP, FOLLOW
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /**
     * The view shown above (header) or below (footer) the content while pulling.
     */
    public interface DragHander {
        /**
         * The library's DragHander also declares getDragMaxHeight, getDragSpringHeight, onPreDrag
         * and onDropAnim. This one has only these five methods, so here no pull height is capped
         * and no pre-drag or drop callbacks run.
         */
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        /**
         * How far the content must be pulled for a release to refresh or load.
         */
        int getDragLimitHeight(View rootView);

        /**
         * The pull went past the limit (true) or back under it (false).
         */
        void onLimitDes(View rootView, boolean upORdown);

        /**
         * Released past the limit: refreshing or loading starts.
         */
        void onStartAnim();

        /**
         * Refreshing or loading has finished.
         */
        void onFinishAnim();
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int BACK_DURATION = 300;

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private Type type = Type.OVERLAP;
    private OnFreshListener listener;
    private DragHander header;
    private DragHander footer;
    private View headerView;
    private View footerView;

    private final int touchSlop;
    private int state = IDLE;
    /** Content offset: above 0 the header shows, below 0 the footer shows. */
    private int offset;
    private float downX;
    private float downY;
    private float dragStartY;
    private int dragStartOffset;
    private boolean dragging;
    private boolean pullingDown;
    private boolean overLimit;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) {
        this.type = type;
        moveTo(offset);
        requestLayout();
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DragHander header) {
        if (headerView != null) {
            removeView(headerView);
        }
        this.header = header;
        headerView = header.getView(LayoutInflater.from(getContext()), this);
        headerView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        addView(headerView, 0);
    }

    public void setFooter(DragHander footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        this.footer = footer;
        footerView = footer.getView(LayoutInflater.from(getContext()), this);
        footerView.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        addView(footerView, 0);
    }

    /**
     * Ends a refresh or load-more and slides the content back.
     */
    public void onFinishFreshAndLoad() {
        if (state == REFRESHING && header != null) {
            header.onFinishAnim();
        } else if (state == LOADING && footer != null) {
            footer.onFinishAnim();
        }
        state = IDLE;
        if (!dragging) {
            animateTo(0);
        }
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentWidth = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(Math.max(contentWidth + padH, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentHeight + padV, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int edgeWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.EXACTLY);
        for (View edge : new View[]{headerView, footerView}) {
            if (edge != null) {
                int h = edge.getLayoutParams().height;
                edge.measure(edgeWidthSpec, h >= 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        View content = content();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            content.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + content.getMeasuredWidth(), top + lp.topMargin + content.getMeasuredHeight());
        }
        if (headerView != null) {
            int h = headerView.getMeasuredHeight();
            int headerTop = type == Type.FOLLOW ? top - h : top;
            headerView.layout(left, headerTop, left + headerView.getMeasuredWidth(), headerTop + h);
        }
        if (footerView != null) {
            int h = footerView.getMeasuredHeight();
            int footerTop = type == Type.FOLLOW ? bottom : bottom - h;
            footerView.layout(left, footerTop, left + footerView.getMeasuredWidth(), footerTop + h);
        }
        moveTo(offset);
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        View content = content();
        if (type == Type.FOLLOW) {
            scrollTo(0, -offset);
            if (content != null) {
                content.setTranslationY(0);
            }
        } else {
            scrollTo(0, 0);
            if (content != null) {
                content.setTranslationY(offset);
            }
        }
        if (headerView != null) {
            headerView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footerView != null) {
            footerView.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(BACK_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * A pull starts when the finger has moved mostly vertically past the touch slop, towards a side
     * that has a header or footer, while the content cannot scroll further that way.
     */
    private boolean startDragIfPulled(MotionEvent ev) {
        if (state != IDLE) {
            return false;
        }
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        View content = content();
        boolean down = dy > 0;
        boolean can = down
                ? header != null && (content == null || !content.canScrollVertically(-1))
                : footer != null && (content == null || !content.canScrollVertically(1));
        if (can) {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            dragging = true;
            pullingDown = down;
            overLimit = false;
            dragStartY = ev.getY();
            dragStartOffset = offset;
        }
        return can;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || startDragIfPulled(ev);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDragIfPulled(ev)) {
                    return true;
                }
                drag((int) ((ev.getY() - dragStartY) * DRAG_RATE) + dragStartOffset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                return true;
        }
    }

    private void drag(int newOffset) {
        DragHander edge = pullingDown ? header : footer;
        View edgeView = pullingDown ? headerView : footerView;
        newOffset = pullingDown ? Math.max(0, newOffset) : Math.min(0, newOffset);
        moveTo(newOffset);
        boolean over = Math.abs(newOffset) >= edge.getDragLimitHeight(edgeView);
        if (over != overLimit) {
            overLimit = over;
            edge.onLimitDes(edgeView, over);
        }
    }

    private void release(boolean released) {
        DragHander edge = pullingDown ? header : footer;
        View edgeView = pullingDown ? headerView : footerView;
        if (released && overLimit) {
            int limit = edge.getDragLimitHeight(edgeView);
            state = pullingDown ? REFRESHING : LOADING;
            // The library rests a refreshing header or loading footer at its getDragSpringHeight.
            // This stub lacks that method, so it rests the content at the drag limit instead: a
            // limit of 120 leaves offset at 120 or -120.
            animateTo(pullingDown ? limit : -limit);
            edge.onStartAnim();
            if (listener != null) {
                if (pullingDown) {
                    listener.onRefresh();
                } else {
                    listener.onLoadmore();
                }
            }
        } else {
            if (overLimit) {
                edge.onLimitDes(edgeView, false);
            }
            animateTo(0);
        }
        overLimit = false;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }
}
