// Stand-in for android.support.v4.view.PagerAdapter (support-v4, not served): supplies the pages that a ViewPager shows.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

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
     * Makes the attached ViewPager build its pages again from the adapter.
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
