package com.quatelor.live.module.match.history;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quatelor.live.data.db.entity.HeartMatch;

/**
 * Holds the heartbeat match bound to one history row; its value is replaced on every bind.
 */
public class HeartHistoryViewModel extends ViewModel {
    public MutableLiveData<HeartMatch> viewModel = new MutableLiveData<>();
}
