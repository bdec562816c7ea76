package com.quatelor.live.module.main.tabwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Bottom bar style for two tabs; the main screen lays it out but uses the AlphaTabsIndicator.
 */
public class TwoTabsIndicator extends LinearLayout {
    public TwoTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
