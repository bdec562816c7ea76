/*
 * Gives the live gift dialog a view model with no state or behaviour of its own: both constructors
 * only forward the application and, optionally, a data repository to CommonViewModel.
 */
package com.quatelor.live.module.live;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quatelor.live.data.DataRepository;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

public class LiveGiftViewModel extends CommonViewModel<DataRepository> {

    private static final String TAG = "LiveGiftViewModel";

    public LiveGiftViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveGiftViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

}
