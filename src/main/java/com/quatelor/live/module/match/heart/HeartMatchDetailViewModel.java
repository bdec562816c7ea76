/*
 * Holds the matched user that HeartMatchFragment shows and runs its two server actions. unlock
 * sends a diamond unlock request; on success it clears the lock flag on the same entity and
 * republishes it so the page redraws. like sends a like or pass, stores a like in the Room history
 * on a background executor, and reports the relation through likeResult. The unlocking LiveData
 * and the private liking flag each keep one request of their kind in flight. Outcomes come back as
 * SingleLiveEvents, which deliver each value once, so a recreated view does not repeat a toast or
 * a result.
 */
package com.quatelor.live.module.match.heart;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.db.database.AppRoomDatabase;
import com.quatelor.live.data.db.entity.HeartMatch;
import com.quatelor.live.data.source.http.request.HeartMatchLikeRequest;
import com.quatelor.live.data.source.http.request.HeartbeatUnlockRequest;
import com.quatelor.live.data.source.http.response.HeartMatchEntity;
import com.quatelor.live.data.source.http.response.HeartMatchLikeResponse;
import com.quatelor.live.data.source.http.response.RandomMatchEntity;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import unnamed.Call;
import unnamed.HttpCallback;
import unnamed.LogUtils;

/**
 * The heartbeat match on screen: unlocking a locked one with diamonds, and liking or passing it.
 * A like is kept in the heartbeat history (Room) with the relation the server answers.
 */
public class HeartMatchDetailViewModel extends CommonViewModel<DataRepository> {
    private static final String TAG = "HeartMatchDetailViewModel";
    /**
     * Server code for too few diamonds. It gets its own event so the page can open the shop
     * instead of showing a plain failure toast.
     */
    private static final int CODE_GOLD_NOT_ENOUGH = 20000;

    /**
     * Set by the fragment from its arguments; unlock and like read whatever value it holds at the
     * time of the call.
     */
    public final MutableLiveData<RandomMatchEntity> user = new MutableLiveData<>();
    /** An unlock request is in flight. */
    public final MutableLiveData<Boolean> unlocking = new MutableLiveData<>(false);
    public final SingleLiveEvent<Boolean> goldNotEnough = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> unlockFailed = new SingleLiveEvent<>();
    /** The relation after a like or pass: 0 passed, 1 liked, 2 both liked. */
    public final SingleLiveEvent<Integer> likeResult = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> likeFailed = new SingleLiveEvent<>();
    /**
     * A plain field rather than LiveData: it only blocks a second like or pass while one is
     * pending and is never shown.
     */
    private boolean liking;

    public HeartMatchDetailViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Only a HeartMatchEntity carries a lock, so any other RandomMatchEntity, or null, counts as
     * unlocked.
     */
    public boolean isLocked() {
        RandomMatchEntity entity = user.getValue();
        return entity instanceof HeartMatchEntity && ((HeartMatchEntity) entity).isLock();
    }

    public void unlock() {
        RandomMatchEntity entity = user.getValue();
        // isLocked also rules out a null user, so entity below is a HeartMatchEntity.
        if (!isLocked() || Boolean.TRUE.equals(unlocking.getValue())) {
            return;
        }
        unlocking.setValue(true);
        mModel.heatMatchUnlock("V1", new HeartbeatUnlockRequest(entity.getMatchedUid()))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onStart(Call<BaseResponse<Void>> call) {
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                        // Reset first on every answer, so the button is enabled again whether the
                        // unlock worked or not.
                        unlocking.setValue(false);
                        if (response.getCode() == 0) {
                            ((HeartMatchEntity) entity).setLock(false);
                            user.setValue(entity);
                        } else if (response.getCode() == CODE_GOLD_NOT_ENOUGH) {
                            goldNotEnough.setValue(true);
                        } else {
                            unlockFailed.setValue(true);
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<Void>> call, HttpError error) {
                        LogUtils.e(TAG, "unlock: " + error);
                        // A transport failure raises the same event as a refused unlock.
                        unlocking.setValue(false);
                        unlockFailed.setValue(true);
                    }
                });
    }

    /** Likes (like) or passes the user; a like is stored in the history. */
    public void like(boolean like) {
        RandomMatchEntity entity = user.getValue();
        // A locked match cannot be liked or passed until it is unlocked.
        if (entity == null || liking || isLocked()) {
            return;
        }
        liking = true;
        // The request's like: 1 like, 0 pass.
        mModel.heatMatchLike("V1", new HeartMatchLikeRequest(entity.getMatchedUid(), like ? 1 : 0))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<HeartMatchLikeResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<HeartMatchLikeResponse>> call) {
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<HeartMatchLikeResponse>> call,
                            BaseResponse<HeartMatchLikeResponse> response) {
                        // Cleared before any check, so a failed answer does not block later taps.
                        liking = false;
                        HeartMatchLikeResponse data = response.getData();
                        // A non-zero code or a missing body both count as failure, and nothing is
                        // saved.
                        if (response.getCode() != 0 || data == null) {
                            likeFailed.setValue(true);
                            return;
                        }
                        // Only a like goes into the history; a pass leaves no row.
                        if (like) {
                            saveHistory(entity, data);
                        }
                        // A pass reports 0 whatever the server returns. A like reports the
                        // server's relation, for example 2 when the other side had liked too.
                        likeResult.setValue(like ? data.getLike() : 0);
                    }

                    @Override
                    public void onError(Call<BaseResponse<HeartMatchLikeResponse>> call, HttpError error) {
                        LogUtils.e(TAG, "like: " + error);
                        liking = false;
                        likeFailed.setValue(true);
                    }
                });
    }

    private void saveHistory(RandomMatchEntity entity, HeartMatchLikeResponse data) {
        HeartMatch row = new HeartMatch();
        row.setMatchedUid(entity.getMatchedUid());
        row.setAppUserId(getUserInfo().getUid());
        row.setMatchId(data.getMatchId());
        // Stores the relation the server answered (1 or 2), not the request's like flag.
        row.setLike(data.getLike());
        row.setAvatar(entity.getAvatar());
        row.setName(entity.getNickname());
        row.setCountry(entity.getCountry());
        // Room does not allow writes on the main thread, so the insert runs on the database
        // executor. likeResult is published without waiting for it.
        AppRoomDatabase.databaseWriteExecutor.execute(
                () -> AppRoomDatabase.getDatabase().heartMatchDao().insert(row));
    }
}
