/*
 * View model for one history tab, which builds the paged query and exposes the video-call checks
 * the tab reads. loadData picks the missed or paired DAO query for the current user's uid and
 * wraps it in a LiveData of paged lists, with placeholders on, pages of 10 and a first load of 20.
 * PAIRED and MISS are the tab type values that the fragments pass in through their arguments.
 */
package com.quatelor.live.module.match.history;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.db.dao.QuickMatchHistoryDao;
import com.quatelor.live.data.db.database.AppRoomDatabase;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import unnamed.MatchHistoryItem;

public class QuickMatchLikeViewModel extends CommonViewModel<DataRepository> {

	public static final int PAIRED = 1;
	/**
	 * MISS is 0, the same as the tab's default type, so a tab without arguments shows missed
	 * matches.
	 */
	public static final int MISS = 0;

    public QuickMatchLikeViewModel(@NonNull Application application) {
        super(application);
    }

	public QuickMatchLikeViewModel(@NonNull Application application, DataRepository mDataRepository) {
		super(application, mDataRepository);
	}

	public boolean isVideoCallConfirmPrice() {
		return mModel.isVideoCallConfirmPrice();
	}

	public LiveData<PagedList<MatchHistoryItem>> loadData(int type) {
		// With placeholders on, the list reports its full size with nulls for rows not yet loaded,
		// which is why the adapter and the click handlers check for null.
		PagedList.Config config =
				(new PagedList.Config.Builder())
						.setEnablePlaceholders(true)
						.setPageSize(10)
						.setInitialLoadSizeHint(20)
						.build();
		QuickMatchHistoryDao dao = AppRoomDatabase.getDatabase().quickMatchHistoryDao();
		// Any type other than MISS, including unknown values, gets the paired query.
		DataSource.Factory<Integer, MatchHistoryItem> factory = type == MISS
				? dao.getMissed(LocalDataSourceImpl.getInstance().getUserInfo().getUid())
				: dao.getPaired(LocalDataSourceImpl.getInstance().getUserInfo().getUid());
		// Each call builds a new LiveData, and its first list loads off the main thread.
		return new LivePagedListBuilder<>(
				factory, config).build();
	}
}
