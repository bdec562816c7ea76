/*
 * View model for the history host screen. Each time its onResume runs, it asks the repository to
 * remove the history guide and posts "TOKEN_SHOW_HISTORY_MATCH" on the event bus with no payload.
 */
package com.quatelor.live.module.match.history;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quatelor.live.data.DataRepository;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import unnamed.EventBus;

public class QuickMatchHistoryViewModel extends CommonViewModel<DataRepository> {

    public QuickMatchHistoryViewModel(@NonNull Application application) {
        super(application);
    }

	public QuickMatchHistoryViewModel(@NonNull Application application, DataRepository model) {
		super(application, model);
	}

	@Override
	public void onResume() {
		super.onResume();
		// clear guide
		mModel.removeHistoryGuide(1);
		EventBus.getDefault().sendNoMsg("TOKEN_SHOW_HISTORY_MATCH");
	}
}
