package com.quatelor.live.module.settings.invitation;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quatelor.live.data.DataRepository;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

/**
 * The invitation-code screen's view model; its binding names it and reads nothing from it.
 */
public class InvitationCodeViewModel extends CommonViewModel<DataRepository> {

    public InvitationCodeViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }
}
