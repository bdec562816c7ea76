package com.quatelor.live.module.main.tabwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Bottom bar style for three tabs; the main screen lays it out but uses the AlphaTabsIndicator.
 */
public class ThreeTabsIndicator extends LinearLayout {
    public ThreeTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
