/*
 * Holds the current match-history item in LiveData so that a row layout bound to it can observe
 * it.
 */
package com.quatelor.live.module.match.history;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import unnamed.MatchHistoryItem;

public class QuickMatchHistoryItemViewModel extends ViewModel {
	public MutableLiveData<MatchHistoryItem> viewModel = new MutableLiveData<>();
}
