/*
 * Stand-in for the RtlViewPager library (com.duolingo.open:rtl-viewpager, not served): a ViewPager
 * the layouts can declare. It does not mirror the page order in right-to-left layouts.
 */
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {
    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
