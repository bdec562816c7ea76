/*
 * Runs a random-match screen: an auto-match loop that posts match requests through a Handler,
 * reacts to the server's result codes and stores each match in the Room history, plus reward-ad
 * gating, a gender-guide decision, price fetching and diamond rewards. autoMatch is the master
 * switch and matching tracks one request cycle. startAutoMatch and onResume go through
 * startRealMatchCheck, which may stop for the gender guide or a reward ad before calling
 * startMatch. startMatch posts autoMatchTask, which runs sendRandomMatchRequest, whose callbacks
 * may call startMatch again. onPause cancels the cycle but keeps autoMatch set, so the next
 * onResume restarts it.
 */
package com.quatelor.live.module.live.match;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleForeverLiveEvent;
import com.common.architecture.livedata.SingleLiveEvent;
import com.common.architecture.utils.DateUtil;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.db.database.AppRoomDatabase;
import com.quatelor.live.data.db.entity.VideoCallHistory;
import com.quatelor.live.data.eventbus.RandomMatchEvent;
import com.quatelor.live.data.source.http.response.CommodityResponse;
import com.quatelor.live.data.source.http.response.EmptyResponse;
import com.quatelor.live.data.source.http.response.RandomMatchEntity;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

import unnamed.AdLoadCallback;
import unnamed.AdManager;
import unnamed.AppLogger;
import unnamed.Action;
import unnamed.Call;
import unnamed.CallManager;
import unnamed.EventBus;
import unnamed.EventParams;
import unnamed.EventTracker;
import unnamed.FyberManager;
import unnamed.HttpCallback;
import unnamed.LogUtils;
import unnamed.ToastUtils;
import unnamed.UserPreferences;

public class QuickMatchViewModel extends CommonViewModel<DataRepository> {

    private static final String TAG = "QuickMatchViewModel";
    public MutableLiveData<Boolean> priceFetched = new MutableLiveData<>();
    /**
     * Set to true on each RandomMatchEvent received through the EventBus.
     */
    public SingleLiveEvent<Boolean> startMatchEvent = new SingleLiveEvent<>();
    /**
     * Goes RUNNING when a request is scheduled and back to IDLE, SUCCESS or FAILURE when it ends
     * or is cancelled; every path that reschedules leaves RUNNING first, because startMatch
     * rejects calls while RUNNING.
     */
    public MutableLiveData<LoadStatus> matching = new MutableLiveData<>(LoadStatus.IDLE);
    /**
     * Carries the matched entity only when auto match is still on when the response arrives.
     */
    public SingleLiveEvent<RandomMatchEntity> matchUserInfo = new SingleLiveEvent<>();
    /**
     * Starts false and is only ever set to a Boolean, so the unboxing getValue() checks in this
     * class do not meet null.
     */
    public MutableLiveData<Boolean> autoMatch = new MutableLiveData<>(false);
    /**
     * Raised when the match request answers with code 20000, after matching is reset to IDLE.
     */
    public SingleLiveEvent<Boolean> goldNotEnoughEvent = new SingleLiveEvent<>();
    /**
     * Tracks one unlock request; its RUNNING value also blocks a second unlockRandomMatch call
     * until the first one ends.
     */
    public SingleLiveEvent<LoadStatus> unlockRandomMatchEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> unlockRandomMatchGoldNotEnough = new SingleLiveEvent<>();
    /**
     * Reset to false at the start of each match request, so startRealMatchCheck can show the guide
     * again in a later cycle.
     */
    public SingleLiveEvent<Boolean> genderGuideEvent = new SingleLiveEvent<>();
    /**
     * 显示激励视频
     */
    public SingleLiveEvent<Boolean> showRewardAdEvent = new SingleLiveEvent<>();
    /**
     * 发放钻石
     */
    public SingleForeverLiveEvent<Integer> diamondReward = new SingleForeverLiveEvent<>();
    /**
     * Current user asset
     */
    private LiveData<Integer> liveUserAsset;
    /**
     * Taken from the repository in the two-argument constructor; getVipLiveData substitutes an
     * empty LiveData when it is null.
     */
    private LiveData<VipStatusResponse> vipLiveData;
    /**
     * Refreshed on every onResume; the reward-ad and threshold helpers read their settings from
     * it.
     */
    private UserConfigResponse mUserConfig;
    /**
     * Set by checkShowRewardAd when the probability roll passes, and cleared by
     * startRealMatchCheck, which then emits showRewardAdEvent instead of matching.
     */
    private boolean showRewardAd;
    /**
     * Makes the first onResume skip startRealMatchCheck; every later resume restarts the check.
     */
    private boolean isFirst = true;
    /**
     * Bound to the Looper of the thread that builds the view model; both tasks run there, and the
     * setValue calls inside them need that to be the main thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Captured in onStart so that cancelMatch can cancel the request while it is in flight.
     */
    private Call<BaseResponse<RandomMatchEntity>> matchCall;
    /**
     * Once true, checkGenderSwitchGuide stops forcing the guide through the match count and resets
     * that count instead; it is set here when a guide is chosen and can be changed through
     * setHasGuideMatch.
     */
    private boolean hasGuideMatch;

    /**
     * Leaves userInfoEntity and vipLiveData null; their getters then hand out empty LiveData
     * objects.
     */
    public QuickMatchViewModel(@NonNull Application application) {
        super(application);
    }

    public QuickMatchViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        userInfoEntity = mModel.getLiveUserInfo();
        vipLiveData = mModel.getVipLiveResult();
    }

    /**
     * Builds the gender filter from the stored selection: -1 asks for the opposite of the user's
     * gender, 2 sends no gender, and any other value is sent as is. For example, selection -1 with
     * user gender 1 sends gender=0, and with any other user gender it sends gender=1.
     */
    private void sendRandomMatchRequest() {
        genderGuideEvent.setValue(false);
        HashMap<String, String> params = new HashMap<>();
        int position = mModel.getSelectPosition();
        if (position == -1) {
            if (mModel.getUserInfo().getGender() == 1) {
                params.put("gender", String.valueOf(0));
            } else {
                params.put("gender", String.valueOf(1));
            }
        } else if (position != 2) {
            params.put("gender", String.valueOf(position));
        }
        // The index is bumped before the analytics event, so random_request reports the index of
        // this request.
        mModel.addRandomMatchIndex();
        // Analytics failures are caught and logged, so they never stop the match request below.
        try {
            String status = "1";
            EventParams eventParams = new EventParams(mModel.getSelectPosition() + "", getGold(), LocalDataSourceImpl.getInstance().getRandomMatchIndex());
            // ad_show is "1" only when random-match ads are enabled and a native ad is already
            // loaded; otherwise it is "2".
            if (!mModel.isRandomMatchAdEnable()) {
                status = "2";
            } else if (!AdManager.getInstance().hasNativeAd("YOUR_NATIVE_AD_UNIT_ID")) {
                status = "2";
            }
            eventParams.put("ad_show", status);
            EventTracker.getInstance().sendEvent("random_request", eventParams);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }

        // bindUntilDestroy ties the request to this view model's lifetime.
        mModel.getMatch("V2", params).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<RandomMatchEntity>>() {
            @Override
            public void onError(Call<BaseResponse<RandomMatchEntity>> call, HttpError httpError) {
                AppLogger.i(TAG, "startMatch,onError:" + httpError);
                // FAILURE has to be set before retryMatch, since startMatch ignores calls while
                // matching is still RUNNING.
                matching.setValue(LoadStatus.FAILURE);
                retryMatch();
            }

            @Override
            public void onStart(Call<BaseResponse<RandomMatchEntity>> call) {
                AppLogger.i(TAG, "startMatch,onStart");
                matchCall = call;
            }

            @Override
            public void onSuccess(Call<BaseResponse<RandomMatchEntity>> call, BaseResponse<RandomMatchEntity> httpResponse) {
                if (httpResponse.isSuccess()) {
                    RandomMatchEntity userInfoEntity = httpResponse.getData();
                    AppLogger.i(TAG, "startMatch,onSuccess:" + userInfoEntity);
                    // A result that arrives after auto match was switched off is dropped, and no
                    // screen update is made.
                    if (autoMatch.getValue()) {
                        matching.setValue(LoadStatus.SUCCESS);
                        matchUserInfo.setValue(userInfoEntity);
                        EventBus.getDefault().sendNoMsg("token_get_user_info");
                        // Room writes run on its write executor, because Room rejects main-thread
                        // database writes by default.
                        AppRoomDatabase.databaseWriteExecutor.execute(() -> {
                            AppRoomDatabase.getDatabase().videoCallHistoryDao().insert(VideoCallHistory.createRandomHistory(userInfoEntity));
                        });
                        // A success does not schedule the next request; within this class the loop
                        // continues only through onResume or the token_random_match_load_fail
                        // token.
                        addHistoryGuide();
                    }
                } else {
                    // Each branch resets matching to IDLE first so the startMatch calls can pass
                    // the RUNNING guard. Code 40001 stops without rescheduling, 40000 retries at
                    // once, 20000 stops and raises goldNotEnoughEvent, and any other code retries
                    // after 60 × 1000 = 60000 ms.
                    if (httpResponse.getCode() == 40001) {
                        LogUtils.i(TAG, "randomMatchLimit");
                        matching.setValue(LoadStatus.IDLE);
                    } else if (httpResponse.getCode() == 40000) {
                        matching.setValue(LoadStatus.IDLE);
                        startMatch(0);
                    } else if (httpResponse.getCode() == 20000) {
                        matching.setValue(LoadStatus.IDLE);
                        EventBus.getDefault().sendNoMsg("token_get_user_info");
                        goldNotEnoughEvent.setValue(true);
                    } else {
                        matching.setValue(LoadStatus.IDLE);
                        startMatch(60 * 1000);
                    }
                }
            }
        });
    }

    /**
     * At most one autoMatchTask is ever queued, because the pending one is removed before a new
     * one is posted. matching turns RUNNING when the task is scheduled, not when the request
     * leaves, so a second call during the delay is rejected. The guards are: auto match on, not
     * already RUNNING, and no passive floating call.
     */
    public void startMatch(long delay) {
        if (!autoMatch.getValue()) {
            return;
        }
        if (matching.getValue() != null && matching.getValue() == LoadStatus.RUNNING) {
            return;
        }

        if (CallManager.getInstance().isFloatMediaCallPassive()) {
            return;
        }

        matching.setValue(LoadStatus.RUNNING);
        mHandler.removeCallbacks(autoMatchTask);
        // Even a delay of 0 goes through the message queue, so the request runs after the current
        // message, not inside this call.
        mHandler.postDelayed(autoMatchTask, delay);
    }

    /**
     * Stops the cycle locally before telling the server: it resets matching, cancels the in-flight
     * call and removes both pending tasks. autoMatch is left as is, which lets onPause pause the
     * loop without ending it.
     */
    private void cancelMatch() {
        matching.setValue(LoadStatus.IDLE);
        if (matchCall != null && !matchCall.isCanceled()) {
            matchCall.cancel();
        }
        mHandler.removeCallbacks(autoMatchTask);
        mHandler.removeCallbacks(overTimeTask);
        // The server-side cancel is wrapped in a try so that an error while creating the call
        // cannot escape onPause or cancelAutoMatch.
        try {
            mModel.cancelMatch("V2").enqueue(new HttpCallback<BaseResponse<Void>>() {
                @Override
                public void onError(Call<BaseResponse<Void>> call, HttpError httpError) {
                    AppLogger.i(TAG, "cancelMatch,onError:" + httpError);
                }

                @Override
                public void onStart(Call<BaseResponse<Void>> call) {
                    AppLogger.i(TAG, "cancelMatch,onStart");
                }

                @Override
                public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> httpResponse) {
                    AppLogger.i(TAG, "cancelMatch,onSuccess:" + httpResponse.toString());
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The early return means repeated stop tokens send only one server cancel while auto match is
     * off.
     */
    public void cancelAutoMatch() {
        if (!autoMatch.getValue()) {
            return;
        }
        autoMatch.setValue(false);
        cancelMatch();
    }

    /**
     * Posts token_stop_quick_match, which this view model listens for itself, so firing it ends
     * auto match through cancelAutoMatch, then shows a toast.
     */
    private Runnable overTimeTask = () -> {
        EventBus.getDefault().sendNoMsg("token_stop_quick_match");
        ToastUtils.showShort(VideoChatApp.get(), 2131821114);
    };

    /**
     * Calling it again restarts the 60000 ms window instead of adding a second timer; cancelMatch
     * also removes it.
     */
    public void startOverTimeTask() {
        mHandler.removeCallbacks(overTimeTask);
        mHandler.postDelayed(overTimeTask, 1000 * 60);
    }

    /**
     * Reads selection, asset and index straight from the local data source for the random_click
     * event; a failure there is only logged.
     */
    private void onRandomMatchClick(RandomMatchEvent event) {
        startMatchEvent.setValue(true);
        try {
            EventParams eventParams = new EventParams(LocalDataSourceImpl.getInstance().getSelectPosition() + "", LocalDataSourceImpl.getInstance().getUserAsset(), LocalDataSourceImpl.getInstance().getRandomMatchIndex());
            EventTracker.getInstance().sendEvent("random_click", eventParams);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }
    }

    /**
     * Kept as one Runnable instance so removeCallbacks can find and remove the exact task that
     * postDelayed queued.
     */
    private Runnable autoMatchTask = QuickMatchViewModel.this::sendRandomMatchRequest;

    @Override
    public void onCreate() {
        super.onCreate();
        // Each handler is registered with this view model as owner. Both stop tokens end auto
        // match, the load-fail token restarts it with no delay, and the reward-dialog token pays
        // the reward and then preloads the next ad.
        EventBus.getDefault().register(this, RandomMatchEvent.class, RandomMatchEvent.class, this::onRandomMatchClick);
        EventBus.getDefault().register(this, "token_stop_random_match", new Action() {
            @Override
            public void call() {
                cancelAutoMatch();
            }
        });
        EventBus.getDefault().register(this, "token_stop_quick_match", new Action() {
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
        EventBus.getDefault().register(this, "token_show_reward_dialog", this::onRewardDialogConfirmed);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The config is read again on each resume, so later checks use values that were refreshed
        // while the screen was away.
        mUserConfig = getUserConfig();
        if (!isFirst) {
            // The 2000 ms passed here is a minimum delay; startRealMatchCheck uses the server
            // freeze time when that is longer.
            startRealMatchCheck(2_000);
        } else {
            isFirst = false;
        }
    }

    /**
     * While auto match is on, the gender guide comes before the reward ad, and a pending guide
     * drops any pending reward ad. The guide is emitted once per cycle and the check stops; when
     * genderGuideEvent is already true the check goes on. With auto match off, it falls through to
     * startMatch, which returns at once.
     */
    private void startRealMatchCheck(int loopTime) {
        if (autoMatch.getValue()) {
            boolean needGuide = UserPreferences.get().getNeedGenderGuide() > 0;
            if (needGuide && showRewardAd) {
                showRewardAd = false;
            }
            if (needGuide) {
                Boolean value = genderGuideEvent.getValue();
                if (value != null && value) {
                    //do nothing
                } else {
                    genderGuideEvent.setValue(true);
                    return;
                }
            }
            // The flag is consumed before the event so the ad is asked for only once; if a reward
            // ad is still marked as showing, matching waits for it to finish.
            if (showRewardAd) {
                showRewardAd = false;
                showRewardAdEvent.setValue(true);
                return;
            } else if (UserPreferences.get().isShowRewardAd()) {
                //wait user watch ad
                return;
            }
        }
        // The delay is the larger of the freeze time in milliseconds and loopTime: a freeze of 3
        // with loopTime 2000 gives 3000 ms, and a freeze of 0 with loopTime 0 gives 0.
        startMatch(Math.max(mModel.getUserConfig().getRandomMatchFreezeTime() * 1000, loopTime));
    }

    @Override
    public void onPause() {
        // Only the current cycle is cancelled; autoMatch stays true, so the next onResume restarts
        // matching.
        super.onPause();
        cancelMatch();
    }

    public boolean requestFirstDiscount() {
        if (mModel.hasRandomMatch()) {
            return true;
        }
        return false;
    }

    public void unlockRandomMatch() {
        // Rejects a second call while an unlock is RUNNING; every outcome below moves the event
        // out of RUNNING.
        if (unlockRandomMatchEvent.getValue() == LoadStatus.RUNNING) {
            return;
        }

        unlockRandomMatchEvent.setValue(LoadStatus.RUNNING);
        mModel.unlockRandomMatch("V1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<EmptyResponse>>() {
            @Override
            public void onError(Call<BaseResponse<EmptyResponse>> call, HttpError httpError) {
                super.onError(call, httpError);
                unlockRandomMatchEvent.setValue(LoadStatus.FAILURE);
            }

            @Override
            public void onStart(Call<BaseResponse<EmptyResponse>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<EmptyResponse>> call, BaseResponse<EmptyResponse> httpResponse) {
                // Code 0 counts as success; 20000 also fires unlockRandomMatchGoldNotEnough, and
                // any other code is a plain failure.
                if (httpResponse.getCode() == 0) {
                    unlockRandomMatchEvent.setValue(LoadStatus.SUCCESS);
                } else if (httpResponse.getCode() == 20000) {
                    unlockRandomMatchEvent.setValue(LoadStatus.FAILURE);
                    unlockRandomMatchGoldNotEnough.call();
                } else {
                    unlockRandomMatchEvent.setValue(LoadStatus.FAILURE);
                }
            }
        });
    }

    public void setSelectPosition(int value) {
        mModel.setSelectPosition(value);
    }

    public int getSelectPosition() {
        return mModel.getSelectPosition();
    }

    /**
     * Falls back to 4 when the setting is empty or not a number; for example, "6" gives 6 and
     * "abc" gives 4.
     */
    private int getNumberConsecutiveMatches() {
        if (TextUtils.isEmpty(mUserConfig.getNumberConsecutiveMatches())) {
            return 4;
        }
        try {
            return Integer.parseInt(mUserConfig.getNumberConsecutiveMatches());
        } catch (Exception ignore) {
        }
        return 4;
    }

    /**
     * Selection 2 sends no gender filter and needs no balance. Otherwise the balance is compared
     * with the VIP or the normal price: a balance of 50 against a price of 60 gives false.
     */
    public boolean  isMatchGoldEnough() {
        int position = mModel.getSelectPosition();
        if (position == 2) return true;

        int balance = mModel.getUserAsset();
        if (balance < (mModel.isVipUser() ? mModel.getVipGenderPrice() : mModel.getNormalGenderPrice())) {
            return false;
        }
        return true;
    }

    /**
     * Used after network errors; the 2000 ms gap keeps failing requests from repeating at once.
     */
    private void retryMatch() {
        startMatch(2_000);
    }

    public boolean isRandomGuideKeepShow() {
        return mModel.isRandomKeepGuideShow();
    }

    /**
     * Decides whether the next cycle shows a reward ad. VIP users, a missing config and a switch
     * other than "1" end it at once.
     */
    public void checkShowRewardAd() {
        if (mModel.isVipUser()) return;
        if (mUserConfig == null) return;
        String incentiveSwitch = mUserConfig.getIncentiveSwitchInMatch();
        if (!"1".equals(incentiveSwitch)) return;

        //激励视频 曝光次数
        int exposuresCount = mModel.getMatchRewardExposures();
        // The daily cap applies only when the last showing was today; with a cap of 10, a stored
        // count of 10 still continues and only 11 or more stops. On a new day the count starts
        // again at 0.
        if (DateUtil.isSameDay(mModel.getShowMatchRewardTime(), System.currentTimeMillis())) {
            if (exposuresCount > getMatchNumberRewardExposures()) return;
        } else {
            exposuresCount = 0;
            mModel.setMatchRewardExposures(0);
        }

        // 连续匹配几次，开始显示激励视频prob
        int showRewardCount = UserPreferences.get().getRewardBothCount();
        // The match counter is stored after each call; at the threshold (default 4) calls 1 to 3
        // only count, the 4th rolls the probability, and the counter is reset to 0 whether or not
        // the roll passes.
        UserPreferences.get().setRewardBothCount(++showRewardCount);
        if (showRewardCount >= getNumberConsecutiveMatches()) {
            boolean show = shouldRewardProbability();
            if (show) {
                showRewardAd = true;
                mModel.setShowMatchRewardTime(System.currentTimeMillis());
                mModel.setMatchRewardExposures(++exposuresCount);
            }
            UserPreferences.get().setRewardBothCount(0);
        }
    }

    /**
     * 激励视频展示的概率
     */
    private boolean shouldRewardProbability() {
        // nextInt(100) returns 0 to 99, so "30" passes about 30 times in 100, "0" or less never
        // passes, 100 or more always passes, and an empty or non-numeric value returns false.
        String rewardProbability = mUserConfig.getProbabilityIncentiveAdvertisingMatching();
        if (TextUtils.isEmpty(rewardProbability))
            return false;

        try {
            int probability = Integer.parseInt(rewardProbability);
            Random random = new Random();
            int randomValue = random.nextInt(100);
            return randomValue < probability;
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * The reward is paid before the next ad is preloaded, so a preload that gets skipped does not
     * affect the payout.
     */
    private void onRewardDialogConfirmed() {
        sendDiamondRewardSuccess();
        needToLoadRewardAd();
    }

    public void needToLoadRewardAd() {
        if (isVipUser()) return;
        UserConfigResponse configResponse = getUserConfig();
        if (configResponse == null) return;
        String needLoad = configResponse.getWhetherMatchInventoryPreloaded();
        // A preload happens only when the server switch is "1" and no reward ad is ready yet, so a
        // loaded ad is not loaded twice.
        if ("1".equals(needLoad) && !AdManager.getInstance().hasReadyRewardAd("YOUR_REWARD_AD_UNIT_ID")) {
            AdManager.getInstance().cacheRewardAd("YOUR_REWARD_AD_UNIT_ID", new AdLoadCallback() {
                @Override
                public void onLoaded() {
                    super.onLoaded();
                }

                @Override
                public void onFailed(boolean isLoad) {
                    super.onFailed(isLoad);
                }
            });
        }
    }

    public void getGenderPrice() {
        // Does nothing for users who are not logged in.
        if (!mModel.isUserLogin()) return;
        mModel.getGenderPrice2("V1", 0).enqueue(new HttpCallback<BaseResponse<CommodityResponse>>() {
            @Override
            public void onStart(Call<BaseResponse<CommodityResponse>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<CommodityResponse>> call, BaseResponse<CommodityResponse> httpResponse) {
                if (httpResponse != null && httpResponse.getCode() == 0) {
                    ArrayList<CommodityResponse.Data> data = httpResponse.getData().getResult();
                    if (data != null && data.size() > 0) {
                        // Labels are matched case-insensitively; an item labelled neither "normal"
                        // nor "vip" is ignored, yet priceFetched is still set for any non-empty
                        // list.
                        for (CommodityResponse.Data d : data) {
                            if ("normal".equalsIgnoreCase(d.getLabel())) {
                                mModel.setNormalGenderPrice(d.getValue());
                            } else if ("vip".equalsIgnoreCase(d.getLabel())) {
                                mModel.setVipGenderPrice(d.getValue());
                            }
                        }
                        priceFetched.setValue(true);
                    }
                }
            }
        });
    }

    /**
     * Observers of diamondReward get 0 when the configured amount is empty or not a number; with
     * no config loaded nothing is emitted.
     */
    public void sendDiamondRewardSuccess() {
        if (mUserConfig == null) return;
        String price = mUserConfig.getMatchingAdvertisingRewardsCoins();
        if (TextUtils.isEmpty(price)) {
            diamondReward.setValue(0);
            return;
        }

        try {
            int p = Integer.parseInt(price);
            sendVideoAdReward(p);
        } catch (Exception e) {
            diamondReward.setValue(0);
        }
    }

    public void sendVideoAdReward(final int p) {
        mModel.sendVideoAdReward().enqueue(new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onError(Call<BaseResponse<Void>> call, HttpError httpError) {
                super.onError(call, httpError);
                diamondReward.setValue(0);
            }

            @Override
            public void onStart(Call<BaseResponse<Void>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> httpResponse) {
                // The reward is added to the cached balance on the device: a balance of 120 plus
                // 30 is saved as 150 and 30 is emitted. A response that is not a success emits
                // nothing, while a network error emits 0.
                if (httpResponse.isSuccess()) {
                    int balance = mModel.getUserAsset();
                    balance += p;
                    mModel.saveUserAsset(balance);
                    diamondReward.setValue(p);
                }
            }
        });
    }

    /**
     * Unlike isMatchGoldEnough, selection 2 is not free here.
     */
    public boolean isBalanceEnough() {
        return mModel.getUserAsset() >= (mModel.isVipUser() ? mModel.getVipGenderPrice() : mModel.getNormalGenderPrice());
    }

    public boolean isBalanceEnoughFor4() {
        // The price is multiplied by 4, so a normal price of 60 needs a balance of at least 240.
        return mModel.getUserAsset() >= (mModel.isVipUser() ? mModel.getVipGenderPrice() : mModel.getNormalGenderPrice()) * 4;
    }

    /**
     * The range setting is read as "begin,end", and the result lies from begin up to end - 1; the
     * default gives 3000 to 3999. begin is assigned before end is parsed, so "3500,x" keeps begin
     * 3500 and the default end 4000.
     */
    public int getMatchingPeopleCount() {
        int begin = 3000, end = 4000;
        try {
            UserConfigResponse userConfigResponse = getUserConfig();
            String range = userConfigResponse.getQuickMatchPeopleRange();
            if (!TextUtils.isEmpty(range)) {
                String[] split = range.split(",");
                begin = Integer.parseInt(split[0]);
                end = Integer.parseInt(split[1]);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        Random random = new Random();
        return random.nextInt(end - begin) + begin;
    }

    public long getDiamondExpireTime() {
        return mModel.getDiamondExpireTime();
    }

    public boolean canClickGenderDialog() {
        // True only when the server value is exactly "1".
        return "1".equals(mModel.getUserConfig().getKukaGenderClicked());
    }

    public int getGenderSelectPosition() {
        return mModel.getSelectPosition();
    }

    public boolean showHistoryGuide() {
        return mModel.showHistoryGuide();
    }

    public void completeHistoryGuide() {
        mModel.completeHistoryGuide();
    }

    public void addHistoryGuide() {
        // Called after each successful match to add one to the history-guide counter and the
        // random-match count.
        mModel.addHistoryGuide(1);
        mModel.addRandomMatchCount();
    }

    public int getHistoryGuide() {
        return mModel.getHistoryGuide();
    }

    public int showFyberIcon() {
        return FyberManager.get().getFyberType(1);
    }

    private LiveData<UserInfoEntity> userInfoEntity;

    @NonNull
    public LiveData<Integer> getLiveAsset() {
        // Cached once found; when the repository has no source, an empty MutableLiveData keeps the
        // @NonNull promise.
        if (liveUserAsset != null) {
            return liveUserAsset;
        }
        liveUserAsset = mModel.getLiveUserAsset();
        if (liveUserAsset == null) {
            liveUserAsset = new MutableLiveData<>();
        }
        return liveUserAsset;
    }

    @NonNull
    public LiveData<UserInfoEntity> getUserInfoEntity() {
        if (userInfoEntity == null) {
            userInfoEntity = new MutableLiveData<>();
        }
        return userInfoEntity;
    }

    @NonNull
    public LiveData<VipStatusResponse> getVipLiveData() {
        if (vipLiveData == null) {
            vipLiveData = new MutableLiveData<>();
        }
        return vipLiveData;
    }

    public int getMatchNumberRewardExposures() {
        // Falls back to 10 when the cap is empty or not a number.
        if (TextUtils.isEmpty(mUserConfig.getMatchNumberRewardedExposures())) {
            return 10;
        }
        try {
            return Integer.parseInt(mUserConfig.getMatchNumberRewardedExposures());
        } catch (Exception ignore) {
        }
        return 10;
    }

    public int getMatchRewardExposures() {
        return mModel.getMatchRewardExposures();
    }

    public void startAutoMatch() {
        // Does nothing while auto match is already on. autoMatch has to be true before the check,
        // because startMatch returns when it is false.
        if (autoMatch.getValue()) {
            return;
        }
        autoMatch.setValue(true);
        startRealMatchCheck(0);
    }

    public void setHasGuideMatch(boolean hasGuideMatch) {
        this.hasGuideMatch = hasGuideMatch;
    }

    /**
     * Decides whether the gender guide is needed and stores the answer as 1 or 0, which
     * startRealMatchCheck reads. The match counter is increased on every call, even when a guide
     * is already pending and the method returns early.
     */
    public void checkGenderSwitchGuide() {
        int switchCount = UserPreferences.get().getGenderBothMaleCount();
        UserPreferences.get().setGenderBothMaleCount(++switchCount);
        if (UserPreferences.get().getNeedGenderGuide() > 0) return;
        //用户性别是否正确选中
        boolean isGenderChoiceTrigger;
        //匹配场景是否切换
        boolean isCheckSceneTrigger = false;
        //是否弹过性别引导弹窗
        boolean isClickThisKukaGender;
        //必定弹出
        boolean certainTrigger = false;
        //弹窗样式
        boolean isGanderGuideTrigger = false;
        //用户配置是否加载成功
        boolean isUserConfigResponse = false;

        UserInfoEntity user = getUserInfo();
        if (user != null) {
            // The gender condition holds when the user's gender equals the selected position or
            // when the selection is 2.
            isGenderChoiceTrigger = (user.getGender() == mModel.getSelectPosition() || getGenderSelectPosition() == 2);
        } else {
            isGenderChoiceTrigger = false;
        }

        UserConfigResponse userConfigResponse = getUserConfig();
        if (userConfigResponse != null) {
            isUserConfigResponse = true;
            //是不是弹过性别引导（服务端值）
            isClickThisKukaGender = !"0".equals(userConfigResponse.getKukaGenderClicked());
            //性别引导的场景值中选择用户
            String scene = userConfigResponse.getTriggerGenderSceneSelection();
            if (!TextUtils.isEmpty(scene)) {
                ArrayList<String> sceneArray = new ArrayList<>(Arrays.asList(scene.split(",")));
                // The scene condition needs "2" among the comma-separated scene values.
                isCheckSceneTrigger = sceneArray.stream().anyMatch(s -> "2".equalsIgnoreCase(s));
            }

            int numberOfGenderLeadMatches = userConfigResponse.getNumberOfGenderLeadMatches();
            // The lead count is capped at 100. With a count of 3, calls 1 and 2 fail the condition
            // and call 3 passes; a value of 0 or less always passes.
            if (numberOfGenderLeadMatches > 100) {
                numberOfGenderLeadMatches = 100;
            }
            if (numberOfGenderLeadMatches > 0) {
                certainTrigger = numberOfGenderLeadMatches <= switchCount;
                // After one guide has been chosen, the count no longer forces a guide, and the
                // counter restarts at 0.
                if (hasGuideMatch) {
                    certainTrigger = false;
                    UserPreferences.get().setGenderBothMaleCount(0); //重新计算
                }
            } else {
                certainTrigger = true;
            }
            // Only popup styles 1 and 2 allow the guide.
            switch (userConfigResponse.getGenderGuidePopupStyle()) {
                case 1:
                case 2:
                    isGanderGuideTrigger = true;
                    break;
                default:
                    isGanderGuideTrigger = false;
                    break;

            }
        } else {
            // These defaults never lead to a guide, because isUserConfigResponse stays false
            // without a config.
            isClickThisKukaGender = true;
            isCheckSceneTrigger = true;
            certainTrigger = true;
            isGanderGuideTrigger = true;
        }
        // All six conditions must hold; a loaded config is one of them.
        boolean isNeedGanderGuide = isClickThisKukaGender && isGenderChoiceTrigger && isCheckSceneTrigger && certainTrigger
                && isGanderGuideTrigger && isUserConfigResponse;
        if (isNeedGanderGuide) {
            // Choosing a guide sets hasGuideMatch and resets the counter, so later calls no longer
            // force a guide through the match count.
            hasGuideMatch = true;
            UserPreferences.get().setGenderBothMaleCount(0); //重新计算
        }

        UserPreferences.get().setNeedGanderGuide(isNeedGanderGuide ? 1 : 0);
    }
}
