package com.quatelor.live.module.profile.edit.interest;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quatelor.live.data.DataRepository;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

/**
 * The interest picker's view model; its binding names it and reads nothing from it.
 */
public class InterestEditViewModel extends CommonViewModel<DataRepository> {

    public InterestEditViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }
}
