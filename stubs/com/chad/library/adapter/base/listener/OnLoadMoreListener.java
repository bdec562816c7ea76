/*
 * Stand-in for BaseRecyclerViewAdapterHelper's OnLoadMoreListener (com.chad.library 3.x, not
 * served).
 */
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    /**
     * The list reached its end; the listener loads the next page and then calls loadMoreComplete,
     * or loadMoreEnd when there is none.
     */
    void onLoadMore();
}
