/*
 * Lets its owner veto the pager's own scroll answers. With the horizontal flag off, the pager
 * neither intercepts nor handles touches, so drags never change the page. Only the touch paths are
 * blocked, because setCurrentItem is not overridden. The vertical flag changes only what
 * canScrollVertically reports.
 */
package com.common.architecture.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off, e.g. while a match is running.
 */
public class SlideLimitViewPager extends ViewPager {

    /**
     * Both flags start true, so the pager acts as a plain ViewPager until they are set.
     */
    private boolean mCanScrollHorizontally = true;
    private boolean mCanScrollVertically = true;

    public SlideLimitViewPager(@NonNull Context context) {
        super(context);
    }

    public SlideLimitViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** false: the user cannot swipe between pages. */
    public void setCanScrollHorizontally(boolean canScroll) {
        mCanScrollHorizontally = canScroll;
    }

    /** false: the pager reports that it cannot scroll vertically. */
    public void setCanScrollVertically(boolean canScroll) {
        mCanScrollVertically = canScroll;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // The && short-circuits, so ViewPager is consulted only while scrolling is allowed, and
        // views that ask get false otherwise.
        return mCanScrollHorizontally && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mCanScrollVertically && super.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch stream to the child pages, so their own clicks and
        // scrolls still work.
        return mCanScrollHorizontally && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the pager does not consume the gesture, so it cannot start a page
        // drag.
        return mCanScrollHorizontally && super.onTouchEvent(ev);
    }
}
