/*
 * Supplies the history fragment with a LiveData of the current user's paged call history from
 * Room, plus settings lookups and page actions.
 */
package com.quatelor.live.module.match.history;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.db.database.AppRoomDatabase;
import com.quatelor.live.data.db.entity.VideoCallHistory;
import com.quatelor.live.data.eventbus.RandomMatchEvent;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import unnamed.BindingCommand;
import unnamed.EventBus;

public class RandomMatchHistoryViewModel extends CommonViewModel<DataRepository> {

    /**
     * Placeholders are on, pages hold 10 rows and the first load asks for 20.
     */
    private PagedList.Config pagedListConfig = new PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setPageSize(10)
            .setInitialLoadSizeHint(20)
            .build();

    /**
     * The uid is read once, when the view model is built, and the whole list pipeline is built
     * with it.
     */
    public LiveData<PagedList<VideoCallHistory>> postList = new LivePagedListBuilder<>(
            AppRoomDatabase.getDatabase().videoCallHistoryDao().getAllHistory(LocalDataSourceImpl.getInstance().getUserInfo().getUid()),
            pagedListConfig)
            .build();

    /**
     * Sends a `RandomMatchEvent` tagged "history" and then asks to finish the activity.
     */
    public BindingCommand startCommand = new BindingCommand(() -> {
        finishWithMatchEvent();
    });

    public RandomMatchHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    public RandomMatchHistoryViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * 发送随机匹配事件并关闭页面
     */
    private void finishWithMatchEvent() {
        EventBus.getDefault().send(new RandomMatchEvent("history"), RandomMatchEvent.class);
        postFinishActivityEvent();
    }

    public boolean isVideoCallConfirmPrice() {
        return mModel.isVideoCallConfirmPrice();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, history guide 1 is removed and the history-match token is broadcast with
        // no payload.
        mModel.removeHistoryGuide(1);
        EventBus.getDefault().sendNoMsg("TOKEN_SHOW_HISTORY_MATCH");
    }
}
