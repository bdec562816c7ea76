/*
 * Subclasses BaseRefreshLayout without adding any behaviour. Both constructors pass straight to
 * it, so pull handling and the listener bridge come from the base class.
 */
package com.common.architecture.ui.widget.refreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The pull-to-refresh container the app's layouts use.
 */
public class CommonRefreshLayout extends BaseRefreshLayout {

    public CommonRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public CommonRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
