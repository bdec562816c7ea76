package com.quatelor.live.module.match.history;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.db.dao.HeartMatchDao;
import com.quatelor.live.data.db.database.AppRoomDatabase;
import com.quatelor.live.data.db.entity.HeartMatch;
import com.quatelor.live.data.source.http.request.HeartMatchLikeRequest;
import com.quatelor.live.data.source.http.response.HeartMatchLikeResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import unnamed.Call;
import unnamed.HttpCallback;
import unnamed.LogUtils;

/**
 * One list of the heartbeat history (Room): the users who liked the user ({@link #LIKE_ME}) or
 * those the user liked ({@link #MY_LIKE}); a match both liked is in both. Rows are deleted, and a
 * like is returned through the server, which answers the relation now stored.
 */
public class HeartBeatLikeViewModel extends CommonViewModel<DataRepository> {
    private static final String TAG = "HeartBeatLikeViewModel";
    public static final int LIKE_ME = 0;
    public static final int MY_LIKE = 1;

    public HeartBeatLikeViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public LiveData<PagedList<HeartMatch>> loadData(int type) {
        HeartMatchDao dao = AppRoomDatabase.getDatabase().heartMatchDao();
        long me = getUserInfo().getUid();
        DataSource.Factory<Integer, HeartMatch> factory = type == MY_LIKE ? dao.getAllMyLike(me) : dao.getAllLikeMe(me);
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(20)
                .build();
        return new LivePagedListBuilder<>(factory, config).build();
    }

    public void delete(HeartMatch match) {
        AppRoomDatabase.databaseWriteExecutor.execute(
                () -> AppRoomDatabase.getDatabase().heartMatchDao().deleteByKey(match.getMatchedUid()));
    }

    /** Likes back a user who liked the user; the row takes the relation the server answers. */
    public void likeBack(HeartMatch match) {
        mModel.heatMatchLike("V1", new HeartMatchLikeRequest(match.getMatchedUid(), 1))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<HeartMatchLikeResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<HeartMatchLikeResponse>> call) {
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<HeartMatchLikeResponse>> call,
                            BaseResponse<HeartMatchLikeResponse> response) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            // The shown row stays as it is, so the list sees the stored change.
                            int like = response.getData().getLike();
                            AppRoomDatabase.databaseWriteExecutor.execute(
                                    () -> AppRoomDatabase.getDatabase().heartMatchDao().updateLike(match.getMatchedUid(), like));
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<HeartMatchLikeResponse>> call, HttpError error) {
                        LogUtils.e(TAG, "likeBack: " + error);
                    }
                });
    }
}
