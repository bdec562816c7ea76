/*
 * Backs the message screen: it exposes user info and VIP status from the repository, runs the
 * rewarded-ad diamond flow, decides when to show the notification-permission guide, and loads
 * moments and their unread-message count. Lifecycle hooks connect these parts. onResume marks the
 * chat as attached and re-checks the ad config, waiting 2.5 s when a rewarded ad was just shown.
 * onPause detaches, onCreate relays friend-deletion bus events into deleteEvent, and onDestroy
 * drops pending Handler callbacks. Network calls are bound to this view model's destruction and
 * report results by setting the public LiveData fields the UI observes.
 */
package com.quatelor.live.module.message;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleForeverLiveEvent;
import com.common.architecture.livedata.SingleLiveEvent;
import com.common.architecture.utils.NetworkUtils;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.db.database.AppRoomDatabase;
import com.quatelor.live.data.eventbus.DeleteFriendEvent;
import com.quatelor.live.data.source.http.request.AdConfigRequest;
import com.quatelor.live.data.source.http.response.AdConfigResponse;
import com.quatelor.live.data.source.http.response.AdRewardResponse;
import com.quatelor.live.data.source.http.response.MomentsIntegerResponse;
import com.quatelor.live.data.source.http.response.MomentsListResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppLogger;
import unnamed.BackgroundTask;
import unnamed.Call;
import unnamed.CollectionUtils;
import unnamed.ConversationInfo;
import unnamed.DeviceUtils;
import unnamed.EventBus;
import unnamed.FyberManager;
import unnamed.HttpCallback;
import unnamed.IMUserManager;
import unnamed.NotificationUtils;
import unnamed.ThreadUtils;
import unnamed.TimeFormatter;
import unnamed.TimeManager;

public class MessageViewModel extends CommonViewModel<DataRepository> {
  private static final String TAG = "MessageViewModel";

  /**
   * Binds the two LiveData fields to the repository's streams, so observers of the getters see
   * repository updates.
   */
  public MessageViewModel(@NonNull Application application, DataRepository model) {
    super(application, model);
    userInfoEntity = mModel.getLiveUserInfo();
    vipLiveData = mModel.getVipLiveResult();
  }

  /**
   * This constructor leaves userInfoEntity and vipLiveData null, so the getters below fall back to
   * empty placeholders.
   */
  public MessageViewModel(@NonNull Application application) {
    super(application);
  }

  private LiveData<UserInfoEntity> userInfoEntity;
  private LiveData<VipStatusResponse> vipLiveData;

  /**
   * Never returns null: when the field was not bound by the repository constructor, an empty
   * MutableLiveData is created once and reused on later calls.
   */
  @NonNull public LiveData<UserInfoEntity> getUserInfoEntity() {
    if (userInfoEntity == null) {
      userInfoEntity = new MutableLiveData<>();
    }
    return userInfoEntity;
  }


  @NonNull public LiveData<VipStatusResponse> getVipLiveData() {
    if (vipLiveData == null) {
      vipLiveData = new MutableLiveData<>();
    }
    return vipLiveData;
  }

  /**
   * Unlike getVipLiveData, this asks the repository on every call and has no placeholder fallback.
   */
  public LiveData<VipStatusResponse> getVipLiveResult() {
    return mModel.getVipLiveResult();
  }


  /**
   * Carries the delayed ad-config retries and post-ad checks; onDestroy removes all its pending
   * callbacks so none fire after teardown.
   */
  private Handler mHandler = new Handler();

  /**
   * Set to 1 when the server reports a reward that can be claimed, and to 0 after a failed claim.
   */
  public MutableLiveData<Integer> preloadDiamondReward = new MutableLiveData<>();
  public SingleForeverLiveEvent<AdRewardResponse> diamondReward =
      new SingleForeverLiveEvent<>();
  /**
   * Set by setRewardAdShowed and consumed by the next onResume only.
   */
  private boolean rewardAdShowed;
  /**
   * Only RUNNING blocks checkPreloadRewardDiamond, so after SUCCESS or FAILURE a new check is
   * allowed.
   */
  private LoadStatus adConfigLoadStatus = LoadStatus.IDLE;

  public MutableLiveData<MomentsListResponse> momentsEvent = new MutableLiveData<>();
  /**
   * Starts at 0 so getMomentMessagesCount reads 0 before the first fetch returns.
   */
  public MutableLiveData<Long> momentMessagesCount = new MutableLiveData<>(0L);

  public int getChargeChatPrice() {
    return mModel.getChargeChatPrice();
  }

  public int getChargeActiveType() {
    return mModel.getChargeActiveType();
  }

  /**
   * Avatars show exactly when the random-match show flag in the user config is off.
   */
  public boolean isShowAvatar() {
    return !mModel.getUserConfig().isMatchRandomShow();
  }

  public boolean isTestUser() {
    return mModel.isTestUser();
  }

  public boolean isVideoCallConfirmPrice() {
    return mModel.isVideoCallConfirmPrice();
  }

  /**
   * Fetches the ad config and raises preloadDiamondReward to 1 when the server result is true;
   * returns at once while an earlier request is still running.
   */
  public void checkPreloadRewardDiamond() {
    if (adConfigLoadStatus == LoadStatus.RUNNING) return;
    adConfigLoadStatus = LoadStatus.RUNNING;
    mModel.getAdConfig("V1")
        .bindUntilDestroy(this)
        .enqueue(new HttpCallback<BaseResponse<AdConfigResponse>>() {
          @Override public void onStart(Call<BaseResponse<AdConfigResponse>> call) {
          }

          @Override public void onSuccess(Call<BaseResponse<AdConfigResponse>> call,
              BaseResponse<AdConfigResponse> response) {
            if (response.isSuccess()) {
              if (response.getData() != null && response.getData().isResult()) {
                preloadDiamondReward.setValue(1);
              }
            }
            // Leaves RUNNING even for an unsuccessful or false response so later calls can fetch
            // again; preloadDiamondReward is not lowered here.
            adConfigLoadStatus = LoadStatus.SUCCESS;
          }

          @Override public void onError(Call<BaseResponse<AdConfigResponse>> call, HttpError error) {
            super.onError(call, error);
            // FAILURE is set before the retry is scheduled so the rerun passes the RUNNING guard;
            // while errors continue it repeats every 2 seconds until onDestroy clears the handler.
            adConfigLoadStatus = LoadStatus.FAILURE;
            // 失败后2秒重新拉取
            retry();
          }

          private void retry() {
            // this::reload is the callback's own method; it calls the outer
            // checkPreloadRewardDiamond, which builds a fresh request and callback.
            mHandler.postDelayed(this::reload, 2000);
          }

          private void reload() {
            checkPreloadRewardDiamond();
          }
        });
  }

  @Override public void onCreate() {
    super.onCreate();
    EventBus.getDefault().register(this, DeleteFriendEvent.class, DeleteFriendEvent.class,
        this::handleDeleteFriend);
  }

  /**
   * Passes the removed friend's uid on as a single event, so an observer handles each deletion
   * once.
   */
  private void handleDeleteFriend(DeleteFriendEvent event) {
    deleteEvent.setValue(event.getDeleteFriendUid());
  }

  @Override public void onDestroy() {
    super.onDestroy();
    mHandler.removeCallbacksAndMessages(null);
  }

  @Override public void onPause() {
    super.onPause();
    mModel.setChatAttach(false);
  }

  @Override public void onResume() {
    super.onResume();
    mModel.setChatAttach(true);
    // The flag is cleared first, so only the first resume after an ad waits 2.5 s; every other
    // resume checks immediately.
    if (rewardAdShowed) {
      rewardAdShowed = false;
      // 看过激励视频后，延迟查询奖励预加载状态
      mHandler.postDelayed(this::checkPreloadRewardDiamond, 2500);
    } else {
      checkPreloadRewardDiamond();
    }
  }

  public void setRewardAdShowed() {
    this.rewardAdShowed = true;
  }

  /**
   * Claims the reward for this device's UUID; on a successful response with data it updates
   * availability, adds the gold to the stored asset and emits diamondReward.
   */
  public void sendDiamondRewardSuccess() {
    mModel.getAdReward("V1", new AdConfigRequest(DeviceUtils.getUUID()))
        .bindUntilDestroy(this)
        .enqueue(new HttpCallback<BaseResponse<AdRewardResponse>>() {
          @Override public void onStart(Call<BaseResponse<AdRewardResponse>> call) {
          }

          @Override public void onSuccess(Call<BaseResponse<AdRewardResponse>> call,
              BaseResponse<AdRewardResponse> response) {
            if (response.isSuccess() && response.getData() != null) {
              // A positive count means another reward is still available, so the preload flag
              // stays at 1.
              if (response.getData().getCount() > 0) {
                preloadDiamondReward.setValue(1);
              }
              // 把奖励的钻石累加到用户资产
              mModel.saveUserAsset(mModel.getUserAsset() + response.getData().getGold());
              diamondReward.setValue(response.getData());
            }
          }

          @Override
          public void onError(Call<BaseResponse<AdRewardResponse>> call, HttpError error) {
            super.onError(call, error);
            // Hides the reward first; the following re-check sets it back to 1 if the server still
            // offers one.
            preloadDiamondReward.setValue(0);
            checkPreloadRewardDiamond();
          }
        });
  }

  public int getImAdBannerClickLimit() {
    return mModel.getImAdBannerClickLimit();
  }

  public int getImAdBannerClickShowRate() {
    return mModel.getImAdBannerClickShowRate();
  }

  public int getImAdRewardedClickLimit() {
    return mModel.getImAdRewardedClickLimit();
  }

  public void setLastShowDotTime(long time) {
    mModel.setLastShowDotTime(time);
  }

  public int showFyberIcon() {
    return FyberManager.get().getFyberType(2);
  }

  public long getLastShowDotTime() {
    return mModel.getLastShowDotTime();
  }

  /**
   * Returns true when the notification guide should show now and records that showing; false when
   * notifications are already on or the show count has reached its maximum.
   */
  public boolean checkNotifyGuide() {
    final boolean notificationEnabled = NotificationUtils.isNotificationEnabled(
        VideoChatApp.get());
    if (notificationEnabled) return false;

    final int showedCount = mModel.getNotificationGuideShowCount();
    if (showedCount >= mModel.getNotificationOpenGuideMaxCount()) return false;

    long lastShowTime = mModel.getNotificationGuideShowTime();
    int intervalDays = mModel.getNotificationOpenGuideDays();

    boolean canShow = true;
    // The day interval only applies once a showing was recorded, so the first guide appears as
    // soon as notifications are off and the cap allows it.
    if (showedCount > 0 && lastShowTime > 0) {
      // 距离上次引导间隔小于间隔天数，则不弹引导
      long now = TimeFormatter.getStartTime(TimeManager.get().getRealTime()).getTime();
      long lastEventTime = TimeFormatter.getStartTime(lastShowTime).getTime();
      // Integer division gives whole days: with an interval of 3, a gap of 2.9 days yields 2 and
      // blocks the guide, while a gap of exactly 3 days yields 3 and allows it.
      if ((now - lastEventTime) / 86400000L < intervalDays) {
        canShow = false;
      }
    }

    // Count and time are written only when returning true, so a true result already counts as
    // shown and the caller should display the guide.
    if (canShow) {
      mModel.setNotificationGuideShowCount(showedCount + 1);
      mModel.setNotificationGuideShowTime(TimeManager.get().getRealTime());
    }
    return canShow;
  }

  /**
   * Requests the first page of 10 moments, but only when the moments switch is on and the network
   * is connected.
   */
  public void fetchMoments() {
    if (!isMomentsOn()) return;

    if (!NetworkUtils.isConnected()) {
      return;
    }
    mModel.getUserMomentsList(1, 10).bindUntilDestroy(this)
        .enqueue(new HttpCallback<BaseResponse<MomentsListResponse>>() {
          @Override public void onStart(Call<BaseResponse<MomentsListResponse>> call) {
          }

          @Override public void onSuccess(Call<BaseResponse<MomentsListResponse>> call,
              BaseResponse<MomentsListResponse> response) {
            MomentsListResponse data = response.getData();
            if (data != null) {
              // Sorting and the database insert run on a worker thread, which is why saveMoments
              // publishes with postValue.
              ThreadUtils.execute(() -> saveMoments(data));
            } else {
              // Without data, the last saved moment is shown as a one-item list; onError uses the
              // same fallback.
              MomentsListResponse.Moment moment = mModel.getNewMoment();
              if (moment != null) {
                MomentsListResponse newMoments = new MomentsListResponse();
                newMoments.setList(new ArrayList<>());
                newMoments.getList().add(moment);
                momentsEvent.setValue(newMoments);
              }
            }
          }

          private void saveMoments(MomentsListResponse data) {
            if (CollectionUtils.notEmptyCollection(data.getList())) {
              // Sorts by Moment's natural order; the first element after sorting is the one saved
              // as newest below.
              Collections.sort(data.getList());
              // Gives each moment a distinct, descending local time in sorted order: with three
              // moments and a clock of 1000 they get 1000, 999 and 998.
              long timeline = System.currentTimeMillis();
              for (MomentsListResponse.Moment moment : data.getList()) {
                moment.setLocalTime(timeline);
                timeline--;
              }
              AppRoomDatabase.getDatabase().userMomentDao().insert(data.getList());

              // A null or empty list skips this block, leaving momentsEvent and the saved moment
              // unchanged.
              momentsEvent.postValue(data);
              // 保存最新的Moment
              mModel.setNewMoment(data.getList().get(0));
            }
          }

          @Override public void onError(Call<BaseResponse<MomentsListResponse>> call,
              HttpError error) {
            MomentsListResponse.Moment moment = mModel.getNewMoment();
            if (moment != null) {
              MomentsListResponse newMoments = new MomentsListResponse();
              newMoments.setList(new ArrayList<>());
              newMoments.getList().add(moment);
              momentsEvent.setValue(newMoments);
            }
          }
        });
  }

  public boolean isMomentsOn() {
    // Only the exact value 1 turns moments on.
    return mModel.getUserConfig().getMomentsSwitch() == 1;
  }

  public long getLatestMomentsTime() {
    return mModel.getLatestMomentsTime();
  }

  public void getMomentsMessageCount() {
    mModel.getMomentsMessageCount().bindUntilDestroy(this)
        .enqueue(new HttpCallback<BaseResponse<MomentsIntegerResponse>>() {
          @Override public void onStart(Call<BaseResponse<MomentsIntegerResponse>> call) {
          }

          @Override public void onSuccess(Call<BaseResponse<MomentsIntegerResponse>> call,
              BaseResponse<MomentsIntegerResponse> response) {
            MomentsIntegerResponse data = response.getData();
            if (data != null) {
              // There is no error handler, so on failure the count keeps its previous value.
              momentMessagesCount.setValue(data.getResult());
            }
          }
        });
  }

  public void deleteMomentsMessages() {
    mModel.deleteMomentsMessages().bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<Void>>() {
      @Override public void onStart(Call<BaseResponse<Void>> call) {
      }

      @Override public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
        if (response != null) {
          // The local count is reset only after the server call returns a response.
          momentMessagesCount.setValue(0L);
        }
      }
    });
  }

  public long getMomentMessagesCount() {
    Long value = momentMessagesCount.getValue();
    return value != null ? value : 0;
  }

  public SingleLiveEvent<Long> deleteEvent = new SingleLiveEvent<>();

  /**
   * Looks up the IM user for the conversation on a worker thread, then publishes a ChatTarget on
   * success.
   */
  public void startConversation(ConversationInfo info) {
    ThreadUtils.execute(new BackgroundTask<IMUser>() {
      @Override public void onFail(Throwable error) {
        super.onFail(error);
        AppLogger.w(MessageViewModel.TAG, "query user fail:" + error);
      }

      @Override public IMUser doInBackground() {
        return IMUserManager.getInstance().queryUser(info.userId);
      }

      @Override public void onSuccess(IMUser imUser) {
        if (imUser != null) {
          chatIMUser.setValue(new ChatTarget(info, imUser));
          // Active observers receive the target and then null right away, so a later observer
          // never gets a stale target; observers must ignore null.
          chatIMUser.setValue(null);
        } else {
          // When the user cannot be found, a payload-free "REFRESH_LANGUAGE_EVENT" is sent on the
          // bus and a warning is logged.
          EventBus.getDefault().sendNoMsg("REFRESH_LANGUAGE_EVENT");
          AppLogger.w(MessageViewModel.TAG, "invalid user(user is null)");
        }
      }
    });
  }

  public MutableLiveData<ChatTarget> chatIMUser = new MutableLiveData<>();

  /**
   * Pairs a conversation with its resolved IM user for whoever opens the chat.
   */
  public static class ChatTarget {
    public ConversationInfo conversation;
    public IMUser imUser;

    public ChatTarget(ConversationInfo conversation, IMUser imUser) {
      this.conversation = conversation;
      this.imUser = imUser;
    }
  }
}
