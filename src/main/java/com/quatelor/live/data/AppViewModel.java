/*
 * Application-wide view model that keeps the cached user, configuration, VIP and balance data in
 * step with the server and feeds the analytics tracker. Its constructor subscribes handlers to
 * MessageBus tokens and event classes, so most refreshes start when other components post messages
 * rather than through direct calls. Each request callback writes its result back through the
 * DataRepository. Some callbacks also publish SingleLiveEvent values so the UI can show the
 * app-limited dialog, the membership-expired dialog or the app config. Shared state includes the
 * gold refresh status, the limited and expired flags, a pending fetch-with-action event and the
 * cached total pay amount used when building analytics super properties.
 */
package com.quatelor.live.data;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.thinkingdata.android.TDFirstEvent;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseApplication;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.eventbus.FetchUserInfoWithActionEvent;
import com.quatelor.live.data.eventbus.UserExpiredEvent;
import com.quatelor.live.data.source.http.response.AppConfigResponse;
import com.quatelor.live.data.source.http.response.ServerBaseResponse;
import com.quatelor.live.data.source.http.response.TemplateResponse;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.http.response.UserGoldResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.http.response.UserTotalPayResponse;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DeviceUtil;
import unnamed.TimeManager;
import unnamed.VipStateManager;
import unnamed.RegionUtil;
import unnamed.EventTracker;
import unnamed.HttpCacheManager;
import com.danikula.videocache.HttpProxyCacheServer;
import unnamed.LogUtils;
import unnamed.IMHandlerManager;
import unnamed.MessageBus;
import unnamed.Call;
import unnamed.VideoCacheManager;
import unnamed.HttpCallback;
import unnamed.LanguageUtil;

public class AppViewModel extends BaseViewModel<DataRepository> {
    /**
     * Guards getUserGold: RUNNING means a request is in flight and new calls return at once.
     * SUCCESS, IDLE (unsuccessful response) and FAILURE (request error) all allow the next call.
     */
    private LoadStatus goldRefreshStatus = LoadStatus.IDLE;
    public SingleLiveEvent<ServerBaseResponse> showLimitedDialogEvent = new SingleLiveEvent<>();// 展示App被限制使用Dialog事件
    public SingleLiveEvent<UserExpiredEvent> showExpiredDialogEvent = new SingleLiveEvent<>();// 展示用户会员身份过期Dialog事件
    public SingleLiveEvent<AppConfigResponse> appConfigEvent = new SingleLiveEvent<>();

    /**
     * Created lazily by getHttpProxyCacheServer and reused for every proxied URL after that.
     */
    private HttpProxyCacheServer httpProxyCacheServer;
    /**
     * Both flags are set to true by the MessageBus handlers and are only cleared through the
     * public setters.
     */
    private boolean isExpiredUser;
    private boolean isLimitedUser;

    /**
     * Pending request from handleFetchUserInfoWithAction; it is kept until a user info fetch
     * succeeds, then consumed and cleared in handleUserInfoFetchSuccess.
     */
    private FetchUserInfoWithActionEvent fetchUserInfoWithActionEvent;

    // TD++ 动态属性：用户累计充值金额（用于 user_pay）
    private double mUserTotalPay = -1;

    public AppViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        // Subscribes all MessageBus handlers at construction, so the message-driven refreshes
        // below need no further setup call.
        initEventBus();
    }

    // TD++ 动态属性 tracker，每次发送事件时自动调用
    private JSONObject buildDynamicSuperProperties() {
        // Called by the analytics tracker once initAnalyticsStats registers it. With no cached
        // user it returns null. Any exception, such as a null or non-numeric create time in
        // Long.parseLong, is logged and also yields null.
        UserInfoEntity user = mModel.getUserInfo();
        if (user == null) return null;
        try {
            JSONObject jsonObject = new JSONObject();

            long now = TimeManager.get().getRealTime();
            long createTime = Long.parseLong(user.getCreateTime());
            // Counts whole days since registration using integer division: a createTime 36 hours
            // before now gives 129,600,000 / 86,400,000 = 1.
            int datediff = (int) ((now - createTime) / (24 * 60 * 60 * 1000L));
            // 确保在注册第一天记录 count_day_from_register=0
            if (datediff < 0) datediff = 0;
            jsonObject.put("count_day_from_register", datediff);

            jsonObject.put("is_vip", String.valueOf(user.getIsVip()));

            UserConfigResponse userConfig = mModel.getUserConfig();
            if (userConfig != null && userConfig.getExperiment() != null) {
                // A comma-separated experiment string such as "a,b" becomes the JSON array
                // ["a","b"]; without a config or an experiment string the key is omitted.
                jsonObject.put("exp_list", new JSONArray(Arrays.asList(userConfig.getExperiment().split(","))));
            }

            String sourceCode = user.getSourceCode();
            if (!TextUtils.isEmpty(sourceCode)) {
                jsonObject.put("media_source", sourceCode);
            }

            String campaign = user.getCampaign();
            if (!TextUtils.isEmpty(campaign)) {
                jsonObject.put("campaign", campaign);
            }

            // diamond: 用户资产
            jsonObject.put("diamond", mModel.getUserAsset());

            // user_pay: 用户累计充值金额
            if (mUserTotalPay >= 0) {
                // mUserTotalPay stays at -1 until fetchUserTotalPay succeeds, so user_pay is left
                // out until then; a fetched amount of 0 is still sent.
                jsonObject.put("user_pay", mUserTotalPay);
            }

            LogUtils.d(EventTracker.TAG, "dynamicSuperProperties:" + jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("AppViewModel", "TGA dynamic super properties error:" + e);
        }
        return null;
    }

    private void initEventBus() {
        MessageBus.getDefault().register(this, "token_update_user_config", this::refreshUserConfig);// 更新用户配置事件
        MessageBus.getDefault().register(this, "token_get_user_info", this::refreshUserInfo);// 获取用户信息事件
        // This token also drives the lines just above and below, so one token_get_user_info
        // message refreshes user info, gold balance and VIP status together.
        MessageBus.getDefault().register(this, "token_get_user_info", this::refreshUserGold);// 刷新用户余额
        MessageBus.getDefault().register(this, "token_get_user_info", this::refreshVipStatus);// 获取VIP身份事件
        MessageBus.getDefault().register(this, ServerBaseResponse.class, ServerBaseResponse.class, this::handleLimitedUser);// App被限制使用
        MessageBus.getDefault().register(this, UserExpiredEvent.class, UserExpiredEvent.class, this::handleExpiredUser);// 用户会员身份过期
        MessageBus.getDefault().register(this, "token_get_app_config", this::loadAppConfigAndSendEvent);// 获取系统配置事件
        // The event is stored before fetching, so its action runs only after the fetched user info
        // has been saved.
        MessageBus.getDefault().register(this, FetchUserInfoWithActionEvent.class, FetchUserInfoWithActionEvent.class, this::handleFetchUserInfoWithAction);// 获取用户信息并执行某事件
    }

    private void refreshUserConfig() {
        getUserConfig();
    }

    private void refreshUserInfo() {
        getUserInfo();
    }

    private void refreshUserGold() {
        getUserGold();
    }

    private void refreshVipStatus() {
        checkVipStatus();
    }

    private void handleLimitedUser(ServerBaseResponse serverBaseResponse) {
        isLimitedUser = true;
        postShowLimitedDialog(serverBaseResponse);
    }

    private void handleExpiredUser(UserExpiredEvent userExpiredEvent) {
        isExpiredUser = true;
        postShowExpiredDialog(userExpiredEvent);
    }

    private void loadAppConfigAndSendEvent() {
        getAppConfig();
        // The registration and start events are sent once the config request is merely enqueued,
        // so they do not wait for its result.
        sendEvent();
    }

    private void handleFetchUserInfoWithAction(FetchUserInfoWithActionEvent event) {
        // A newer event replaces any one still pending, so only the latest action is carried out.
        fetchUserInfoWithActionEvent = event;
        getUserInfo();
    }

    private void sendEvent() {
        try {
            // The stored flag is set before the Reg events are built, so Reg and First_reg go out
            // at most once per install even if building or sending them throws. The Start event
            // below is sent on every call.
            if (!LocalDataSourceImpl.getInstance().isSendTGAReg()) {
                LocalDataSourceImpl.getInstance().setSendTGAReg(true);
                JSONObject jsonObject = new JSONObject();
                String mediaSource = LocalDataSourceImpl.getInstance().getMediaSource();

                jsonObject.put("media_source", mediaSource);
                jsonObject.put("campaign", LocalDataSourceImpl.getInstance().getCampaign());
                jsonObject.put("app_id", "com.quatelor.live");
                jsonObject.put("country", mModel.getUserInfo().getCountry());
                EventTracker.getInstance().sendEvent("Reg", jsonObject);
                LogUtils.d("Reg = ", jsonObject);

                TDFirstEvent event = new TDFirstEvent("First_reg", jsonObject);
                String uuid = DeviceUtil.getInstance().getDeviceUUID(BaseApplication.getInstance());
                // The device UUID serves as the first-check id of the First_reg event.
                event.setFirstCheckId(uuid);
                EventTracker.getInstance().sendEvent(event);
                LogUtils.d("First_reg = ", jsonObject);
            }

            JSONObject startJson = new JSONObject();
            startJson.put("media_source", LocalDataSourceImpl.getInstance().getMediaSource());
            startJson.put("campaign", LocalDataSourceImpl.getInstance().getCampaign());
            startJson.put("app_id", "com.quatelor.live");
            EventTracker.getInstance().sendEvent("Start", startJson);

        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }
    }

    // 检测版本变化
    public void checkVersionChanged() {
        // Stored version codes below 133 get a one-time cleanup; writing 133 afterwards stops it
        // from running again on later launches.
        if (mModel.getVersionCode() < 133) {
            // 版本更新数据修复
            {
                mModel.setFirebaseUpdateTime(0);
                // 删除旧的 HTTP 缓存目录
                File httpCacheDirectory = HttpCacheManager.getInstance().getHttpCacheDirectory();
                // Files are deleted one by one before the directory because File.delete only
                // removes an empty directory. listFiles returns null on an I/O error, which the
                // loop condition handles.
                if (httpCacheDirectory != null) {
                    File[] cached = httpCacheDirectory.listFiles();
                    for (int i = 0; cached != null && i < cached.length; i++) {
                        cached[i].delete();
                    }
                    httpCacheDirectory.delete();
                }
            }
            mModel.setVersionCode(133);
        }
    }

    /**
     * 获取当前用户VIP身份状态
     */
    public void checkVipStatus() {
        // Only a successful response with data is acted on; errors and non-VIP results leave the
        // stored switches as they are.
        mModel.getVipStatus("V1").enqueue(new HttpCallback<BaseResponse<VipStatusResponse>>() {

            @Override
            public void onStart(Call<BaseResponse<VipStatusResponse>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<VipStatusResponse>> call, BaseResponse<VipStatusResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    // 保存VIP状态信息到本地
                    mModel.setVipResult(response.getData());
                    // VIP 身份下恢复手动开启的会员开关，并开启免广告
                    if (response.getData().getIsVip() == 1) {
                        // Badge, camera and translation switches are turned back on only if the
                        // user had enabled them manually, while the no-ads switch is forced on for
                        // every VIP result.
                        if (mModel.isManualVipBadgeSwitchOn()) {
                            mModel.setVipBadgeSwitch(true);
                        }
                        if (mModel.isManualVipCameraSwitchOn()) {
                            mModel.setVipCameraSwitch(true);
                        }
                        mModel.setVipNoAdsSwitch(true);
                        if (mModel.isManualVipTranslationSwitchOn()) {
                            mModel.setVipTranslationSwitch(true);
                        }
                    }
                }
            }

            @Override
            public void onError(Call<BaseResponse<VipStatusResponse>> call, HttpError error) {

            }
        });
    }

    /**
     * 获取系统配置
     */
    public void getAppConfig() {
        // 获取系统配置信息
        UserInfoEntity userInfo = mModel.getUserInfo();
        // Country starts as the device region in upper case and is replaced, unchanged, by the
        // cached user's country when that is non-empty. Campaign comes from the cached user and
        // falls back to the stored campaign when there is no user or its campaign is empty.
        String country = RegionUtil.getCountryEx();
        if (!TextUtils.isEmpty(country)) {
            country = country.toUpperCase();
        }
        String campaign;
        if (userInfo == null) {
            campaign = mModel.getCampaign();
        } else {
            String userCountry = userInfo.getCountry();
            campaign = userInfo.getCampaign();
            if (!TextUtils.isEmpty(userCountry)) {
                country = userCountry;
            }
            if (TextUtils.isEmpty(campaign)) {
                campaign = mModel.getCampaign();
            }
        }
        // The app start time is recorded right after this request is queued and again on success,
        // so it is set even when the request fails.
        mModel.getAppConfig("V1", country, campaign).enqueue(new HttpCallback<BaseResponse<AppConfigResponse>>() {

            @Override
            public void onStart(Call<BaseResponse<AppConfigResponse>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<AppConfigResponse>> call, BaseResponse<AppConfigResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    // 缓存系统配置信息
                    mModel.setAppConfig(response.getData());
                    // Observers of appConfigEvent receive the same response that was just cached.
                    appConfigEvent.setValue(response.getData());
                    // 保存启动 APP 时间
                    mModel.setAppStartTime(System.currentTimeMillis());
                }
            }

            @Override
            public void onError(Call<BaseResponse<AppConfigResponse>> call, HttpError error) {
                super.onError(call, error);
            }
        });
        // 保存启动 APP 时间
        mModel.setAppStartTime(System.currentTimeMillis());
    }

    /**
     * Returns a local proxy address for originUrl from the shared cache server, creating the
     * server on first use.
     */
    public String getCacheProxyUrl(String originUrl) {
        return getHttpProxyCacheServer().getProxyUrl(originUrl);
    }

    // 获取缓存服务
    public HttpProxyCacheServer getHttpProxyCacheServer() {
        if (httpProxyCacheServer == null) {
            // The cache lives in a video-cache folder under the app's external cache directory.
            httpProxyCacheServer = new HttpProxyCacheServer.Builder(getApplication())
                    .cacheDirectory(new File(getApplication().getExternalCacheDir(), "video-cache"))
                    .build();
        }
        return httpProxyCacheServer;
    }

    /**
     * 获取模板消息
     */
    public void getMessageTemplate() {
        // Requests templates for the current app language; the call is tied to this view model
        // through bindUntilDestroy.
        mModel.getMessageTemplate("V1", LanguageUtil.getAppLanguage(), 10, 1).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<TemplateResponse>>() {

            @Override
            public void onStart(Call<BaseResponse<TemplateResponse>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<TemplateResponse>> call, BaseResponse<TemplateResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    ArrayList<String> result = response.getData().getResult();
                    // An empty or missing list keeps whatever templates were stored before.
                    if (result != null && result.size() > 0) {
                        mModel.setMessageTemplate(result);
                    }
                }
            }
        });
    }

    public DataRepository getModel() {
        return mModel;
    }

    public void getUserConfig() {
        if (!mModel.isUserLogin()) {
            // 用户没有登陆返回
            return;
        }
        mModel.getUserConfig("V1").enqueue(new HttpCallback<BaseResponse<UserConfigResponse>>() {

            @Override
            public void onStart(Call<BaseResponse<UserConfigResponse>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<UserConfigResponse>> call, BaseResponse<UserConfigResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    UserConfigResponse userConfig = response.getData();
                    mModel.setUserConfig(userConfig);

                    // 优惠样式视频地址，预先下载
                    if (!"1".equals(userConfig.getOfferStyleTest()) && !TextUtils.isEmpty(userConfig.getOfferStyleTest())) {
                        // Values of "1" or empty are skipped; any other value is treated as a
                        // video address and handed to VideoCacheManager to download in advance.
                        VideoCacheManager.get().downloadVideo(userConfig.getOfferStyleTest());
                    }

                    // 检查是否是VIP身份，如果不是VIP身份状态，将VIP状态设置为关闭状态
                    UserInfoEntity userInfoEntity = mModel.getUserInfo();
                    // This check uses the cached user info, not the config just received; with no
                    // cached user the VIP state is left unchanged.
                    if (userInfoEntity != null && !userInfoEntity.isVipUser()) {
                        VipStateManager.setVipState(false);
                    }
                }
            }

            @Override
            public void onError(Call<BaseResponse<UserConfigResponse>> call, HttpError error) {
                super.onError(call, error);
            }
        });
    }

    public void getUserGold() {
        // Example: two token_get_user_info messages in quick succession start one request. The
        // second returns here until the first callback sets SUCCESS, IDLE or FAILURE.
        if (goldRefreshStatus == LoadStatus.RUNNING) {
            return;
        }
        goldRefreshStatus = LoadStatus.RUNNING;
        mModel.getUserGold("V1").enqueue(new HttpCallback<BaseResponse<UserGoldResponse>>() {

            @Override
            public void onStart(Call<BaseResponse<UserGoldResponse>> call) {
            }

            @Override
            public void onSuccess(Call<BaseResponse<UserGoldResponse>> call, BaseResponse<UserGoldResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    mModel.saveUserAsset(response.getData().getGold());
                    goldRefreshStatus = LoadStatus.SUCCESS;
                } else {
                    goldRefreshStatus = LoadStatus.IDLE;
                }
            }

            @Override
            public void onError(Call<BaseResponse<UserGoldResponse>> call, HttpError error) {
                goldRefreshStatus = LoadStatus.FAILURE;
            }
        });
    }

    public void getUserInfo() {
        // Needs a cached user for its uid; without one, no request is made and any pending
        // fetch-with-action event stays pending.
        UserInfoEntity userInfoEntity = mModel.getUserInfo();
        if (userInfoEntity != null) {
            mModel.getUserInfo("V1", userInfoEntity.getUid()).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {

                @Override
                public void onStart(Call<BaseResponse<UserInfoEntity>> call) {

                }

                @Override
                public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                    UserInfoEntity user = response.getData();
                    if (user != null) {
                        // If the cached user has no access token, the response is discarded, so
                        // nothing is saved and no pending action runs.
                        if (TextUtils.isEmpty(userInfoEntity.getAccessToken())) {
                            return;
                        }
                        // The server copy takes the cached access token before it replaces the
                        // cached user, so the saved entity keeps the token.
                        user.setAccessToken(userInfoEntity.getAccessToken());
                        mModel.saveUserInfo(user);
                        // When the IM layer has a current user, it receives the fresh recharge and
                        // gender values.
                        IMUser user1 = IMHandlerManager.getInstance().getUser();
                        if (user1 != null) {
                            user1.setRecharge(user.getRecharge());
                            user1.setGender(user.getGender());
                        }
                        handleUserInfoFetchSuccess(user);
                    }
                }

                @Override
                public void onError(Call<BaseResponse<UserInfoEntity>> call, HttpError error) {

                }
            });
        }
    }

    private void handleUserInfoFetchSuccess(UserInfoEntity userInfoEntity) {
        if (fetchUserInfoWithActionEvent != null) {
            // Action 0 posts token_user_gender_changed; any other action value only clears the
            // pending event.
            if (fetchUserInfoWithActionEvent.getAction() == 0) {
                MessageBus.getDefault().sendNoMsg("token_user_gender_changed");
            }
            fetchUserInfoWithActionEvent = null;
        }
    }

    /**
     * 初始化 TD++ 统计：注册动态属性 tracker 并拉取用户累计充值金额
     */
    public void initAnalyticsStats() {
        // Registers buildDynamicSuperProperties so the tracker can ask for current properties,
        // then starts the total pay request that fills user_pay.
        EventTracker.getInstance().setDynamicSuperPropertiesTracker(this::buildDynamicSuperProperties);
        fetchUserTotalPay();
    }

    // 查询用户累计充值金额（用于 TD++ user_pay 动态属性）
    private void fetchUserTotalPay() {
        mModel.getUserTotalPay("V1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<UserTotalPayResponse>>() {
            @Override
            public void onStart(Call<BaseResponse<UserTotalPayResponse>> call) {}

            @Override
            public void onSuccess(Call<BaseResponse<UserTotalPayResponse>> call, BaseResponse<UserTotalPayResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    // Failed or empty responses leave the previous value, which is -1 if none has
                    // arrived.
                    mUserTotalPay = response.getData().getAmount();
                    LogUtils.d("AppViewModel", "fetchUserTotalPay:" + mUserTotalPay);
                }
            }
        });
    }

    public boolean isExpiredUser() {
        return isExpiredUser;
    }

    public boolean isLimitedUser() {
        return isLimitedUser;
    }

    /**
     * Called by handleExpiredUser after it sets the expired flag; observers receive the event
     * through postValue.
     */
    public void postShowExpiredDialog(UserExpiredEvent userExpiredEvent) {
        if (showExpiredDialogEvent != null) {
            showExpiredDialogEvent.postValue(userExpiredEvent);
        }
    }

    public void postShowLimitedDialog(ServerBaseResponse serverBaseResponse) {
        if (showLimitedDialogEvent != null) {
            showLimitedDialogEvent.postValue(serverBaseResponse);
        }
    }

    /**
     * These setters let callers clear a flag that the MessageBus handlers set.
     */
    public void setExpiredUser(boolean expiredUser) {
        isExpiredUser = expiredUser;
    }

    public void setLanguageCode(String languageCode) {
        mModel.setLanguageCode(languageCode);
    }

    public void setLimitedUser(boolean limitedUser) {
        isLimitedUser = limitedUser;
    }
}
