package com.quatelor.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.duolingo.open.rtlviewpager.RtlViewPager;

/**
 * The pager of the discover pages. While a page handles drags itself (the card page), the pager
 * lets go of them: blockEvent keeps swipes from turning pages, enableEvent passes every touch to the
 * page.
 */
public class BlockEventViewPager extends RtlViewPager {
    private boolean blockEvent;
    private boolean enableEvent;

    public BlockEventViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlockEvent(boolean blockEvent) {
        this.blockEvent = blockEvent;
    }

    public void setEnableEvent(boolean enableEvent) {
        this.enableEvent = enableEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (blockEvent || enableEvent) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (blockEvent) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
