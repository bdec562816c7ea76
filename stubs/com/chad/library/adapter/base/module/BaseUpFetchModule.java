/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseUpFetchModule (com.chad.library 3.x, not
 * served): asks its listener for older items when an item near the top of the list is bound.
 */
package com.chad.library.adapter.base.module;

import android.os.Handler;
import android.os.Looper;

import com.chad.library.adapter.base.listener.OnUpFetchListener;

public class BaseUpFetchModule {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnUpFetchListener listener;
    private boolean upFetchEnable;
    private boolean upFetching;
    private boolean pending;
    private int startUpFetchPosition = 1;

    public void setOnUpFetchListener(OnUpFetchListener listener) {
        this.listener = listener;
    }

    public void setUpFetchEnable(boolean enable) {
        upFetchEnable = enable;
    }

    /** Set by the listener while it loads, so no second fetch starts before the first ends. */
    public void setUpFetching(boolean fetching) {
        upFetching = fetching;
    }

    /** The adapter position at or above which a bind asks for older items. */
    public void setStartUpFetchPosition(int position) {
        startUpFetchPosition = position;
    }

    /**
     * Called by the adapter for each bound position. The listener runs after the current layout
     * pass (it inserts items, which a RecyclerView refuses during layout), once for a run of binds.
     */
    public void autoUpFetch(int position) {
        if (!canFetch() || pending || position > startUpFetchPosition) {
            return;
        }
        pending = true;
        handler.post(() -> {
            pending = false;
            if (canFetch()) {
                listener.onUpFetch();
            }
        });
    }

    private boolean canFetch() {
        return upFetchEnable && !upFetching && listener != null;
    }
}
