// Stand-in for android.support.v4.view.PagerAdapter (support-v4, not served): supplies the pages that a ViewPager shows.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    private ViewPager mViewPager;

    public abstract int getCount();

    /**
     * True when view is the page view that instantiateItem returned as object.
     */
    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * Adds the page for position to container and returns the key object for it.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /**
     * Removes the page that instantiateItem made for position from container.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /**
     * Where the page for object now stands: POSITION_UNCHANGED keeps the page made before a change,
     * POSITION_NONE has it made anew.
     */
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    /**
     * Makes the attached ViewPager make anew the pages whose position is POSITION_NONE.
     */
    public void notifyDataSetChanged() {
        if (mViewPager != null) {
            mViewPager.dataSetChanged();
        }
    }

    void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
    }
}
