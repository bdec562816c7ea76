package com.quatelor.live.module.dreamlover;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quatelor.live.data.DataRepository;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

/**
 * View model of one page of the dream-lover list: the page's user comes with its arguments; the
 * model gives the page the user's own state (diamonds).
 */
public class DreamVideoPreviewViewModel extends CommonViewModel<DataRepository> {

    public DreamVideoPreviewViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
