/*
 * Stand-in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener (com.chad.library 3.x,
 * not served).
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    /**
     * A tap on a view inside an item that was registered with addChildClickViewIds; position is
     * the index in the adapter's data (headers not counted).
     */
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
