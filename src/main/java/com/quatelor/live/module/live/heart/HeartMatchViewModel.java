/*
 * Runs an automatic match loop and tracks a daily match limit. startAutoMatch sets autoMatch and
 * posts autoMatchTask on mHandler; requestAutoMatch sends one request at a time, skipping when
 * autoMatch is false or a request is still RUNNING, and each failure reposts the task after 2000
 * ms until cancelAutoMatch clears the flag. The limit lives in the repository: a locked match or
 * code 40004 sets it, and fetchHeartbeatLimit recomputes it from the server's open time and
 * publishes 1 or 0 through heartLimitUpdate. EventBus tokens registered in onCreate let other code
 * start or stop matching.
 */
package com.quatelor.live.module.live.heart;

import static com.quatelor.live.constants.LoadStatus.FAILURE;
import static com.quatelor.live.constants.LoadStatus.IDLE;
import static com.quatelor.live.constants.LoadStatus.RUNNING;
import static com.quatelor.live.constants.LoadStatus.SUCCESS;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.request.HeartbeatUnlockRequest;
import com.quatelor.live.data.source.http.response.HeartMatchCountResponse;
import com.quatelor.live.data.source.http.response.HeartMatchEntity;
import com.quatelor.live.data.source.http.response.RandomMatchEntity;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.HashMap;

import unnamed.AppLogger;
import unnamed.Call;
import unnamed.EventBus;
import unnamed.HttpCallback;
import unnamed.TimeManager;

public class HeartMatchViewModel extends CommonViewModel<DataRepository> {
    private static final String TAG = "HeartMatchViewModel";

    /**
     * 点击开始匹配事件，数据仅为true
     */
    public SingleLiveEvent<Boolean> startMatchEvent = new SingleLiveEvent<>();

    /**
     * 匹配状态
     */
    public MutableLiveData<LoadStatus> matching = new MutableLiveData<>(IDLE);

    /**
     * 匹配到的用户
     */
    public MutableLiveData<RandomMatchEntity> matchedUser = new MutableLiveData<>();

    /**
     * Created without a Looper argument, so posts run on the looper of the thread that built the
     * ViewModel; the match retry, the limit refetch and the unlock retry all go through it.
     */
    private Handler mHandler = new Handler();

    /**
     * 自动匹配
     */
    public MutableLiveData<Boolean> autoMatch = new MutableLiveData<>(false);

    /**
     * 心动次数上限状态更新（1 已达上限，0 未达上限）
     */
    public MutableLiveData<Integer> heartLimitUpdate = new MutableLiveData<>(-1);

    public HeartMatchViewModel(@NonNull Application application) {
        super(application);
    }

    public HeartMatchViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * One shared Runnable instance, so removeCallbacks in startMatch can drop a pending post
     * before a new one is queued.
     */
    private Runnable autoMatchTask = this::requestAutoMatch;

    private void requestAutoMatch() {
        // Checked when the task runs rather than when it is posted, because cancelAutoMatch may
        // clear the flag while a post is still waiting.
        if (!autoMatch.getValue()) {
            //被外部打断
            return;
        }

        if (matching.getValue() != null && matching.getValue() == RUNNING) {
            //上一次匹配请求还没回来
            return;
        }
        matching.setValue(RUNNING);
        HashMap<String, String> map = new HashMap<>();
        // Increments the repository's match counter once for every request actually sent, retries
        // included.
        mModel.addHeartMatchIndex();
        mModel.heatMatch("V1", map)
                .bindToLifecycle(this, Lifecycle.Event.ON_PAUSE)
                .enqueue(
                        new HttpCallback<BaseResponse<HeartMatchEntity>>() {
                            @Override
                            public void onStart(
                                    Call<BaseResponse<HeartMatchEntity>> call) {
                                AppLogger.i(TAG, "heatMatch,onStart");
                            }

                            @Override
                            public void onSuccess(
                                    Call<BaseResponse<HeartMatchEntity>> call,
                                    BaseResponse<HeartMatchEntity> response) {
                                // A locked entity is still published as a match; only the daily
                                // limit flag is raised for it. SUCCESS is set before matchedUser,
                                // so status observers run first.
                                if (response.isSuccess() && response.getCode() == 0) {
                                    AppLogger.i(TAG,
                                            "heatMatch,onSuccess:" + response.toString());
                                    HeartMatchEntity entity = response.getData();
                                    if (entity.isLock()) {
                                        //心动点完
                                        mModel.setHeartDailyLimit(true);
                                    }
                                    matching.setValue(SUCCESS);
                                    matchedUser.setValue(entity);
                                } else if (response.getCode() == 40004) {//次数用完
                                    mModel.setHeartDailyLimit(true);
                                    mModel.setHeartDailyOpenTime(
                                            TimeManager.get().getRealTime());
                                    heartLimitUpdate.setValue(1);
                                    matching.setValue(IDLE);
                                } else {
                                    // Any other code becomes a failure, which also schedules the
                                    // 2000 ms retry.
                                    onError(call,
                                            new HttpError("success response,but empty data"));
                                }
                            }

                            @Override
                            public void onError(Call<BaseResponse<HeartMatchEntity>> call,
                                    HttpError error) {
                                AppLogger.i(TAG, "heatMatch,onError:" + error);
                                matching.setValue(FAILURE);
                                // Reposts the task after 2000 ms; if autoMatch was cleared
                                // meanwhile, the task returns without sending.
                                retryMatch();
                            }
                        });
    }

    private void triggerStartMatch() {
        startMatchEvent.setValue(true);
    }

    private void retryMatch() {
        startMatch(2000L);
    }

    /**
     * Removing first keeps at most one autoMatchTask pending: onResume and startAutoMatch both
     * calling startMatch(0) still produce a single request.
     */
    private void startMatch(long delay) {
        mHandler.removeCallbacks(autoMatchTask);
        mHandler.postDelayed(autoMatchTask, delay);
    }

    /**
     * No-op when auto-match is already off. A request already in flight is not cancelled here, so
     * its callback can still update matching and matchedUser afterwards.
     */
    public void cancelAutoMatch() {
        if (!autoMatch.getValue()) {
            return;
        }

        autoMatch.setValue(false);
        matching.setValue(IDLE);
    }

    /**
     * 刷新次数倒计时
     */
    public void fetchHeartbeatLimit() {
        mModel
                .getHeartMatchCount("V1")
                .bindUntilDestroy(this)
                .enqueue(
                        new HttpCallback<BaseResponse<HeartMatchCountResponse>>() {
                            @Override
                            public void onStart(
                                    Call<BaseResponse<HeartMatchCountResponse>> call) {
                            }

                            @Override
                            public void onSuccess(
                                    Call<BaseResponse<HeartMatchCountResponse>> call,
                                    BaseResponse<HeartMatchCountResponse> response) {
                                // Non-success responses are ignored here: nothing is published and
                                // no retry is scheduled.
                                if (response.isSuccess() && response.getCode() == 0) {
                                    HeartMatchCountResponse data = response.getData();
                                    // Both times come from the same clock: with open time 1000 and
                                    // real time 1200 the limit is cleared and 0 is published; with
                                    // open time 1500 it stays set and 1 is published.
                                    if (data.getOpenTime()
                                            <= TimeManager.get().getRealTime()) {
                                        mModel.setHeartDailyLimit(false);
                                    } else {
                                        mModel.setHeartDailyLimit(true);
                                    }
                                    mModel.setHeartDailyOpenTime(data.getOpenTime());
                                    heartLimitUpdate.setValue(
                                            mModel.isHeartDailyLimit() ? 1 : 0);
                                }
                            }

                            @Override
                            public void onError(
                                    Call<BaseResponse<HeartMatchCountResponse>> call,
                                    HttpError error) {
                                // Each failure schedules a fresh fetchHeartbeatLimit call after
                                // 2000 ms, which in turn reposts on its own failure.
                                mHandler.postDelayed(this::retryFetch, 2000L);
                            }

                            private void retryFetch() {
                                fetchHeartbeatLimit();
                            }
                        });
    }

    //心跳结束的时候，直接消掉上限
    public void finishCountDown() {
        mModel.setHeartDailyLimit(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The start token only fires startMatchEvent, which the observing screen turns into a real
        // start; the stop token goes straight to cancelAutoMatch.
        EventBus.getDefault()
                .register(this, "token_start_heart_match", this::triggerStartMatch);
        EventBus.getDefault()
                .register(this, "token_stop_heart_match", this::cancelAutoMatch);
        // Loads the limit state once at creation.
        fetchHeartbeatLimit();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts the task at once; it sends nothing unless autoMatch is already true, so resuming
        // only restarts a loop that was running.
        startMatch(0L);
    }

    public void startAutoMatch() {
        // Repeated calls while auto-match is on do nothing, so only one loop is started.
        if (autoMatch.getValue()) {
            return;
        }

        autoMatch.setValue(true);
        startMatch(0L);
    }

    /**
     * Unlocks a matched user by its matched uid. Success clears the entity's lock and republishes
     * it; code 20000 republishes it still locked. Other results fail into onError, which retries
     * the same request after 1500 ms while retryCount is below 3: counts 0, 1 and 2 retry, so the
     * request is sent at most four times before startMatch(0) resumes matching.
     */
    public void unLockUser(HeartMatchEntity matchEntity) {
        HeartbeatUnlockRequest request = new HeartbeatUnlockRequest(matchEntity.getMatchedUid());
        mModel.heatMatchUnlock("V1", request).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    // Kept on the callback object itself; the count survives retries because
                    // retryUnlock re-enqueues this same callback.
                    public int retryCount;

                    @Override
                    public void onStart(Call<BaseResponse<Void>> call) {
                        AppLogger.i(TAG, "unLockUser,onStart");
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<Void>> call,
                            BaseResponse<Void> response) {
                        if (response.isSuccess() && response.getCode() == 0) {
                            matchEntity.setLock(false);
                            matching.setValue(SUCCESS);
                            matchedUser.setValue(matchEntity);
                            AppLogger.i(TAG, "unLockUser,onSuccess");
                        } else if (response.getCode() == 20000) {//金币不够的时候
                            matching.setValue(SUCCESS);
                            matchedUser.setValue(matchEntity);
                            AppLogger.i(TAG, "unLockUser,balance not enough");
                        } else {
                            onError(call, new HttpError("fail"));
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<Void>> call, HttpError error) {
                        if (retryCount < 3) {
                            mHandler.postDelayed(() -> retryUnlock(matchEntity), 1500L);
                        } else {
                            // The reposted task only sends a request if autoMatch is still true.
                            startMatch(0L);
                        }
                        AppLogger.i(TAG, "unLockUser,onError");
                    }

                    private void retryUnlock(HeartMatchEntity matchEntity) {
                        retryCount++;
                        mModel.heatMatchUnlock("V1", request)
                                .bindUntilDestroy(HeartMatchViewModel.this).enqueue(this);
                    }
                });
    }
}
