/*
 * Runs a repeating random-match loop and publishes its state through LiveData. A single Runnable
 * posted on a Handler runs doAutoMatch, which sends one match request only while autoMatch is on,
 * no request is RUNNING and no passive float call is active. The callbacks choose the next step: a
 * match emits the entity, a transport error retries after two seconds, and non-success codes
 * either reschedule or stop. startMatch is the only place that posts, and it removes the pending
 * task first. onResume re-arms the loop, onPause cancels it without turning autoMatch off, and
 * event-bus tokens stop the loop or trigger an immediate attempt.
 */
package com.quatelor.live.module.live.random;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.eventbus.RandomMatchEvent;
import com.quatelor.live.data.source.http.response.EmptyResponse;
import com.quatelor.live.data.source.http.response.RandomMatchEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.AdManager;
import unnamed.Action;
import unnamed.EventTracker;
import unnamed.LogUtils;
import unnamed.CallManager;
import unnamed.EventParams;
import unnamed.EventBus;
import unnamed.Call;
import unnamed.HttpCallback;

public class RandomMatchViewModel extends CommonViewModel<DataRepository> {

    private static final String TAG = "RandomMatchViewModel";

    /**
     * Fires true for every RandomMatchEvent received, before the click is tracked.
     */
    public SingleLiveEvent<Boolean> startMatchEvent = new SingleLiveEvent<>();
    /**
     * Starts IDLE; RUNNING while a match request is outstanding, which is what doAutoMatch checks
     * to avoid overlapping requests.
     */
    public MutableLiveData<LoadStatus> matching = new MutableLiveData<>(LoadStatus.IDLE);
    public SingleLiveEvent<RandomMatchEntity> matchUserInfo = new SingleLiveEvent<>();
    /**
     * Captured in the request's onStart so cancelMatch can abort it; never cleared, so cancelMatch
     * also checks isCanceled.
     */
    private Call<BaseResponse<RandomMatchEntity>> matchCall;

    /**
     * A no-argument Handler binds to the Looper of the thread constructing this view model;
     * autoMatchTask is posted here.
     */
    private Handler mHandler = new Handler();
    /**
     * Master switch for the loop, starting false so getValue never unboxes null; only
     * startAutoMatch sets it true and only cancelAutoMatch sets it false.
     */
    public MutableLiveData<Boolean> autoMatch = new MutableLiveData<>(false);

    public SingleLiveEvent<Boolean> goldNotEnoughEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<LoadStatus> unlockRandomMatchEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> unlockRandomMatchGoldNotEnough = new SingleLiveEvent<>();

    public RandomMatchViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The stop token turns the loop off entirely, while the load-fail token schedules an
        // immediate attempt that still does nothing unless autoMatch is on.
        EventBus.getDefault().register(this, RandomMatchEvent.class, RandomMatchEvent.class, event -> onRandomMatchClicked(event));
        EventBus.getDefault().register(this, "token_stop_random_match", new Action() {
            @Override
            public void call() {
                cancelAutoMatch();
            }
        });
        EventBus.getDefault().register(this, "token_random_match_load_fail", new Action() {
            @Override
            public void call() {
                startMatch(0);
            }
        });
    }

    private void onRandomMatchClicked(RandomMatchEvent event) {
        startMatchEvent.setValue(true);
        try {
            // Any failure while building or sending the tracking event is logged and swallowed, so
            // it cannot stop the start event already set above.
            JSONObject jsonObject = new EventParams(
                    String.valueOf(LocalDataSourceImpl.getInstance().getSelectPosition()),
                    LocalDataSourceImpl.getInstance().getUserAsset(),
                    LocalDataSourceImpl.getInstance().getRandomMatchIndex());

            jsonObject.put("from", String.valueOf(event.event));

            EventTracker.getInstance().sendEvent("random_click", jsonObject);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }
    }

    public int getSelectPosition() {
        return mModel.getSelectPosition();
    }

    private void doAutoMatch() {
        if (!autoMatch.getValue()) {
            return;
        }

        if (matching.getValue() != null && matching.getValue() == LoadStatus.RUNNING) {
            return;
        }

        if (CallManager.getInstance().isFloatMediaCallPassive()) {
            return;
        }

        Map<String, String> param = new HashMap<>();
        // Marked RUNNING before the request so later posts of autoMatchTask return at the guard
        // above until a callback resets it.
        matching.setValue(LoadStatus.RUNNING);
        int selectPosition = mModel.getSelectPosition();
        // position 2 sends no gender filter
        if (selectPosition != 2) {
            param.put("gender", String.valueOf(selectPosition));
        }

        // The index is incremented before the tracking params read it, so the tracked index
        // already counts this request.
        mModel.addRandomMatchIndex();

        try {
            JSONObject jsonObject = new EventParams(
                    String.valueOf(mModel.getSelectPosition()),
                    getGold(),
                    LocalDataSourceImpl.getInstance().getRandomMatchIndex());
            // "1" only when the ad flag is on and a native ad is available for the unit, otherwise
            // "2".
            jsonObject.put("ad_show",
                    mModel.isRandomMatchAdEnable() && AdManager.getInstance().hasNativeAd("YOUR_AD_UNIT_ID")
                            ? "1" : "2");
            EventTracker.getInstance().sendEvent("random_request", jsonObject);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }

        mModel.getMatch("V2", param)
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<RandomMatchEntity>>() {
                    @Override
                    public void onStart(Call<BaseResponse<RandomMatchEntity>> call) {
                        AppLogger.i(TAG, "startMatch,onStart");
                        matchCall = call;
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<RandomMatchEntity>> call, BaseResponse<RandomMatchEntity> response) {
                        if (response.isSuccess()) {
                            RandomMatchEntity randomMatchEntity = response.getData();
                            AppLogger.i(TAG, "startMatch,onSuccess:" + randomMatchEntity);
                            // A result that arrives after cancelAutoMatch is dropped, leaving
                            // matching at the IDLE that cancelMatch set.
                            if (autoMatch.getValue()) {
                                matching.setValue(LoadStatus.SUCCESS);
                                matchUserInfo.setValue(randomMatchEntity);
                                EventBus.getDefault().sendNoMsg("token_get_user_info");
                            }
                        } else {
                            // Every non-success branch resets matching to IDLE so the next run
                            // passes the RUNNING guard; 40000 retries with zero delay, 40001
                            // schedules nothing, 20000 refreshes user info and fires
                            // goldNotEnoughEvent without rescheduling, and any other code waits
                            // 60000 ms.
                            if (response.getCode() == 40000) {
                                matching.setValue(LoadStatus.IDLE);
                                startMatch(0);
                            } else if (response.getCode() == 40001) {
                                LogUtils.i(TAG, "randomMatchLimit");
                                matching.setValue(LoadStatus.IDLE);
                            } else if (response.getCode() == 20000) {
                                matching.setValue(LoadStatus.IDLE);
                                EventBus.getDefault().sendNoMsg("token_get_user_info");
                                goldNotEnoughEvent.setValue(true);
                            } else {
                                matching.setValue(LoadStatus.IDLE);
                                startMatch(60000L);
                            }
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<RandomMatchEntity>> call, HttpError error) {
                        AppLogger.i(TAG, "startMatch,onError:" + error);
                        // FAILURE is not RUNNING, so the retry posted two seconds later gets past
                        // the guard.
                        matching.setValue(LoadStatus.FAILURE);
                        retryMatch();
                    }
                });
    }

    /**
     * No-op when the loop is already off; the switch is cleared before cancelling so a late
     * success callback sees false.
     */
    public void cancelAutoMatch() {
        if (!autoMatch.getValue()) {
            return;
        }
        autoMatch.setValue(false);
        cancelMatch();
    }

    /**
     * Leaves autoMatch untouched, so a later startMatch (for example from onResume) resumes the
     * loop if it is still on.
     */
    private void cancelMatch() {
        matching.setValue(LoadStatus.IDLE);
        if (matchCall != null && !matchCall.isCanceled()) {
            matchCall.cancel();
        }

        // Stops a queued retry or delayed start from firing after the cancel.
        mHandler.removeCallbacks(autoMatchTask);

        // The cancel request is fire-and-forget: its callbacks only log, and anything thrown while
        // building or enqueuing it is caught and printed.
        try {
            mModel.cancelMatch("V2")
                    .enqueue(new HttpCallback<BaseResponse<Void>>() {
                        @Override
                        public void onStart(Call<BaseResponse<Void>> call) {
                            AppLogger.i(TAG, "cancelMatch,onStart");
                        }

                        @Override
                        public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                            AppLogger.i(TAG, "cancelMatch,onSuccess:" + response.toString());
                        }

                        @Override
                        public void onError(Call<BaseResponse<Void>> call, HttpError error) {
                            AppLogger.i(TAG, "cancelMatch,onError:" + error);
                        }
                    });
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    public void addHistoryGuide() {
        mModel.addHistoryGuide(1);
        mModel.addRandomMatchCount();
    }

    /**
     * Kept as one instance so removeCallbacks in startMatch and cancelMatch can find the queued
     * post.
     */
    private Runnable autoMatchTask = () -> doAutoMatch();

    /**
     * Ignored when already on; the first attempt waits at least the configured freeze time.
     */
    public void startAutoMatch() {
        if (autoMatch.getValue()) {
            return;
        }
        autoMatch.setValue(true);
        startRealMatchCheck(0);
    }

    /**
     * 开始匹配
     *
     * @param timeMill 等待时间
     */
    public void startMatch(long timeMill) {
        // Removing before posting keeps at most one task queued, so a new delay replaces an
        // earlier one; startMatch(0) after a 2000 ms retry post runs once, right away.
        mHandler.removeCallbacks(autoMatchTask);
        mHandler.postDelayed(autoMatchTask, timeMill);
    }

    private void startRealMatchCheck(int timeMill) {
        // The config value is treated as seconds and the larger delay wins: freeze 5 with 2000
        // gives 5000 ms, and freeze 0 with 2000 gives 2000 ms.
        startMatch(Math.max(mModel.getUserConfig().getRandomMatchFreezeTime() * 1000, timeMill));
    }


    private void retryMatch() {
        startMatch(2000L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume re-arms after at least two seconds; doAutoMatch returns at once if the loop was
        // switched off.
        startRealMatchCheck(2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Aborts the in-flight call and the pending task and sends the cancel request, but keeps
        // autoMatch so onResume restarts matching.
        cancelMatch();
    }

    /**
     * Position 2 always passes; otherwise gold must be at least the gender price, so gold 50 with
     * price 60 gives false and gold 60 gives true.
     */
    public boolean isMatchGoldEnough() {
        int selectPosition = mModel.getSelectPosition();
        if (selectPosition == 2) {
            return true;
        } else {
            return !(getGold() < mModel.getGenderPrice());
        }
    }

    public boolean isRandomGuideKeepShow() {
        return mModel.isRandomKeepGuideShow();
    }

    public void unlockRandomMatch() {
        // Drops a second unlock while one is RUNNING; every callback path ends in SUCCESS or
        // FAILURE, which re-enables it.
        if (unlockRandomMatchEvent.getValue() == LoadStatus.RUNNING) {
            return;
        }
        unlockRandomMatchEvent.setValue(LoadStatus.RUNNING);
        mModel.unlockRandomMatch("V1")
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<EmptyResponse>>() {

                    @Override
                    public void onStart(Call<BaseResponse<EmptyResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<EmptyResponse>> call, BaseResponse<EmptyResponse> response) {
                        // Only code 0 counts as unlocked; 20000 also fires the gold-not-enough
                        // event, and any other code or a transport error ends in FAILURE.
                        if (response.getCode() == 0) {
                            unlockRandomMatchEvent.setValue(LoadStatus.SUCCESS);
                        } else if (response.getCode() == 20000) {
                            unlockRandomMatchEvent.setValue(LoadStatus.FAILURE);
                            unlockRandomMatchGoldNotEnough.call();
                        } else {
                            unlockRandomMatchEvent.setValue(LoadStatus.FAILURE);
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<EmptyResponse>> call, HttpError error) {
                        super.onError(call, error);
                        unlockRandomMatchEvent.setValue(LoadStatus.FAILURE);
                    }
                });
    }

    public boolean requestFirstDiscount() {
        if (mModel.hasRandomMatch()) {
            return true;
        }
        return false;
    }

    /**
     * Lets a caller supply the repository instead of the single-argument constructor's path.
     */
    public RandomMatchViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
