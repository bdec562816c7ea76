/*
 * Stand-in for BaseRecyclerViewAdapterHelper's OnUpFetchListener (com.chad.library 3.x, not
 * served).
 */
package com.chad.library.adapter.base.listener;

public interface OnUpFetchListener {
    /** The list came near its top; the listener loads older items and inserts them at index 0. */
    void onUpFetch();
}
