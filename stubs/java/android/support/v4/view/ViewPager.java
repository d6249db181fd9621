// Stand-in for android.support.v4.view.ViewPager (support-v4, not served): shows the PagerAdapter's current page
// full size, keeps its neighbours beside it (pages pageMargin apart) and changes page on a horizontal swipe.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ViewPager extends ViewGroup {

    private static class ItemInfo {
        final Object object;
        final int position;

        ItemInfo(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }

    private PagerAdapter mAdapter;
    private int mCurItem;
    private int mPageMargin;
    private final List<ItemInfo> mItems = new ArrayList<>();

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.setViewPager(null);
            destroyAllItems();
        }
        mAdapter = adapter;
        mCurItem = 0;
        if (mAdapter != null) {
            mAdapter.setViewPager(this);
            populate();
        }
        scrollToCurrent();
        requestLayout();
    }

    /**
     * Shows page item (clamped to the adapter's pages); does nothing without pages.
     */
    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        int count = mAdapter.getCount();
        mCurItem = Math.max(0, Math.min(item, count - 1));
        populate();
        scrollToCurrent();
        requestLayout();
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    /**
     * Gap in pixels between neighbouring pages.
     */
    public void setPageMargin(int marginPixels) {
        mPageMargin = marginPixels;
        scrollToCurrent();
        requestLayout();
    }

    /**
     * The adapter's data changed: the pages that getItemPosition gives POSITION_NONE are made again,
     * the others kept.
     */
    void dataSetChanged() {
        for (Iterator<ItemInfo> it = mItems.iterator(); it.hasNext(); ) {
            ItemInfo ii = it.next();
            if (mAdapter.getItemPosition(ii.object) == PagerAdapter.POSITION_NONE) {
                it.remove();
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
        }
        int count = mAdapter.getCount();
        mCurItem = count == 0 ? 0 : Math.max(0, Math.min(mCurItem, count - 1));
        populate();
        scrollToCurrent();
        requestLayout();
    }

    /**
     * Keeps the current page and the one on each side; pages further away are destroyed.
     */
    private void populate() {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        int first = Math.max(0, mCurItem - 1);
        int last = Math.min(count - 1, mCurItem + 1);
        for (Iterator<ItemInfo> it = mItems.iterator(); it.hasNext(); ) {
            ItemInfo ii = it.next();
            if (ii.position < first || ii.position > last) {
                it.remove();
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int position = first; position <= last; position++) {
            if (findItem(position) == null) {
                mItems.add(new ItemInfo(mAdapter.instantiateItem(this, position), position));
            }
        }
    }

    private void destroyAllItems() {
        List<ItemInfo> items = new ArrayList<>(mItems);
        mItems.clear();
        for (ItemInfo ii : items) {
            mAdapter.destroyItem(this, ii.position, ii.object);
        }
    }

    private ItemInfo findItem(int position) {
        for (ItemInfo ii : mItems) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : mItems) {
            if (mAdapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    private int pageWidth() {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private int stride() {
        return pageWidth() + mPageMargin;
    }

    private int maxScroll() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        return Math.max(0, (count - 1) * stride());
    }

    private void scrollToCurrent() {
        scrollTo(mCurItem * stride(), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int pageWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int pageHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int childWidthSpec = MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pageWidth = pageWidth();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = mAdapter == null ? null : infoForChild(child);
            if (child.getVisibility() == GONE || ii == null) {
                continue;
            }
            int left = getPaddingLeft() + ii.position * stride();
            child.layout(left, top, left + pageWidth, top + child.getMeasuredHeight());
        }
        if (!mDragging) {
            scrollToCurrent();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                trackVelocity(ev, true);
                return false;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                if (!mDragging) {
                    startDragIfSwiped(ev);
                }
                return mDragging;
            default:
                mDragging = false;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                trackVelocity(ev, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                if (!mDragging) {
                    startDragIfSwiped(ev);
                }
                if (mDragging) {
                    int scroll = getScrollX() + (int) (mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(scroll, maxScroll())), 0);
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                trackVelocity(ev, false);
                if (mDragging) {
                    mDragging = false;
                    setCurrentItem(targetPage());
                }
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                return true;
            default:
                return true;
        }
    }

    private void startDragIfSwiped(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            mLastX = ev.getX();
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * A quick flick moves one page in its direction; otherwise the nearest page is kept.
     */
    private int targetPage() {
        int stride = stride();
        if (stride <= 0) {
            return mCurItem;
        }
        float velocity = 0;
        if (mVelocityTracker != null) {
            mVelocityTracker.computeCurrentVelocity(1000);
            velocity = mVelocityTracker.getXVelocity();
        }
        if (Math.abs(velocity) > mMinFlingVelocity) {
            return velocity < 0 ? mCurItem + 1 : mCurItem - 1;
        }
        return Math.round(getScrollX() / (float) stride);
    }

    private void trackVelocity(MotionEvent ev, boolean restart) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        } else if (restart) {
            mVelocityTracker.clear();
        }
        mVelocityTracker.addMovement(ev);
    }
}
