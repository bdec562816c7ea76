/*
 * Stand-in for BaseRecyclerViewAdapterHelper's UpFetchModule (com.chad.library 3.x, not served):
 * the mark an adapter wears to get an up-fetch module.
 */
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface UpFetchModule {
    /** Makes the adapter's up-fetch module; the adapter calls it once, from its constructor. */
    default BaseUpFetchModule addUpFetchModule(BaseQuickAdapter<?, ?> adapter) {
        return new BaseUpFetchModule();
    }
}
