package com.quatelor.live.module.match.history;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quatelor.live.data.DataRepository;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

/**
 * View model of the match history screen and of its heartbeat page; their lists have their own
 * view models.
 */
public class MatchHistoryViewModel extends CommonViewModel<DataRepository> {

    public MatchHistoryViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
