package com.quatelor.live.ui.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Enlarges the tab title of the page on screen. While the pager is dragged, the two tabs of the
 * pages in view grow and shrink with the drag, so the size follows the finger.
 */
public class SmartTabLayoutScaleHelper implements ViewPager.OnPageChangeListener {
    /** Scale of the selected tab's title; the others are drawn at 1. */
    private static final float SELECTED_SCALE = 1.2f;

    protected final ViewPager mViewPager;
    protected final SmartTabLayout mTabLayout;

    public SmartTabLayoutScaleHelper(@NonNull ViewPager viewPager, @NonNull SmartTabLayout tabLayout) {
        mViewPager = viewPager;
        mTabLayout = tabLayout;
        viewPager.addOnPageChangeListener(this);
        // The tabs are laid out after setViewPager; scale them once they exist.
        tabLayout.post(() -> onPageScrolled(viewPager.getCurrentItem(), 0f, 0));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            float scale = 1f;
            if (i == position) {
                scale = SELECTED_SCALE - (SELECTED_SCALE - 1f) * positionOffset;
            } else if (i == position + 1) {
                scale = 1f + (SELECTED_SCALE - 1f) * positionOffset;
            }
            View tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setScaleX(scale);
                tab.setScaleY(scale);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(mViewPager.getCurrentItem(), 0f, 0);
        }
    }
}
