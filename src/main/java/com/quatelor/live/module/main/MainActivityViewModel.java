/*
 * Backs the main screen: onCreate signs into IM, registers IM and event-bus listeners, and
 * enqueues requests that load ad, match, banner, rewarded-video and VIP discount settings into the
 * repository mModel. Results reach the UI through the public LiveData and SingleLiveEvent fields,
 * and reward results are rebroadcast on the event bus. The award countdown is shared by the IM
 * handler, getAward and receiveAward through the stored expire and show times plus
 * AwardTimerManager. fetchVipDiscountConfig must fill vipDiscountConfig before scene triggers
 * reach fetchVipDiscountPopup, which keeps a pending popup until showVipDiscountDialog may emit
 * it.
 */
package com.quatelor.live.module.main;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.common.architecture.utils.DateUtil;
import com.google.gson.Gson;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.AppViewModel;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.IMViewModel;
import com.quatelor.live.data.eventbus.BigShopAdEvent;
import com.quatelor.live.data.eventbus.FyberAdEvent;
import com.quatelor.live.data.eventbus.FyberAdRewordEvent;
import com.quatelor.live.data.eventbus.InterstitialAdEvent;
import com.quatelor.live.data.eventbus.VipDiscountEvent;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.request.BigShopRequest;
import com.quatelor.live.data.source.http.request.FyberAdConfigRequest;
import com.quatelor.live.data.source.http.request.FyberAdConfigResponse;
import com.quatelor.live.data.source.http.request.UpdateUserInfoRequest;
import com.quatelor.live.data.source.http.response.AdConfigSceneResponse;
import com.quatelor.live.data.source.http.response.AdRewardResponse;
import com.quatelor.live.data.source.http.response.AppVersionResponse;
import com.quatelor.live.data.source.http.response.AwardResponse;
import com.quatelor.live.data.source.http.response.BannerResponse;
import com.quatelor.live.data.source.http.response.BaseUserInfoEntity;
import com.quatelor.live.data.source.http.response.BigShopAdResponse;
import com.quatelor.live.data.source.http.response.GetAwardResponse;
import com.quatelor.live.data.source.http.response.GetFirstDiscountResponse;
import com.quatelor.live.data.source.http.response.MatchStrategyResponse;
import com.quatelor.live.data.source.http.response.PostFirstDiscountResponse;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.http.response.VipDiscountConfigResponse;
import com.quatelor.live.data.source.http.response.VipDiscountPopupResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.module.common.mvvm.CommonViewModel;
import com.quatelor.live.module.pay.event.PayResultEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.AnalyticsUtils;
import unnamed.AdShowTracker;
import unnamed.AwardTimerManager;
import unnamed.BannerManager;
import unnamed.Action;
import unnamed.CallManager;
import unnamed.CollectionUtils;
import unnamed.DiamondAwardEvent;
import unnamed.DipUtils;
import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.HomePageChecker;
import unnamed.HttpCallback;
import unnamed.IMDiamondMsgHandler;
import unnamed.IMHandlerManager;
import unnamed.LogUtils;
import unnamed.NotificationUtils;
import unnamed.OverlayPermissionUtils;
import unnamed.PushDialogManager;
import unnamed.StringMapTypeToken;
import unnamed.SystemUtils;
import unnamed.TimeFormatter;
import unnamed.TimeManager;
import unnamed.TopicManager;
import unnamed.UserPropertyManager;
import unnamed.VipDiscountManager;
import unnamed.VipRewardManager;
import unnamed.Call;

public class MainActivityViewModel extends CommonViewModel<DataRepository> {
    private static final String TAG = "MainActivityViewModel";
    /**
     * Set to 0 when the match page shows or the main tab hides, and to 1 when the match page hides
     * or the main tab shows; -1 means no such token has arrived since creation.
     */
    public MutableLiveData<Integer> showController = new MutableLiveData<>(-1);
    /**
     * Only ever moves from false to true, on token_login_out, so the isLoginOut() method that
     * unboxes it never sees null.
     */
    public MutableLiveData<Boolean> isLoginOut = new MutableLiveData<>(false);
    public SingleLiveEvent<AppVersionResponse> appVersionData = new SingleLiveEvent<>();
    /**
     * Carries a freshly fetched award when getAward runs with isFirst false; the first-time path
     * goes out as a DiamondAwardEvent instead.
     */
    public SingleLiveEvent<GetAwardResponse> awardResponseData = new SingleLiveEvent<>();
    /**
     * Holds the popup style chosen by showGenderDialog, which only ever posts 1 or 2 here.
     */
    public SingleLiveEvent<Integer> shouldShowGenderDialog = new SingleLiveEvent<>();
    /**
     * Posted with true whenever showGenderDialog decides the gender popup should not appear, so
     * the caller can move on to its next dialog.
     */
    public SingleLiveEvent<Boolean> showNextDialogEvent = new SingleLiveEvent<>();
    /**
     * Posted by getAward when no award could be obtained and the caller asked for the gender
     * dialog as a fallback.
     */
    public SingleLiveEvent<Boolean> showGenderDialogEvent = new SingleLiveEvent<>();
    /**
     * Guards getAward against overlapping award requests; set before the request and cleared in
     * both onSuccess and onError.
     */
    private boolean isRequestAward;
    /**
     * Same guard for requestPostFirstDiscount: a second call while one post is pending returns at
     * once.
     */
    private boolean isRequestFirstDiscount;
    /**
     * requestGetFirstDiscount posts here when isUpdate is false and to mUpdateDiscountResponse
     * when it is true.
     */
    public SingleLiveEvent<GetFirstDiscountResponse> mGetDiscountResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<GetFirstDiscountResponse> mUpdateDiscountResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<PostFirstDiscountResponse> mPostDiscountResponse = new SingleLiveEvent<>();
    /**
     * Emits the popup that showVipDiscountDialog has cleared for display; the stored pending popup
     * is nulled right after.
     */
    public SingleLiveEvent<VipDiscountPopupResponse> showVipDiscountDialog = new SingleLiveEvent<>();
    /**
     * Told to reload when the IM layer reports a VIP expiry.
     */
    public SingleLiveEvent<Boolean> reloadShopList = new SingleLiveEvent<>();
    /** The diamonds of a claimed award. */
    public SingleLiveEvent<Long> awardReceivedEvent = new SingleLiveEvent<>();

    /**
     * Static flag reset to false on every onCreate of this ViewModel.
     */
    public static boolean REGISTER_ENTER = false;

    /**
     * 弹窗配置信息，全量的配置信息，不管弹窗有没有被展示
     */
    private VipDiscountConfigResponse vipDiscountConfig;
    /**
     * 弹窗内容，每次展示都实时请求
     */
    private VipDiscountPopupResponse vipDiscountPopup;

    /**
     * Receives award and VIP pushes from the IM layer; added in onCreate and removed in onDestroy.
     */
    private final IMDiamondMsgHandler liveVideoMsgHandler = new IMDiamondMsgHandler() {

        //服务器倒计时消息
        @Override
        public void onMessageCountDown(IMMessage message) {
            // Both award callbacks turn nextTime, an absolute server time, into a remaining
            // duration. Example: nextTime equal to app time plus 300000 gives toLong 300000, a
            // five-minute countdown. Storing that duration with the local show time lets getAward
            // rebuild the remaining time later from the cache.
            GetAwardResponse IMAwardResponse = getIMAwardResponse(message);
            if (IMAwardResponse != null) {
                long nextTime = IMAwardResponse.getNextTime();
                // Pushes with no nextTime, or a zero or negative one, are ignored, leaving any
                // running countdown untouched.
                if (nextTime > 0) {
                    long toLong = nextTime - TimeFormatter.getAppCurrentTime();
                    mModel.setDiamondExpireTime(toLong);
                    AwardTimerManager.get().initTimer(toLong);
                    mModel.setDiamondShowTime(System.currentTimeMillis());
                }
            }
        }

        //接收到消息
        @Override
        public void onMessageReceived(IMMessage message) {
            GetAwardResponse IMAwardResponse = getIMAwardResponse(message);
            if (IMAwardResponse != null) {
                long nextTime = IMAwardResponse.getNextTime();
                if (nextTime > 0) {
                    long toLong = nextTime - TimeFormatter.getAppCurrentTime();
                    mModel.setDiamondExpireTime(toLong);
                    mModel.setDiamondShowTime(System.currentTimeMillis());
                    AwardTimerManager.get().initTimer(toLong);
                    // Unlike the countdown push, a received message also broadcasts the award so
                    // listeners can present it.
                    EventBus.getDefault().send(new DiamondAwardEvent(IMAwardResponse), DiamondAwardEvent.class);
                }
            }
        }

        // On a VIP expiry push, asks for a user-info refresh through the event bus and tells
        // observers of reloadShopList to reload.
        @Override
        public void onVipMessageExpired(IMMessage message) {
            EventBus.getDefault().sendNoMsg("token_get_user_info");
            EventBus.getDefault().sendNoMsg("token_get_user_info");
            reloadShopList.setValue(true);
        }

        @Override
        public void onVipMessageReceived(IMMessage message) {
            // Hands the push to VipRewardManager with no callback, so its outcome is not observed
            // here.
            VipRewardManager.getVipDailyReward(message,null);
        }
    };

    public MainActivityViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    public MainActivityViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Event-bus bridge: a non-null FyberAdEvent triggers a reward claim for its scene; a null
     * event is dropped.
     */
    private void handleFyberAdEvent(FyberAdEvent event) {
        if (event != null) {
            getFyberAdReward(event.getScene());
        }
    }

    /**
     * A non-null BigShopAdEvent triggers a store reward claim for its ad id; a null event is
     * dropped.
     */
    private void handleBigShopAdEvent(BigShopAdEvent event) {
        if (event != null) {
            getBigShopReward(event.getAdId());
        }
    }

    /**
     * Reads the stored attribution JSON and forwards it to EventTracker. Empty storage returns
     * early and malformed JSON is only logged. Runs from initAnalyticsStats and again on
     * token_af_first_attribute, so attribution that arrives late is still passed on.
     */
    private void checkSendAdProperty() {
        String attribute = mModel.getAfAttribute();
        if (TextUtils.isEmpty(attribute)) {
            return;
        }
        try {
            // Parsed into a raw Map with no type token, so Gson gives its default types, with JSON
            // numbers arriving as Double.
            Map map = new Gson().fromJson(attribute, Map.class);
            EventTracker.getInstance().checkSendAfProperty(map);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * After a purchase result that is not VIP, re-fetches the ad and rewarded-video configs and
     * asks other components, by token, to reload app and user config.
     */
    private void handlePayResultEvent(PayResultEvent event) {
        if (!event.isVip()) {//如果是vip用户就先不刷新了
            fetchAdConfigScene();
            fetchFyberAdConfigScene();
            EventBus.getDefault().sendNoMsg("token_get_app_config");
            EventBus.getDefault().sendNoMsg("token_update_user_config");
        }
    }

    /**
     * Only a successful response is stored, and the three cache flags are read after that store; a
     * failed call keeps the config saved earlier and preloads nothing.
     */
    private void fetchAdConfigScene() {
        mModel.getAdConfigScene("V1")
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<AdConfigSceneResponse>>() {

                    @Override
                    public void onStart(Call<BaseResponse<AdConfigSceneResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<AdConfigSceneResponse>> call, BaseResponse<AdConfigSceneResponse> data) {
                        if (data.isSuccess()) {
                            mModel.setAdConfigScene(data.getData());
                            // isInterstitialCacheAdEnable is true when either the profile or the
                            // VIP interstitial cache flag is on.
                            if (isInterstitialCacheAdEnable()) {
                                AdManager.getInstance().cacheInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
                            }
                            if (mModel.isRandomMatchAdCacheEnable()) {
                                AdManager.getInstance().cacheNativeAd("YOUR_NATIVE_AD_UNIT_ID");
                            }
                            if (mModel.isMessageAdCacheEnable()) {
                                AdManager.getInstance().cacheNativeBannerAd("YOUR_NATIVE_BANNER_AD_UNIT_ID", 0);
                            }
                        }
                    }
                });
    }

    /**
     * Needs a logged-in user for the uid. On success the config is cached locally before
     * token_big_shop_rv_config_success is sent, so listeners can read the saved copy when the
     * token arrives.
     */
    private void fetchBigShopRVConfig() {
        BaseUserInfoEntity userInfoEntity = mModel.getUserInfo();
        if (userInfoEntity == null) {
            return;
        }
        mModel.getBigShop("V1", userInfoEntity.getUid()).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<BigShopAdResponse>>() {
            @Override
            public void onError(Call<BaseResponse<BigShopAdResponse>> call, HttpError error) {
                super.onError(call, error);
            }

            @Override
            public void onStart(Call<BaseResponse<BigShopAdResponse>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<BigShopAdResponse>> call, BaseResponse<BigShopAdResponse> data) {
                if (data.isSuccess()) {
                    //缓存一份配置到本地
                    LocalDataSourceImpl.getInstance().saveBigShopRVConfig(data.getData());
                    EventBus.getDefault().sendNoMsg("token_big_shop_rv_config_success");
                }
            }
        });
    }

    /**
     * A non-empty result list stores the config and the daily limits. token_get_fyber_config_end
     * goes out for every successful response, even an empty one, but not for a failed status or an
     * error.
     */
    private void fetchFyberAdConfigScene() {
        BaseUserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            return;
        }
        mModel.getFyberAdConfig("V1", userInfoEntity.getUid())
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<FyberAdConfigResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<FyberAdConfigResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<FyberAdConfigResponse>> call, BaseResponse<FyberAdConfigResponse> data) {
                        if (data.isSuccess()) {
                            FyberAdConfigResponse result = data.getData();
                            if (result != null) {
                                ArrayList<FyberAdConfigResponse.FyberAdConfigData> list = result.getResult();
                                if (list != null && list.size() > 0) {
                                    // Daily reset example: a stamp from yesterday with a count of
                                    // 5 becomes count 0 with today's stamp; a second fetch later
                                    // today keeps the count, since the stamp is already today.
                                    long displayTime = mModel.getFyberAdConfigUpdateTime();
                                    //如果显示时间为 0 ，就表示第一次请求到配置，设置一下这个值，不管它是不是每天更新的
                                    if (displayTime == 0 || !DateUtil.isSameDay(displayTime, TimeManager.get().getRealTime())) {
                                        //重置展示次数
                                        mModel.setFyberAdConfigRVCount(0);
                                        mModel.setFyberAdConfigUpdateTime(TimeManager.get().getRealTime());
                                    }
                                    mModel.setFyberAdConfigScene(data.getData());
                                    //取出最大奖励次数
                                    FyberAdConfigResponse.FyberAdConfigData configData = list.get(0);
                                    mModel.setFyberAdConfigMaxRVCount(configData.getRewardCount());
                                }
                            }
                            //该tag用于标识请求完成
                            EventBus.getDefault().sendNoMsg("token_get_fyber_config_end");
                        }
                    }
                });
    }


    /**
     * Caches the match strategy only when the response succeeds and carries data; errors are just
     * logged, leaving any earlier cache in place.
     */
    private void fetchMatchStrategy() {
        mModel.getMatchStrategy("V1")
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<MatchStrategyResponse>>() {

                    @Override
                    public void onStart(Call<BaseResponse<MatchStrategyResponse>> call) {
                        LogUtils.d(TAG, "onStart");
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<MatchStrategyResponse>> call, BaseResponse<MatchStrategyResponse> data) {
                        LogUtils.d(TAG, "onSuccess:" + data);
                        if (data.isSuccess()) {
                            if (data.getData() != null) {
                                mModel.setMatchStrategyCache(data.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<MatchStrategyResponse>> call, HttpError error) {
                        super.onError(call, error);
                        LogUtils.d(TAG, "fetchMatchStrategy:" + error);
                    }
                });
    }

    /**
     * Starts the VIP discount flow: per-scene pop counts reset on a new day, the update time is
     * stamped before the request, then a successful response fills vipDiscountConfig and starts
     * VipDiscountManager's timer and scene listener, whose triggers call fetchVipDiscountPopup.
     */
    private void fetchVipDiscountConfig() {
        // vip用户不弹窗
        if (mModel.isVipUser()) {
            return;
        }
        // Example: last stamp yesterday, so the pop times are reset; a later fetch the same day
        // leaves them, because the stamp below has already moved to today, even if that request
        // then fails.
        long lastUpdateTime = mModel.getVipDiscountConfigUpdateTime();
        if (!DateUtil.isSameDay(lastUpdateTime, System.currentTimeMillis())) {
            // 如果不是同一天，重置展示次数
            mModel.resetVipDiscountPopTimes();
        }
        // 记录配置更新时间
        mModel.setVipDiscountConfigUpdateTime(System.currentTimeMillis());

        mModel.getVipDiscountConfig()
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<VipDiscountConfigResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<VipDiscountConfigResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<VipDiscountConfigResponse>> call, BaseResponse<VipDiscountConfigResponse> data) {
                        if (data.isSuccess() && data.getData() != null) {
                            vipDiscountConfig = data.getData();
                            // 清除下发配置中被删除了场景的本地保存的数据
                            mModel.clearVipDiscountRemovedConfigs(vipDiscountConfig);

                            // 注册场景触发监听
                            if (vipDiscountConfig != null && vipDiscountConfig.getSceneConfigs() != null && vipDiscountConfig.getSceneConfigs().size() > 0) {
                                // The timer and listener start only when the config has at least
                                // one scene; with none, this fetch sets up no scene trigger.
                                VipDiscountManager.get().initTimer(vipDiscountConfig.getEdTimeUpperLimit(), vipDiscountConfig.getBootAppConfigs());
                                VipDiscountManager.get().setOnSceneTriggeredListener((scene, time) -> {
                                    onSceneTriggered(scene, time);
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<VipDiscountConfigResponse>> call, HttpError error) {
                        super.onError(call, error);
                    }

                    private void onSceneTriggered(String scene, int time) {
                        fetchVipDiscountPopup(scene, time);
                    }
                });
    }

    /**
     * Every refusal, whether a VIP user, no config, an unknown scene, reached limits, a failed
     * response or an error, ends the same way: BOOT_APP moves VipDiscountManager to its next
     * scene, AFTER_BUY_VIP sends an InterstitialAdEvent for scene 2 instead, and other scenes just
     * stop.
     */
    private void fetchVipDiscountPopup(String scene, int time) {
        // vip用户不弹窗
        if (mModel.isVipUser() || vipDiscountConfig == null || !vipDiscountConfig.hasSceneConfig(scene, time)) {
            // 轮询到下个场景
            if ("BOOT_APP".equals(scene)) {
                VipDiscountManager.get().pollNextScene();
            }
            if ("AFTER_BUY_VIP".equals(scene)) {
                // Scene 2 is the value isInterstitialAdEnable tests against the VIP interstitial
                // flag.
                EventBus.getDefault().send(new InterstitialAdEvent(2), InterstitialAdEvent.class);
            }
            return;
        }

        // Limits are checked before the request so a refused scene costs no network call;
        // showVipDiscountDialog checks them again before display.
        if (!isVipDiscountAllowed(scene, time)) {
            // 轮询到下个场景
            if ("BOOT_APP".equals(scene)) {
                VipDiscountManager.get().pollNextScene();
            }
            if ("AFTER_BUY_VIP".equals(scene)) {
                EventBus.getDefault().send(new InterstitialAdEvent(2), InterstitialAdEvent.class);
            }
            return;
        }
        mModel.getVipDiscountPopup()
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<VipDiscountPopupResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<VipDiscountPopupResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<VipDiscountPopupResponse>> call, BaseResponse<VipDiscountPopupResponse> data) {
                        if (data.isSuccess() && data.getData() != null) {
                            vipDiscountPopup = data.getData();
                            if (vipDiscountPopup != null) {
                                // Scene and live time are stored on the popup because
                                // showVipDiscountDialog re-checks the limits for them, possibly
                                // later, when it finally emits.
                                vipDiscountPopup.currentScene = scene;
                                vipDiscountPopup.currentLiveTime = time;
                                showVipDiscountDialog();
                            }
                        } else {
                            if ("BOOT_APP".equals(scene)) {
                                VipDiscountManager.get().pollNextScene();
                            }
                            if ("AFTER_BUY_VIP".equals(scene)) {
                                EventBus.getDefault().send(new InterstitialAdEvent(2), InterstitialAdEvent.class);
                            }
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<VipDiscountPopupResponse>> call, HttpError error) {
                        super.onError(call, error);

                        if ("BOOT_APP".equals(scene)) {
                            VipDiscountManager.get().pollNextScene();
                        }
                        if ("AFTER_BUY_VIP".equals(scene)) {
                            EventBus.getDefault().send(new InterstitialAdEvent(2), InterstitialAdEvent.class);
                        }
                    }
                });
    }

    /**
     * Reached on token_vip_discount_allowed: retries a popup that showVipDiscountDialog left
     * pending because a higher-priority page or a rewarded video was showing.
     */
    private void onVipDiscountAllowed() {
        // 特价弹窗允许展示时，尝试展示待展示的弹窗
        showVipDiscountDialog();
    }


    /**
     * Applies the cached banner at once, then fetches a fresh one. The fresh response reaches
     * BannerManager and token_banner_update only when nothing was cached; otherwise it is just
     * saved. Example: first launch with no cache shows and announces it now, later launches show
     * the cache and store the new copy for the next launch.
     */
    private void getBanner() {
        BaseUserInfoEntity userInfo = getUserInfo();
        if (userInfo == null) {
            return;
        }
        BannerResponse bannerResponse = mModel.getBannerData();
        if (bannerResponse != null) {
            BannerManager.getInstance().setBanner(bannerResponse);
        }
        mModel.getBanner("V1", userInfo.getUid())
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<BannerResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<BannerResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<BannerResponse>> call, BaseResponse<BannerResponse> data) {
                        if (data.isOk()) {
                            BannerResponse response = data.getData();
                            BannerResponse oldBannerResponse = mModel.getBannerData();
                            if (oldBannerResponse == null) {
                                BannerManager.getInstance().setBanner(response);
                                EventBus.getDefault().sendNoMsg("token_banner_update");
                            }
                            mModel.setBannerData(response);
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<BannerResponse>> call, HttpError error) {
                        super.onError(call, error);
                    }
                });
    }

    /**
     * Only a positive gold amount is tracked and rebroadcast as FyberAdRewordEvent; unlike
     * getFyberAdReward, the locally stored watched count is not touched.
     */
    private void getBigShopReward(int adId) {
        if (mModel.getUserInfo() == null) {
            return;
        }
        mModel.getBigShopReward("V1", new BigShopRequest(adId)).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<AdRewardResponse>>() {
                    @Override
                    public void onError(Call<BaseResponse<AdRewardResponse>> call, HttpError error) {
                        super.onError(call, error);
                    }

                    @Override
                    public void onStart(Call<BaseResponse<AdRewardResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<AdRewardResponse>> call, BaseResponse<AdRewardResponse> data) {
                        if (data.isSuccess() && data.getData() != null) {
                            AdRewardResponse result = data.getData();
                            if (result != null) {
                                if (result.getGold() > 0) {
                                    try{
                                        JSONObject properties = new JSONObject();
                                        properties.put("diamond_receive", result.getGold());
                                        EventTracker.getInstance().sendEvent("store_rv_reward_click",properties);
                                    } catch (Exception e) {
                                        LogUtils.e(EventTracker.TAG, e);
                                    }
                                    EventBus.getDefault().send(new FyberAdRewordEvent(result.getGold()), FyberAdRewordEvent.class);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends a new UUID with each claim. A positive gold amount is reported, raises the stored
     * watched count by one and is rebroadcast; zero gold, a failed status or an error leaves the
     * count unchanged.
     */
    private void getFyberAdReward(int scene) {
        if (mModel.getUserInfo() == null) {
            return;
        }
        mModel.getFyberAdReward("V1", new FyberAdConfigRequest(String.valueOf(scene), SystemUtils.generateUUID())).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<AdRewardResponse>>() {
                    @Override
                    public void onError(Call<BaseResponse<AdRewardResponse>> call, HttpError error) {
                        super.onError(call, error);
                    }

                    @Override
                    public void onStart(Call<BaseResponse<AdRewardResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<AdRewardResponse>> call, BaseResponse<AdRewardResponse> data) {
                        if (data.isSuccess() && data.getData() != null) {
                            AdRewardResponse result = data.getData();
                            if (result != null) {
                                if (result.getGold() > 0) {
                                    //请求成功上报看完视频领金币
                                    try{
                                        JSONObject properties = new JSONObject();
                                        properties.put("from",String.valueOf(scene));
                                        properties.put("diamond_get_amount",String.valueOf(result.getGold()));
                                        EventTracker.getInstance().sendEvent("rv_ad_video_diamond_receive",properties);
                                    } catch (Exception e) {
                                        LogUtils.e(EventTracker.TAG, e);
                                    }
                                    //更新一下本地缓存次数
                                    LocalDataSourceImpl.getInstance().setFyberAdConfigRVCount(LocalDataSourceImpl.getInstance().getFyberAdConfigRVCount() + 1);
                                    EventBus.getDefault().send(new FyberAdRewordEvent(result.getGold()), FyberAdRewordEvent.class);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Builds a GetAwardResponse from the string-map JSON in the message's MsgGuideEntity extra.
     * Missing keys keep the response defaults. Any exception, such as a wrong extension type or a
     * non-numeric value, is swallowed and gives null, as do an empty extra or an empty map;
     * callers treat null as nothing to do.
     */
    private GetAwardResponse getIMAwardResponse(IMMessage message) {
        if (CollectionUtils.notNull(message)) {
            try {
                MsgGuideEntity object = (MsgGuideEntity) message.extensionData;
                Gson gson = new Gson();
                Map<String, String> map = gson.fromJson(object.extra, new StringMapTypeToken<Map<String, String>>() {
                }.getType());
                // A null extra makes Gson return null, which this check turns into a null result.
                // Example: extra {"gold":"50","nextTime":"123"} yields gold 50 and nextTime 123,
                // with id and actions left unset.
                if (!TextUtils.isEmpty(object.extra) && map != null && map.size() > 0) {
                    String code = map.get("code");
                    String configId = map.get("configId");
                    String gold = map.get("gold");
                    String clickAction = map.get("clickAction");
                    String closeAction = map.get("closeAction");
                    String genderSelectAction = map.get("genderSelectAction");
                    String intervalTime = map.get("intervalTime");
                    String nextTime = map.get("nextTime");
                    String enabledAd = map.get("enabledAd");
                    GetAwardResponse response = new GetAwardResponse();
                    response.setCode(code);
                    if (!TextUtils.isEmpty(configId)) {
                        response.setId(Long.parseLong(configId));
                    }
                    if (!TextUtils.isEmpty(gold)) {
                        response.setGold(Long.parseLong(gold));
                    }
                    if (!TextUtils.isEmpty(clickAction)) {
                        response.setClickAction(Integer.parseInt(clickAction));
                    }
                    if (!TextUtils.isEmpty(closeAction)) {
                        response.setCloseAction(Integer.parseInt(closeAction));
                    }
                    if (!TextUtils.isEmpty(genderSelectAction)) {
                        response.setGenderSelectAction(Integer.parseInt(genderSelectAction));
                    }
                    if (!TextUtils.isEmpty(nextTime)) {
                        response.setNextTime(Long.parseLong(nextTime));
                    }
                    // Boolean.parseBoolean gives true only for "true" in any letter case; any
                    // other text gives false.
                    if (!TextUtils.isEmpty(enabledAd)) {
                        response.setEnabledAd(Boolean.parseBoolean(enabledAd));
                    }
                    return response;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    private void handleVipDiscountEvent(VipDiscountEvent event) {
        // Scene triggers posted on the event bus take the same path as those from
        // VipDiscountManager's listener.
        fetchVipDiscountPopup(event.scene, event.liveTime);
    }

    /**
     * 距离上次弹窗时间是否小于设定时间
     */
    private boolean isSceneIntervalLimit(String scene, int time) {
        long lastPopTime = LocalDataSourceImpl.getInstance().getVipDiscountLastPopTime(scene, time);
        // The interval is read as hours. Example: limit 2 gives 7,200,000 ms; a last pop 90
        // minutes ago (5,400,000 ms) is still inside it, so the scene is blocked. Requires a
        // non-null vipDiscountConfig, which isVipDiscountAllowed ensures through the checks before
        // it.
        return System.currentTimeMillis() - lastPopTime < vipDiscountConfig.getSceneIntervalLimit(scene, time) * 60 * 60 * 1000L;
    }

    /**
     * 是否达到设置的场景展示次数
     */
    private boolean isSceneTimesLimit(String scene, int time) {
        if (vipDiscountConfig == null) {
            return true;
        }
        int times = LocalDataSourceImpl.getInstance().getVipDiscountPopTimes(scene, time);
        // Example: scene limit 3 and 3 pops stored for this scene and time, so the limit is
        // reached and the popup is refused.
        return times >= vipDiscountConfig.getSceneTimesLimit(scene, time);
    }

    /**
     * 应用是否达到设置的总展示次数
     */
    private boolean isTotalSceneLimit() {
        // A null config counts as limit reached, so nothing is allowed before a config has loaded.
        if (vipDiscountConfig == null) {
            return true;
        }
        int totalTimes = LocalDataSourceImpl.getInstance().getVipDiscountPopTotalTimes();
        return totalTimes >= vipDiscountConfig.getEdTimeUpperLimit();
    }

    private boolean isVipDiscountAllowed(String scene, int time) {
        // All three limits must be clear. The order matters: isTotalSceneLimit returns true for a
        // null config, so && stops before isSceneIntervalLimit would read it.
        return !isTotalSceneLimit() && !isSceneTimesLimit(scene, time) && !isSceneIntervalLimit(scene, time);
    }

    /**
     * Pulls user properties from the server and passes them to UserPropertyManager after
     * media_source and user_type have been removed from the map.
     */
    private void sendFirebaseEvent() {
        mModel.getFirebaseEvent("V1").bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<HashMap<String, Object>>>() {

                    @Override
                    public void onStart(Call<BaseResponse<HashMap<String, Object>>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<HashMap<String, Object>>> call, BaseResponse<HashMap<String, Object>> data) {
                        LogUtils.e("sendFirebaseEvent,onSuccess:" + data);
                        if (data.isSuccess() && data.getData() != null) {
                            HashMap<String, Object> result = data.getData();
                            result.remove("media_source");
                            result.remove("user_type");
                            UserPropertyManager.getInstance().updateUserPropertys(result);
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<HashMap<String, Object>>> call, HttpError error) {
                        super.onError(call, error);
                        LogUtils.e("sendFirebaseEvent,error:" + error);
                    }
                });
    }

    /**
     * Skips while a higher-priority page or rewarded video is up, or when the scene's limits no
     * longer allow it; in those cases the popup stays stored for onVipDiscountAllowed to retry. It
     * is cleared only after emitting, so the same popup is not shown twice.
     */
    private void showVipDiscountDialog() {
        if (vipDiscountPopup == null) {
            return;
        }
        //如果高优先级有弹窗在展示,就跳过这一次的弹窗
        if (CallManager.getInstance().hasVipDiscountHighPriorityPage() || CallManager.getInstance().isShowRewardVideoAd()
        ) {
            return;
        }
        if (!isVipDiscountAllowed(vipDiscountPopup.currentScene, vipDiscountPopup.currentLiveTime)) {
            return;
        }
        showVipDiscountDialog.setValue(vipDiscountPopup);
        vipDiscountPopup = null;
    }

    /**
     * Sends the installed version code; a successful response with data goes to appVersionData,
     * and errors are ignored.
     */
    public void checkUpdate(Context mActivity) {
        int versionCode = SystemUtils.getInstance().getVersionCode(mActivity);
        mModel.getAppVersionInfo("V1", String.valueOf(versionCode), 0).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<AppVersionResponse>>() {


                    @Override
                    public void onStart(Call<BaseResponse<AppVersionResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<AppVersionResponse>> call, BaseResponse<AppVersionResponse> data) {
                        if (data.isSuccess() && data.getData() != null) {
                            AppVersionResponse versionResponse = data.getData();
                            appVersionData.setValue(versionResponse);
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<AppVersionResponse>> call, HttpError error) {
                    }
                });
    }

    public long getAppBackTime() {
        return this.mModel.getAppBackTime();
    }

    /**
     * Nothing happens while AwardTimerManager is running. A cached expiry still in the future
     * restarts the timer with the time left; otherwise the cache is cleared and, unless a request
     * is pending, a new award is fetched.
     */
    public void getAward(boolean shouldShowGenderDialog, boolean isFirst) {
        if (AwardTimerManager.get().isStart()) {
            return;
        }
        //缓存还未过期,重新设置过期时间
        long expire = mModel.getDiamondExpireTime();
        long showTime = mModel.getDiamondShowTime();
        if (expire > 0 && System.currentTimeMillis() - showTime < expire) {
            // Example: expire 600,000 ms, shown 240,000 ms ago, so the timer restarts at 360,000
            // ms. Once 600,000 ms have passed, the else branch clears both values.
            long startTime = expire - (System.currentTimeMillis() - showTime);
            AwardTimerManager.get().initTimer(startTime);
        } else {
            mModel.setDiamondExpireTime(0L);
            mModel.setDiamondShowTime(0L);
            if (isRequestAward) {
                return;
            }
            isRequestAward = true;
            //走到这里说明缓存过期了，需要再次请求
            mModel.getAward("V1")
                    .bindUntilDestroy(this)
                    .enqueue(new HttpCallback<BaseResponse<GetAwardResponse>>() {

                        @Override
                        public void onSuccess(Call<BaseResponse<GetAwardResponse>> call, BaseResponse<GetAwardResponse> data) {

                            isRequestAward = false;
                            if (data.isOk()) {
                                GetAwardResponse response = data.getData();
                                if (response != null) {
                                    // The first-time award is marked first and discounted and goes
                                    // out as a DiamondAwardEvent; later awards go to
                                    // awardResponseData for the screen to observe.
                                    if(isFirst){
                                        response.setFirst(true);
                                        response.setShowDiscount(true);
                                        EventBus.getDefault().send(new DiamondAwardEvent(response), DiamondAwardEvent.class);
                                        AnalyticsUtils.freeCoinConfigPullResultEvent( "1", "1", "0");
                                    }else{
                                        awardResponseData.setValue(response);
                                    }

                                } else {
                                    // A missing award, a failed status or an HTTP error each offer
                                    // the gender dialog instead when requested, and each outcome
                                    // reports its own result codes to analytics.
                                    if (shouldShowGenderDialog) {
                                        showGenderDialogEvent.setValue(true);
                                    }
                                    AnalyticsUtils.freeCoinConfigPullResultEvent("1", "0", "3");
                                }
                            } else {
                                if (shouldShowGenderDialog) {
                                    showGenderDialogEvent.setValue(true);
                                }
                                AnalyticsUtils.freeCoinConfigPullResultEvent("0", "-1", "2");
                            }
                        }

                        @Override
                        public void onError(Call<BaseResponse<GetAwardResponse>> call, HttpError error) {
                            super.onError(call, error);
                            isRequestAward = false;
                            if (shouldShowGenderDialog) {
                                showGenderDialogEvent.setValue(true);
                            }
                            AnalyticsUtils.freeCoinConfigPullResultEvent("0", "-1", "1");
                        }

                        @Override
                        public void onStart(Call<BaseResponse<GetAwardResponse>> call) {

                        }
                    });
        }
    }


    /**
     * Claims the award on offer. Once paid out, the balance is refreshed and the countdown to the
     * next award starts.
     */
    public void receiveAward(GetAwardResponse award) {
        // The award is sent back whole as a Gson JSON body. As in the IM handler, the timer gets
        // nextTime minus app time, and the gold emitted comes from the reply, not from the
        // request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(award));
        mModel.putAward("V1", body).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<AwardResponse>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<AwardResponse>> call, BaseResponse<AwardResponse> data) {
                        if (data.isOk()) {
                            AwardTimerManager.get().initTimer(data.getData().getNextTime() - TimeFormatter.getAppCurrentTime());
                            EventBus.getDefault().sendNoMsg("token_get_user_info");
                            awardReceivedEvent.setValue(data.getData().getGold());
                        }
                    }
                });
    }

    public int getGenderSelectPosition() {
        return mModel.getSelectPosition();
    }

    /**
     * Picks home tabs from the comma-separated priority list. When a result is found, the first
     * element is the list's first entry and the second is the first entry passing the visibility
     * checks. A disabled feature, a null config, an all-skipped list or any parse error falls back
     * to RANDOM_MATCH for both.
     */
    public Pair<ServerProtocol.HomeType, ServerProtocol.HomeType> getHomeType() {
        try {
            UserConfigResponse userConfigResponse = mModel.getUserConfig();
            if (userConfigResponse.isFunctionPriorityEnable()) {
                String[] types = userConfigResponse.getFunctionPriorityDisplay().split(",");
                ServerProtocol.HomeType type = ServerProtocol.HomeType.valueOf(Integer.parseInt(types[0]));
                for (String value : types) {
                    ServerProtocol.HomeType homeType = ServerProtocol.HomeType.valueOf(Integer.parseInt(value));
                    // 判断发现tab下的各个页面是否可以显示
                    if (ServerProtocol.HomeType.DISCOVER_HOT == homeType) {
                        if (!"1".equals(userConfigResponse.getDiscoverSwitch()) || !HomePageChecker.hasHotPage(userConfigResponse)) {
                            continue;
                        }
                    }
                    if (ServerProtocol.HomeType.DISCOVER_CARD == homeType) {
                        if (!"1".equals(userConfigResponse.getDiscoverSwitch()) || !HomePageChecker.hasCardPage(userConfigResponse)) {
                            continue;
                        }
                    }
                    if (ServerProtocol.HomeType.DISCOVER_GAME == homeType) {
                        if (!"1".equals(userConfigResponse.getDiscoverSwitch()) || !HomePageChecker.hasGamePage(userConfigResponse)) {
                            continue;
                        }
                    }
                    //精灵榜不能显示的逻辑判断
                    // 精灵榜的地址为空或不大于0时跳过精灵榜页面
                    String url = userConfigResponse.getFairyBoardLocation();
                    // A non-numeric fairy board location throws here, and the outer catch then
                    // falls back for the whole method, not just this entry. Example: "0" skips
                    // FAIRY_BOARD, "5" keeps it.
                    if (ServerProtocol.HomeType.FAIRY_BOARD == homeType && (TextUtils.isEmpty(url) || Integer.parseInt(url) <= 0)) {
                        continue;
                    }
                    //游戏中心 动态不能显示的逻辑判断
                    if (ServerProtocol.HomeType.DISCOVER_GAME == homeType) {
                        // DISCOVER_GAME also needs the moments switch at 1, on top of the discover
                        // checks above.
                        if (getUserConfig().getMomentsSwitch() != 1) { //动态显示开关
                            continue;
                        }
                    }

                    // Example: a list "x,y" where x's entry is skipped and y's passes returns the
                    // types for x and y as the pair.
                    return new Pair<>(type, homeType);
                }
            }
        } catch (Exception e) {
            LogUtils.d(e);
        }
        return new Pair<>(ServerProtocol.HomeType.RANDOM_MATCH, ServerProtocol.HomeType.RANDOM_MATCH);
    }

    /**
     * Without a logged-in user, asks for the activity to finish through postFinishActivityEvent
     * and stops. Otherwise sets super and user properties, with notification and overlay
     * permission sent as "1" or "0", then runs the app-wide analytics setup and forwards any
     * stored attribution.
     */
    public void initAnalyticsStats(Context context) {
        if (mModel.getUserInfo() == null) {
            postFinishActivityEvent();
            return;
        }
        JSONObject superProperties = new JSONObject();
        try {
            superProperties.put("app_id", "com.quatelor.live");
            superProperties.put("country", mModel.getUserInfo().getCountry());
            superProperties.put("app_version_code", 133);
            boolean isEnable = NotificationUtils.isNotificationEnabled(getApplication());
            boolean permission = OverlayPermissionUtils.getInstance(getApplication()).hasOverlayPermission();
            superProperties.put("notification_enable", String.valueOf(isEnable ? 1 : 0));
            superProperties.put("system_alert_window", String.valueOf(permission ? 1 : 0));
            EventTracker.getInstance().setSuperProperties(superProperties);
            LogUtils.d(EventTracker.TAG, "superProperties:" + superProperties.toString());
            JSONObject userProperties = new JSONObject();
            userProperties.put("notification_enable", String.valueOf(isEnable ? 1 : 0));
            userProperties.put("system_alert_window", String.valueOf(permission ? 1 : 0));
            EventTracker.getInstance().userSet(userProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppViewModel appViewModel = VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        appViewModel.initAnalyticsStats();
        checkSendAdProperty();
    }

    /**
     * Scene 2 depends only on the VIP interstitial flag and every other scene only on the profile
     * flag. Example: scene 2 with profile on and VIP off gives false.
     */
    public boolean isInterstitialAdEnable(int scene) {
        return (mModel.isProfileInterstitialAdEnable() && scene != 2) || (mModel.isVipInterstitialAdEnable() && scene == 2);
    }

    public boolean isInterstitialCacheAdEnable() {
        return mModel.isProfileInterstitialCacheAdEnable() || mModel.isVipInterstitialAdCacheEnable();
    }

    public boolean isLoginOut() {
        return isLoginOut.getValue();
    }


    public boolean isMessageAdCacheEnable() {
        return mModel.isMessageAdCacheEnable();
    }

    public boolean isRandomMatchAdCacheEnable() {
        return mModel.isRandomMatchAdCacheEnable();
    }

    /**
     * Listeners are registered before any fetch starts, so tokens and events those fetches trigger
     * can already be handled; each fetch is then enqueued without waiting on the others.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        TopicManager.getInstance().subscribeTopic();
        IMHandlerManager.getInstance().addIMDiamondMsgHandler(liveVideoMsgHandler);
        EventBus.getDefault().register(this, "token_on_match_page_show", new Action() {
            @Override
            public void call() {
                showController.setValue(0);
            }
        });
        EventBus.getDefault().register(this, "token_on_match_page_hide", new Action() {
            @Override
            public void call() {
                showController.setValue(1);
            }
        });
        EventBus.getDefault().register(this, "token_main_tab_show", new Action() {
            @Override
            public void call() {
                showController.setValue(1);
            }
        });
        EventBus.getDefault().register(this, "token_main_tab_hide", new Action() {
            @Override
            public void call() {
                showController.setValue(0);
            }
        });
        EventBus.getDefault().register(this, "token_login_out", new Action() {
            @Override
            public void call() {
                isLoginOut.setValue(true);
            }
        });
        EventBus.getDefault().register(this, "token_af_first_attribute", new Action() {
            @Override
            public void call() {
                checkSendAdProperty();
            }
        });
        EventBus.getDefault().register(this, FyberAdEvent.class, FyberAdEvent.class, event -> handleFyberAdEvent(event));
        EventBus.getDefault().register(this, BigShopAdEvent.class, BigShopAdEvent.class, event -> handleBigShopAdEvent(event));
        EventBus.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, event -> handlePayResultEvent(event));
        // Retries a pending VIP discount popup once showing is allowed again.
        EventBus.getDefault().register(this, "token_vip_discount_allowed", () -> {
            onVipDiscountAllowed();
        });
        EventBus.getDefault().register(this, VipDiscountEvent.class, VipDiscountEvent.class, event -> handleVipDiscountEvent(event));

        //建立链接
        IMViewModel imViewModel = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
        imViewModel.autoSignIn();

        REGISTER_ENTER = false;
        sendFirebaseEvent();
        fetchAdConfigScene();
        fetchMatchStrategy();
        PushDialogManager.getInstance().initializePush(true);
        getBanner();
        setAppBackTime();
        fetchFyberAdConfigScene();
        fetchBigShopRVConfig();
        // Runs last; it starts the VIP discount timer whose scene triggers lead to
        // fetchVipDiscountPopup.
        fetchVipDiscountConfig();
    }

    /**
     * Removes the IM handler added in onCreate and stops the VIP discount timer, so no scene
     * trigger arrives after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        IMHandlerManager.getInstance().removeIMDiamondMsgHandler(liveVideoMsgHandler);
        VipDiscountManager.get().stopTimer();
    }

    /**
     * Records one more profile ad shown, and the time of it, in AdShowTracker; onVipAdShowed does
     * the same for VIP ads.
     */
    public void onProfileAdShowed() {
        AdShowTracker.get().addProfileAdShowCount();
        AdShowTracker.get().updateProfileAdShowTime();
    }

    public void onVipAdShowed() {
        AdShowTracker.get().addVipAdShowCount();
        AdShowTracker.get().updateVipAdShowTime();
    }

    /**
     * Not bound with bindUntilDestroy, unlike most calls here; isUpdate picks which LiveData
     * receives the result, and failures post nothing.
     */
    public void requestGetFirstDiscount(boolean isUpdate) {
        mModel.getFirstDiscount("V1")
                .enqueue(new HttpCallback<BaseResponse<GetFirstDiscountResponse>>() {


                    @Override
                    public void onError(Call<BaseResponse<GetFirstDiscountResponse>> call, HttpError error) {
                        super.onError(call, error);
                    }

                    @Override
                    public void onStart(Call<BaseResponse<GetFirstDiscountResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<GetFirstDiscountResponse>> call, BaseResponse<GetFirstDiscountResponse> data) {
                        if (data.isSuccess() && data.getData() != null) {
                            if (isUpdate) {
                                mUpdateDiscountResponse.setValue(data.getData());
                            } else {
                                mGetDiscountResponse.setValue(data.getData());
                            }

                        }
                    }
                });
    }

    /**
     * Drops repeat calls while a post is pending; the flag is cleared on success and on error.
     */
    public void requestPostFirstDiscount() {
        if (isRequestFirstDiscount) {
            return;
        }
        isRequestFirstDiscount = true;
        mModel.postFirstDiscount("V1")
                .enqueue(new HttpCallback<BaseResponse<PostFirstDiscountResponse>>() {


                    @Override
                    public void onError(Call<BaseResponse<PostFirstDiscountResponse>> call, HttpError error) {
                        super.onError(call, error);
                        isRequestFirstDiscount = false;
                    }

                    @Override
                    public void onStart(Call<BaseResponse<PostFirstDiscountResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<PostFirstDiscountResponse>> call, BaseResponse<PostFirstDiscountResponse> data) {
                        isRequestFirstDiscount = false;
                        if (data.isSuccess() && data.getData() != null) {
                            mPostDiscountResponse.setValue(data.getData());
                        }
                    }
                });
    }

    /**
     * Stores the current real time from TimeManager as the value getAppBackTime returns; onCreate
     * calls this once.
     */
    public void setAppBackTime() {
        mModel.setAppBackTime(TimeManager.get().getRealTime());
    }

    /**
     * Compares the profile's timezone text with the device offset and sends an update only when
     * they differ.
     */
    public void setTimeZone() {
        BaseUserInfoEntity userInfoEntity = mModel.getUserInfo();
        if (userInfoEntity == null) {
            return;
        }
        if (!TextUtils.equals(userInfoEntity.getTimezone(), DipUtils.getTimeZoneOffset())) {
            //时区不一致需要修改时区
            IMViewModel imViewModel = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
            imViewModel.updateUserInfo(new UpdateUserInfoRequest.Builder()
                    .setTimeZone(DipUtils.getTimeZoneOffset()).build());
        }
    }

    /**
     * kukaGenderClicked "0" returns with neither event. Otherwise the popup needs "1" in the
     * trigger list, a user, a selected gender matching the profile or equal to 2, the reminder
     * interval passed, the daily cap not reached and style 1 or 2; any failed condition posts
     * showNextDialogEvent instead.
     */
    public void showGenderDialog() {
        UserConfigResponse response = this.getUserConfig();
        if (response != null) {
            if ("0".equals(response.getKukaGenderClicked())) {//0屏蔽 1开启
                return;
            }
            String triggerSelection = response.getTriggerGenderSceneSelection();
            if (TextUtils.isEmpty(triggerSelection)) {
                showNextDialogEvent.setValue(true);
            } else {
                // Example: "2,1" contains "1", so the random-match checks continue; "2,3" posts
                // showNextDialogEvent.
                String[] s = triggerSelection.split(",");
                ArrayList<String> strings = new ArrayList<>(Arrays.asList(s));
                boolean isRandomMatch = false;
                for (String item : strings) {
                    if ("1".equalsIgnoreCase(item)) {
                        isRandomMatch = true;
                        break;
                    }
                }
                if (!isRandomMatch) {
                    showNextDialogEvent.setValue(true);
                } else {
                    UserInfoEntity userInfoEntity = this.getUserInfo();
                    if (userInfoEntity == null) {
                        showNextDialogEvent.setValue(true);
                    } else {
                        int gender = userInfoEntity.getGender();
                        int selectPosition = getGenderSelectPosition();
                        if (gender != selectPosition && selectPosition != 2) {
                            showNextDialogEvent.setValue(true);
                            return;
                        }
                        long lastShowDialogTime = mModel.getShowOptimizeTime();
                        // The interval is in minutes. Example: 30 gives 1,800,000 ms, so a popup
                        // shown 20 minutes ago keeps it blocked.
                        if (System.currentTimeMillis() - lastShowDialogTime < response.getGenderGuideReminderInterval() * 60 * 1000) {//导诱间隔
                            showNextDialogEvent.setValue(true);
                        } else {
                            int count = mModel.getShowOptimizeCount();
                            //每天的导诱提醒上限次数 0表示不限制
                            if (response.getGenderSelectionDailyReminderTimes() > 0) {
                                //没有弹窗时间 或者 不是同一天 就把弹起的次数重新置为0 表示刚开始弹
                                if (!DateUtil.isSameDay(mModel.getShowOptimizeTime(), System.currentTimeMillis())) {
                                    // A new day resets the count before the cap check, so the
                                    // first popup of a day always passes it. Example: cap 3 with
                                    // count 3 today posts next-dialog; the same count from
                                    // yesterday resets to 0 and the popup shows.
                                    mModel.setShowOptimizeCount(0);
                                    count = 0;
                                } else {
                                    if (count >= response.getGenderSelectionDailyReminderTimes()) {
                                        showNextDialogEvent.setValue(true);
                                        return;
                                    }
                                }
                            }
                            //1表示弹样式1,2表示弹样式2
                            if (response.getGenderGuidePopupStyle() == 1 || response.getGenderGuidePopupStyle() == 2) {
                                // Time and incremented count are saved only when a popup actually
                                // goes out, so other style values do not use up the daily cap.
                                shouldShowGenderDialog.setValue(response.getGenderGuidePopupStyle());
                                mModel.setShowOptimizeTime(System.currentTimeMillis());
                                mModel.setShowOptimizeCount(count + 1);
                            } else {
                                showNextDialogEvent.setValue(true);
                            }
                        }
                    }
                }
            }

        } else {
            showNextDialogEvent.setValue(true);
        }
    }
}
