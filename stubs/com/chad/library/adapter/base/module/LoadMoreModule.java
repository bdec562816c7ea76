/*
 * Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreModule (com.chad.library 3.x, not served):
 * the mark an adapter wears to get a load-more module.
 */
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface LoadMoreModule {
    /** Makes the adapter's load-more module; the adapter calls it once, from its constructor. */
    default BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        return new BaseLoadMoreModule(adapter);
    }
}
