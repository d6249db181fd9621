// Stand-in for android.support.v7.widget.LinearLayoutManager (recyclerview-v7, not served): tells the RecyclerView
// to lay its items out in one vertical (default) or horizontal line.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int mOrientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            if (mRecyclerView != null) {
                mRecyclerView.scrollTo(0, 0);
                mRecyclerView.requestLayout();
            }
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    boolean isVerticalLayout() {
        return mOrientation == VERTICAL;
    }
}
