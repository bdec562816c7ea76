/*
 * setViewPager takes a one-time snapshot of the visible AlphaTabView children, so any tab meant to
 * be hidden must be hidden before it is called. Positions count visible tabs only, which means
 * they must match the pager's page order. Page changes from the pager call select and then
 * onTabSelected, while taps go through onTabClick. getTabView and setTabCurrentItem work only
 * after setViewPager.
 */
package com.quatelor.live.module.main.tabwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: its visible AlphaTabView children, in order, are the pages of a ViewPager. A
 * tap selects the page; a tap on the tab already selected is reported as a reselect.
 */
public class AlphaTabsIndicator extends LinearLayout {

    public interface OnTabChangedListener {
        void onTabSelected(int position);

        void onTabReselected(int position);
    }

    private final List<AlphaTabView> mTabs = new ArrayList<>();
    private ViewPager mViewPager;
    private OnTabChangedListener mListener;

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the visible tabs and follows the pager's page. */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mTabs.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AlphaTabView && child.getVisibility() == VISIBLE) {
                // The position is the count of tabs taken so far; for example, if child 1 is gone,
                // child 2 becomes position 1.
                int position = mTabs.size();
                mTabs.add((AlphaTabView) child);
                child.setOnClickListener(v -> onTabClick(position));
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
                if (mListener != null) {
                    mListener.onTabSelected(position);
                }
            }
        });
        // The first highlight follows the pager's current page without calling the listener.
        select(viewPager.getCurrentItem());
    }

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        mListener = listener;
    }

    public AlphaTabView getTabView(int position) {
        // A position outside the visible tabs throws IndexOutOfBoundsException.
        return mTabs.get(position);
    }

    public void setTabCurrentItem(int position) {
        mViewPager.setCurrentItem(position, false);
        // setCurrentItem fires onPageSelected only when the page actually changes, so select here
        // also covers a call for the page already shown.
        select(position);
    }

    private void onTabClick(int position) {
        // A tap on the current page is a reselect; any other tap changes the page, and the
        // listener hears it through onPageSelected.
        if (mViewPager.getCurrentItem() == position) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
        } else {
            mViewPager.setCurrentItem(position, false);
        }
    }

    private void select(int position) {
        for (int i = 0; i < mTabs.size(); i++) {
            // The selected state reaches the icon and label of AlphaTabView, which duplicate their
            // parent's state.
            mTabs.get(i).setSelected(i == position);
        }
    }
}
