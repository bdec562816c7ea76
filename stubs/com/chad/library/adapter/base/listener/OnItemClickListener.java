/*
 * Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener (com.chad.library 3.x, not
 * served).
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    /** A tap on a whole item; position is the index in the adapter's data (headers not counted). */
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
