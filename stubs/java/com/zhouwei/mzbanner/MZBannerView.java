// Stand-in for com.zhouwei.mzbanner.MZBannerView (MZBannerView, not served): a ViewPager of pages made by
// MZViewHolders, one per item of the list, with a row of dots at the bottom marking the current page.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class MZBannerView<T> extends FrameLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private List<T> mDatas;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context) {
            @Override
            public void setCurrentItem(int item) {
                // Only this overload redraws the dots, so a swipe or setCurrentItem(int, boolean)
                // leaves them marking the old page. The library's banner moves its indicator on
                // every page change.
                super.setCurrentItem(item);
                updateIndicator();
            }
        };
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(mIndicatorContainer, lp);
    }

    /**
     * Shows one page per item, each made by a new holder from creator, starting at the first.
     */
    public void setPages(List<T> datas, final MZHolderCreator mzHolderCreator) {
        mDatas = datas;
        // Pages here neither loop nor auto-play, and there is no start() or pause(). The library's
        // banner loops by default and turns pages once start() is called.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas == null ? 0 : mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                MZViewHolder<T> holder = mzHolderCreator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, mDatas.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mIndicatorContainer.removeAllViews();
        int count = mDatas == null ? 0 : mDatas.size();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dp(8), dp(8));
            dotLp.leftMargin = dp(3);
            dotLp.rightMargin = dp(3);
            mIndicatorContainer.addView(dot, dotLp);
        }
        updateIndicator();
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    private void updateIndicator() {
        if (mIndicatorContainer == null) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            mIndicatorContainer.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
