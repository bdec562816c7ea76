/*
 * Declares the contract for locally persisted app and user state, grouped mostly as getter and
 * setter pairs. It covers app and user config, user info, VIP status, match counters and indices,
 * timestamps, prices, ad switches and one-time guide flags. A few values are also exposed as
 * LiveData so screens can observe changes instead of re-reading. One-shot flags use a query plus a
 * no-argument complete or set method. A generic String-keyed cache (saveCache, getCache,
 * getCacheList) stores values with no dedicated accessor.
 */
package com.quatelor.live.data.source;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.source.http.request.FyberAdConfigResponse;
import com.quatelor.live.data.source.http.response.AdConfigSceneResponse;
import com.quatelor.live.data.source.http.response.AppConfigResponse;
import com.quatelor.live.data.source.http.response.BannerResponse;
import com.quatelor.live.data.source.http.response.BigShopAdResponse;
import com.quatelor.live.data.source.http.response.MatchStrategyResponse;
import com.quatelor.live.data.source.http.response.MomentsListResponse;
import com.quatelor.live.data.source.http.response.NewFeedUserResponse;
import com.quatelor.live.data.source.http.response.PushSettingResponse;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.http.response.VipDiscountConfigResponse;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.module.moments.MomentsDraft;

import java.util.List;
import java.util.Map;

public interface LocalDataSource {

    // 当前需要展示的匹配历史页 箭头引导页类型 随机匹配页
    int HISTORY_GUIDE_RANDOM = 0x0001;

    // 当前需要展示的匹配历史页 箭头引导页类型 灵魂共鸣页
    int HISTORY_GUIDE_HEART = 0x0002;

    /**
     * Observable form of the app config: callers that must react to later updates observe this,
     * while getAppConfig suits a one-off read at a given moment.
     */
    LiveData<AppConfigResponse> getLiveAppConfig();

    void setAppConfig(AppConfigResponse appConfig);

    AppConfigResponse getAppConfig();

    BannerResponse getBannerData();

    void setBannerData(BannerResponse bannerData);

    UserInfoEntity getUserInfo();

    /**
     * Observable counterpart of getUserInfo, for UI that should refresh whenever the stored user
     * info changes rather than reading once.
     */
    LiveData<UserInfoEntity> getLiveUserInfo();

    void saveUserInfo(UserInfoEntity userInfo);

    int getUserAsset();

    /**
     * Boxed Integer because LiveData cannot carry a primitive; getUserAsset gives the same kind of
     * value as a plain int for synchronous reads.
     */
    LiveData<Integer> getLiveUserAsset();

    void saveUserAsset(int userAsset);

    boolean isTestUser();

    boolean isVipUser();

    VipStatusResponse getVipResult();

    LiveData<VipStatusResponse> getVipLiveResult();

    void setVipResult(VipStatusResponse vipResult);

    String getInvitationCode();

    void setInvitationCode(String invitationCode);

    boolean isLoggedIn();

    void setLoggedIn(boolean loggedIn);

    long getAppStartTime();

    void setAppStartTime(long timeMillis);

    /**
     * Only an increment and a read are declared for this counter, so callers cannot set it to an
     * arbitrary value through this interface.
     */
    void addRandomMatchCount();

    int getRandomMatchCount();

    void setQuickMatchCount(int count);

    int getQuickMatchCount();

    /**
     * The random and heart match indices, like the random match count, can only be advanced or
     * read here; no setter or per-index reset is declared.
     */
    void addRandomMatchIndex();

    int getRandomMatchIndex();

    void addHeartMatchIndex();

    int getHeartMatchIndex();

    void setHasRandomMatch(boolean hasRandomMatch);

    boolean hasRandomMatch();

    boolean isReferrerPlay();

    /**
     * Despite the has prefix this is a void method taking a boolean, so it writes the
     * referrer-play state rather than querying it.
     */
    void hasReferrerPlay(boolean has);

    @NonNull
    UserConfigResponse getUserConfig();

    void setUserConfig(UserConfigResponse config);

    @NonNull
    UserConfigResponse.FriendGuide getLiveFriendGuide();

    boolean isShowRate();

    /**
     * Takes no argument, so it can only mark the rating step done; no method declared here turns
     * isShowRate back on explicitly.
     */
    void completeRate();

    void setDownloadUrl(String url);

    String getDownloadUrl();

    int getSelectPosition();

    void setSelectPosition(int position);

    int getGiftPreloadDiamond();

    void setGiftPreloadDiamond(int diamond);

    int getMatchRewardExposures();

    void setMatchRewardExposures(int count);

    long getShowMatchRewardTime();

    void setShowMatchRewardTime(long time);

    /**
     * No setter is declared for this value, so it cannot be written through this interface; the
     * same holds for getChargeActiveType, getTranslateMaxCount and getHeartLikeGuideDuration.
     */
    int getMatchTimesRefreshAds();

    String getAdvertisingId();

    void setAdvertisingId(String id);

    void setLastLoginTime(long time);

    long getLastLoginTime();

    void setLastRandomMatchTime(long time);

    long getLastRandomMatchTime();

    long getExitAppTime();

    void setExitAppTime(long timeMillis);

    long getAppBackTime();

    void setAppBackTime(long time);

    void setHeartDailyOpenTime(long time);

    long getHeartDailyOpenTime();

    void setHeartDailyLimit(boolean limit);

    boolean isHeartDailyLimit();

    int getDisPageIndex();

    void setDisPageIndex(int discount);

    long getDiamondShowTime();

    void setDiamondShowTime(long time);

    long getDiamondExpireTime();

    void setDiamondExpireTime(long time);

    boolean isPermissionGuide();

    void setPermissionGuide(boolean isPermissionGuide);

    String getCampaign();

    void setCampaign(String campaign);

    FyberAdConfigResponse getFyberAdConfigScene();

    void setFyberAdConfigScene(FyberAdConfigResponse fyberAdConfigScene);

    BigShopAdResponse getBigShopRVConfig();

    void saveBigShopRVConfig(BigShopAdResponse bigShopAdResponse);

    int getFyberAdConfigMaxRVCount();

    void setFyberAdConfigMaxRVCount(int count);

    int getFyberAdConfigRVCount();

    void setFyberAdConfigRVCount(int count);

    long getFyberAdConfigUpdateTime();

    void setFyberAdConfigUpdateTime(long time);

    PushSettingResponse getPushSetting();

    void savePushSetting(PushSettingResponse pushSetting);

    String getHuaWeiPushToken();

    void setHuaWeiPushToken(String token);

    /**
     * The getter returns a String while setAfAttribute takes a Map, so a caller cannot expect back
     * the same map it stored; getAfConversionData, by contrast, returns a Map like its setter
     * takes.
     */
    String getAfAttribute();

    void setAfAttribute(Map<String, Object> attribute);

    Map<String, Object> getAfConversionData();

    void setAfConversionData(Map<String, Object> data);

    long getDiscountLeftTime();

    void setDiscountLeftTime(long time);

    String getXiaoMiPushToken();

    void setXiaoMiPushToken(String token);

    long getLastShowDotTime();

    void setLastShowDotTime(long time);

    boolean isShowSlotTips();

    void setShowSlotTips(boolean show);

    int getShowCardCount();

    void setShowCardCount(int count);

    long getShowCardTime();

    void setShowCardTime(long time);

    /**
     * HISTORY_GUIDE_RANDOM (0x0001) and HISTORY_GUIDE_HEART (0x0002) are distinct single bits, so
     * both fit in one int as 0x0001 | 0x0002 = 0x0003 without either hiding the other.
     */
    void addHistoryGuide(int historyGuide);

    void removeHistoryGuide(int historyGuide);

    /**
     * When the returned int holds both bits (0x0003), a bitwise AND picks out one type: 0x0003 &
     * HISTORY_GUIDE_HEART gives 0x0002, which is nonzero.
     */
    int getHistoryGuide();

    boolean showHistoryGuide();

    void completeHistoryGuide();

    /**
     * Follows the same query-then-complete pattern as the rate prompt: showGiftGuidePreview is
     * read, and completeGiftGuidePreview, which takes no argument, marks it done.
     */
    boolean showGiftGuidePreview();

    void completeGiftGuidePreview();

    List<String> getMessageTemplate();

    void setMessageTemplate(List<String> templates);

    void saveGoldHttpResponse(List<ShopProductInfo> response);

    List<ShopProductInfo> getGoldHttpResponse();

    void saveVipHttpResponse(List<ShopProductInfo> response);

    /**
     * Both VIP intercept checks are read-only here; no setter is declared for either.
     */
    boolean isVipFunctionIntercept();

    boolean isVipIntercept();

    List<ShopProductInfo> getVipHttpResponse();

    void saveDiscountHttpResponse(List<ShopProductInfo> response);

    List<ShopProductInfo> getDiscountHttpResponse();

    long getShowOptimizeTime();

    void setShowOptimizeTime(long time);

    long getNotificationGuideShowTime();

    /**
     * The max-count setter sits apart from its getter, getNotificationOpenGuideMaxCount, which is
     * declared near the end of the interface.
     */
    void setNotificationOpenGuideMaxCount(int count);

    void setNotificationOpenGuideDays(int time);

    int getNotificationOpenGuideDays();

    void setNotificationGuideShowTime(long time);

    long getLatestMomentsTime();

    void setLatestMomentsTime(long time);

    void completePushAddFriendConfirmPrice();

    boolean isPushAddFriendConfirmPrice();

    @Deprecated
    void completeDreamLoverCallConfirmPrice();

    @Deprecated
    boolean isDreamLoverCallConfirmPrice();

    @Deprecated
    boolean isMomentsCallConfirmPrice();

    @Deprecated
    void finishMomentsCallConfirmPrice();

    boolean isShowDreamLoverGuide();

    void completeShowDreamLoverGuide();

    /**
     * The setters for this price and getGenderPrice, setDreamLoverPrice and setGenderPrice, are
     * declared further down rather than beside their getters.
     */
    int getDreamLoverPrice();

    int getGenderPrice();

    /**
     * These ad switches, like the random match, VIP interstitial and message ad ones, have no
     * setter in this interface. Each pairs an enable check with a separate cache-enable check.
     */
    boolean isProfileInterstitialAdEnable();

    boolean isProfileInterstitialCacheAdEnable();

    boolean isRandomMatchAdEnable();

    boolean isRandomMatchAdCacheEnable();

    void setShowOptimizeCount(int count);

    int getShowOptimizeCount();

    int getNotificationGuideShowCount();

    void setNotificationGuideShowCount(int count);

    int getChargeChatPrice();

    void setChargeChatPrice(int price);

    int getChargeActiveType();

    boolean isChatAttached();

    void setChatAttach(boolean chatAttach);

    int getPayChannelType();

    void setPayChannelType(int payChannelType);

    void setVersionCode(int versionCode);

    int getVersionCode();

    int getNormalGenderPrice();

    void setNormalGenderPrice(int normalGenderPrice);

    int getVipGenderPrice();

    void setVipGenderPrice(int vipGenderPrice);

    void setDreamLoverPrice(int dreamLoverPrice);

    void setGenderPrice(int genderPrice);

    boolean isBlurEffect();

    void setBlurEffect(boolean bigSwitch);

    boolean isAutoUnlockHeartbeatUser();

    void setAutoUnlockHeartbeatUser(boolean unlock);

    int getHeartUserUnlockPrice();

    void setHeartUserUnlockPrice(int price);

    boolean isRandomKeepGuideShow();

    void setRandomKeepGuideShow(boolean randomKeepGuideShow);

    void setNeedShowCardGuide(boolean mShowCardGuide);

    boolean isNeedShowCardGuide();

    void setSnackBarEnable(boolean enable);

    boolean isSnackBarEnable();

    void setAdConfigScene(AdConfigSceneResponse adConfigScene);

    AdConfigSceneResponse getAdConfigScene();

    /**
     * Takes no argument, so it clears by a scope the implementation defines rather than by key;
     * removeUserData targets a single key instead.
     */
    void clearAllUser();

    void setUploadAvatarCount(int uploadAvatarCount);

    int getUploadAvatarCount();

    int getCurrentGuideAvatarCount();

    void setCurrentGuideAvatarCount(int uploadAvatarCount);

    void setOnlineReminderGuideMaxCount(int uploadAvatarCount);

    int getOnlineReminderGuideMaxCount();

    void setOnlineReminderGuideCount(int uploadAvatarCount);

    int getOnlineReminderGuideCount();

    void setVipCameraSwitch(boolean open);

    boolean isVipCameraSwitchOn();

    void setVipTranslationSwitch(boolean open);

    boolean isVipTranslationSwitchOn();

    void setManualVipCameraSwitch(boolean manual);

    boolean isManualVipCameraSwitchOn();

    void setManualVipTranslationSwitch(boolean manual);

    boolean isManualVipTranslationSwitchOn();

    void setVipBadgeSwitch(boolean open);

    boolean isVipBadgeSwitchOn();

    void setManualVipBadgeSwitch(boolean manual);

    boolean isManualVipBadgeSwitchOn();

    void setVipNoAdsSwitch(boolean open);

    boolean isVipNoAdsSwitchOn();

    void setVideoCallPrice(int videoCallPrice);

    int getVideoCallPrice();

    MatchStrategyResponse getMatchStrategyCache();

    void setMatchStrategyCache(MatchStrategyResponse matchStrategy);

    boolean isVideoCallConfirmPrice();

    void setVideoCallConfirmPrice(boolean confirm);

    int getVideoCallPurchaseGuideTime();

    void setVideoCallPurchaseGuideTime(int time);

    boolean isVideoCallConfirmPriceSelected();

    void setVideoCallConfirmPriceSelected(boolean confirm);

    /**
     * Values are keyed by the pair of scene and type, so the same scene with a different type is
     * read separately.
     */
    long getVipDiscountLastPopTime(String scene, int type);

    /**
     * Parameter order is scene, time, type, unlike the getter's scene, type; swapping the two
     * long/int arguments still compiles only where widening allows, so the order must be checked.
     */
    void setVipDiscountLastPopTime(String scene, long time, int type);

    int getVipDiscountPopTimes(String scene, int type);

    /**
     * Pop counts for a scene and type can only be incremented one at a time here;
     * resetVipDiscountPopTimes takes no key, so it cannot reset a single scene.
     */
    void addVipDiscountPopTimes(String scene, int type);

    int getVipDiscountPopTotalTimes();

    void resetVipDiscountPopTimes();

    long getVipDiscountConfigUpdateTime();

    void setVipDiscountConfigUpdateTime(long time);

    void clearVipDiscountRemovedConfigs(VipDiscountConfigResponse newRemoteConfig);

    long getFirebaseUpdateTime();

    void setFirebaseUpdateTime(long time);

    boolean isAutoTranslate();

    void setAutoTranslate(boolean autoTranslate);

    int getTranslateMaxCount();

    MomentsDraft getMomentsDraft();

    void setMomentsDraft(MomentsDraft momentsDraft);

    boolean isMomentsTipsShowed();

    /**
     * Takes no argument, so it can only record that the moments tips were shown; the same holds
     * for setMomentsPostGuideShowed.
     */
    void setMomentsTipsShowed();

    /**
     * The only flag check here that takes a user argument, so its answer can differ per chat
     * partner rather than being one stored switch.
     */
    boolean isSuperToFriendEnable(IMLiveUserWrapper userInfo);

    String getLanguageCode();

    void setLanguageCode(String languageCode);

    boolean hasFirstClickFieryVideo();

    void setFirstClickFieryVideo(boolean firstClickFieryVideo);

    boolean isShowHeartLikeGuide();

    int getHeartLikeGuideDuration();

    void completeHeartLikeGuide();

    boolean isHeartWarning();

    void completeHeartWarning();

    int getNotificationOpenGuideMaxCount();

    <T> T getCache(String cacheKey, Class<T> clazz);

    <T> List<T> getCacheList(String cacheKey, Class<T> clazz);

    /**
     * Accepts any Object under a String key; reading goes through getCache or getCacheList, which
     * take a Class because generics are erased at runtime. Callers must therefore pass the class,
     * or the list's element class, that was saved under that key.
     */
    void saveCache(String cacheKey, Object value);

    String getMediaSource();

    void setMediaSource(String source);

    String getStatusValue();

    void setStatusValue(String statusValue);

    /**
     * The three remove methods each take only a key, so the caller chooses the app, user or chat
     * scope by which method it calls.
     */
    void removeAppData(String key);

    void removeUserData(String key);

    void removeChatData(String key);

    void setImAdBannerClickShowRate(int showRate);

    int getImAdBannerClickShowRate();

    void setImAdBannerClickLimit(int clickLimit);

    int getImAdBannerClickLimit();

    void setImAdRewardedClickLimit(int clickLimit);

    int getImAdRewardedClickLimit();

    boolean isSendTGAReg();

    void setSendTGAReg(boolean isSend);

    void setMomentsPostGuideShowed();

    boolean isMomentsPostGuideShowed();

    void setFeedUserResponseData(List<NewFeedUserResponse.Records> data);

    List<NewFeedUserResponse.Records> getFeedUserResponseData();

    boolean isVipInterstitialAdEnable();

    boolean isVipInterstitialAdCacheEnable();

    void setMomentsList(List<MomentsListResponse.Moment> momentsList);

    List<MomentsListResponse.Moment> getMomentsList();

    MomentsListResponse.Moment getNewMoment();

    void setNewMoment(MomentsListResponse.Moment newMoment);

    void setGuideSimulationCall(boolean isSimulationCall);

    boolean hasGuideSimulationCall();

    boolean isMessageAdEnable();

    /**
     * Like the other ad pairs, message ad enable and cache enable are declared as separate
     * queries, so callers check each one on its own.
     */
    boolean isMessageAdCacheEnable();
}
