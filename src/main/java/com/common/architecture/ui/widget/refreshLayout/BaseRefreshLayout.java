package com.common.architecture.ui.widget.refreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container: a SwipeRefreshLayout that reports a pull to an {@link OnRefreshListener}.
 */
public class BaseRefreshLayout extends SwipeRefreshLayout {

    public BaseRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public BaseRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(@Nullable OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : listener::onRefresh);
    }

    /** Called when the user pulls to refresh. */
    public interface OnRefreshListener {
        void onRefresh();
    }
}
