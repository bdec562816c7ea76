/*
 * Backs the tab host with one query, choosing a default tab index and remembering it in the
 * repository.
 */
package com.quatelor.live.module.dreamlover;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quatelor.live.data.DataRepository;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import unnamed.RandomUtils;

public class DreamLoverViewModel extends CommonViewModel<DataRepository> {

    private static final String TAG = "DreamLoverViewModel";

    public DreamLoverViewModel(@NonNull Application application) {
        super(application);
    }

    public DreamLoverViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Reuses the index stored in the repository, where -1 means none has been stored yet. In that
     * case an index is drawn from RandomUtils using count and saved, so later calls return the
     * same index even if count changes.
     */
    public int getPageIndex(int count) {
        int pageIndex = mModel.getDisPageIndex();
        if (pageIndex == -1) {
            pageIndex = RandomUtils.getRandom(count);
            mModel.setDisPageIndex(pageIndex);
        }
        return pageIndex;
    }

}
