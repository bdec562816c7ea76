/*
 * Puts the app's local state and its backend calls behind one object that implements both source
 * interfaces. Every method passes its arguments unchanged to the matching method of one stored
 * source and returns that source's result as it is, with no caching, retry or conversion here.
 * Where both interfaces declare a method of the same name, the argument list picks the source, and
 * in each such pair here the overload without arguments is the local one. getInstance builds the
 * single shared instance from the first sources it is given.
 */
package com.quatelor.live.data;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;

import com.common.architecture.http.base.BaseResponse;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.source.HttpDataSource;
import com.quatelor.live.data.source.LocalDataSource;
import com.quatelor.live.data.source.http.request.AdConfigRequest;
import com.quatelor.live.data.source.http.request.AddFriendRequest;
import com.quatelor.live.data.source.http.request.BigShopRequest;
import com.quatelor.live.data.source.http.request.BlackFriendRequest;
import com.quatelor.live.data.source.http.request.ConsumeCoinsRequest;
import com.quatelor.live.data.source.http.request.EvaluationRequest;
import com.quatelor.live.data.source.http.request.FeedExposureRequest;
import com.quatelor.live.data.source.http.request.FyberAdConfigRequest;
import com.quatelor.live.data.source.http.request.FyberAdConfigResponse;
import com.quatelor.live.data.source.http.request.HeartMatchLikeRequest;
import com.quatelor.live.data.source.http.request.HeartbeatUnlockRequest;
import com.quatelor.live.data.source.http.request.IMStrategyRequest;
import com.quatelor.live.data.source.http.request.InvitationCodeRequest;
import com.quatelor.live.data.source.http.request.LiveImageRequest;
import com.quatelor.live.data.source.http.request.LiveRecordRequest;
import com.quatelor.live.data.source.http.request.MatchAnswerReportRequest;
import com.quatelor.live.data.source.http.request.MatchEndReportRequest;
import com.quatelor.live.data.source.http.request.MatchPCRequest;
import com.quatelor.live.data.source.http.request.MatchRobotAnswerRequest;
import com.quatelor.live.data.source.http.request.MatchRobotQuestionRequest;
import com.quatelor.live.data.source.http.request.MomentsCommentRequest;
import com.quatelor.live.data.source.http.request.MomentsLikeRequest;
import com.quatelor.live.data.source.http.request.MomentsPublishRequest;
import com.quatelor.live.data.source.http.request.PostFriendRequest;
import com.quatelor.live.data.source.http.request.PushSettingRequest;
import com.quatelor.live.data.source.http.request.PushTokenRequest;
import com.quatelor.live.data.source.http.request.ReportGuideRequest;
import com.quatelor.live.data.source.http.request.UnlockDreamLoverRequest;
import com.quatelor.live.data.source.http.request.VipPostRequest;
import com.quatelor.live.data.source.http.response.AdConfigResponse;
import com.quatelor.live.data.source.http.response.AdConfigSceneResponse;
import com.quatelor.live.data.source.http.response.AdRewardResponse;
import com.quatelor.live.data.source.http.response.AddFriendResponse;
import com.quatelor.live.data.source.http.response.AppConfigResponse;
import com.quatelor.live.data.source.http.response.AppVersionResponse;
import com.quatelor.live.data.source.http.response.AwardResponse;
import com.quatelor.live.data.source.http.response.BannerResponse;
import com.quatelor.live.data.source.http.response.BigShopAdResponse;
import com.quatelor.live.data.source.http.response.BlackListResponse;
import com.quatelor.live.data.source.http.response.BlackUserResponse;
import com.quatelor.live.data.source.http.response.CollectFriendResponse;
import com.quatelor.live.data.source.http.response.CommodityResponse;
import com.quatelor.live.data.source.http.response.ConsumeCoinsResponse;
import com.quatelor.live.data.source.http.response.DreamLoverResponseData;
import com.quatelor.live.data.source.http.response.EmptyResponse;
import com.quatelor.live.data.source.http.response.FairyBoardResponseData;
import com.quatelor.live.data.source.http.response.FriendCollectResponse;
import com.quatelor.live.data.source.http.response.FriendListResponse;
import com.quatelor.live.data.source.http.response.FriendRecommendListResponse;
import com.quatelor.live.data.source.http.response.FriendRelationResponse;
import com.quatelor.live.data.source.http.response.GetAwardResponse;
import com.quatelor.live.data.source.http.response.GetFirstDiscountResponse;
import com.quatelor.live.data.source.http.response.GooglePurchaseResponse;
import com.quatelor.live.data.source.http.response.GoogleSubscriptionResponse;
import com.quatelor.live.data.source.http.response.HeartMatchCountResponse;
import com.quatelor.live.data.source.http.response.HeartMatchEntity;
import com.quatelor.live.data.source.http.response.HeartMatchLikeResponse;
import com.quatelor.live.data.source.http.response.ImageOrderResponse;
import com.quatelor.live.data.source.http.response.InterestResponse;
import com.quatelor.live.data.source.http.response.InvitationResponse;
import com.quatelor.live.data.source.http.response.LiveVideoConfigResponse;
import com.quatelor.live.data.source.http.response.MatchPCResponse;
import com.quatelor.live.data.source.http.response.MatchStrategyResponse;
import com.quatelor.live.data.source.http.response.MatchUserQuestionsResponse;
import com.quatelor.live.data.source.http.response.MediaUploadResponse;
import com.quatelor.live.data.source.http.response.MomentsCommentsResponse;
import com.quatelor.live.data.source.http.response.MomentsIntegerResponse;
import com.quatelor.live.data.source.http.response.MomentsLikesResponse;
import com.quatelor.live.data.source.http.response.MomentsListResponse;
import com.quatelor.live.data.source.http.response.MomentsMessageResponse;
import com.quatelor.live.data.source.http.response.MomentsTagsResponse;
import com.quatelor.live.data.source.http.response.NewFeedUserResponse;
import com.quatelor.live.data.source.http.response.OrderCountResponse;
import com.quatelor.live.data.source.http.response.OrderResponse;
import com.quatelor.live.data.source.http.response.PostFirstDiscountResponse;
import com.quatelor.live.data.source.http.response.PostFriendResponse;
import com.quatelor.live.data.source.http.response.PostVipDailyRewardResponse;
import com.quatelor.live.data.source.http.response.PushConfigListResponse;
import com.quatelor.live.data.source.http.response.PushSettingResponse;
import com.quatelor.live.data.source.http.response.RandomMatchEntity;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.http.response.ShopProductResponse;
import com.quatelor.live.data.source.http.response.ShopShowResponse;
import com.quatelor.live.data.source.http.response.TemplateResponse;
import com.quatelor.live.data.source.http.response.TranslateResponse;
import com.quatelor.live.data.source.http.response.UploadImageResponse;
import com.quatelor.live.data.source.http.response.UploadMediaResponse;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.http.response.UserGoldResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.http.response.UserTotalPayResponse;
import com.quatelor.live.data.source.http.response.VipDailyRewardResponse;
import com.quatelor.live.data.source.http.response.VipDiscountConfigResponse;
import com.quatelor.live.data.source.http.response.VipDiscountPopupResponse;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.module.moments.MomentsDraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.Call;

/**
 * The one repository the view models get: local state from LocalDataSource and backend calls from
 * HttpDataSource. Every method forwards to one of the two sources.
 */
public class DataRepository implements LocalDataSource, HttpDataSource {

    /**
     * Volatile so the double-checked locking in getInstance holds: a thread that reads a non-null
     * value also sees the sources the constructor stored.
     */
    private static volatile DataRepository INSTANCE;

    /**
     * Set once in the constructor and never replaced. Every HttpDataSource method below forwards
     * here, so using another backend source means building a new repository.
     */
    private final HttpDataSource mHttpDataSource;
    /**
     * Receives every LocalDataSource call; like the backend source, it is fixed for the life of
     * this instance.
     */
    private final LocalDataSource mLocalDataSource;

    /**
     * Private, so instances come only from getInstance. The sources are stored without a null
     * check, so a null one throws a NullPointerException at the first method forwarded to it, not
     * here.
     */
    private DataRepository(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        mHttpDataSource = httpDataSource;
        mLocalDataSource = localDataSource;
    }

    /**
     * Once the instance exists, later calls ignore their arguments.
     */
    public static DataRepository getInstance(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        // Unlocked first check: once the instance exists, calls return it without taking the class
        // lock.
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                // Checked again under the lock because two threads can both pass the first check.
                // For example, if threads A and B call at once, A builds the instance with its
                // sources, then B finds INSTANCE set and its sources are dropped.
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(httpDataSource, localDataSource);
                }
            }
        }
        // The same object for every caller until destroyInstance clears it.
        return INSTANCE;
    }

    /**
     * For tests: clears the shared instance so the next getInstance builds a fresh one from its
     * own arguments.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        // Objects that already hold the old repository keep using it; only later getInstance calls
        // see the new one.
        INSTANCE = null;
    }

    /**
     * The same login state as LocalDataSource.isLoggedIn(): a saved user with an access token.
     */
    public boolean isUserLogin() {
        // Identical to isLoggedIn below; both read the local source, so the two always agree.
        return mLocalDataSource.isLoggedIn();
    }

    // ---- LocalDataSource ----

    @Override
    public LiveData<AppConfigResponse> getLiveAppConfig() {
        // Hands back the local source's LiveData object itself, so observers attach to it
        // directly; nothing here wraps or copies it.
        return mLocalDataSource.getLiveAppConfig();
    }

    @Override
    public void setAppConfig(AppConfigResponse appConfig) {
        // Forwards the config unchanged. The backend fetch is the separate getAppConfig(version,
        // tag_mac, tag_ua), and this class never stores that result on its own.
        mLocalDataSource.setAppConfig(appConfig);
    }

    @Override
    public AppConfigResponse getAppConfig() {
        // The no-argument overload is the locally held config; the three-argument overload of the
        // same name is the backend request.
        return mLocalDataSource.getAppConfig();
    }

    @Override
    public BannerResponse getBannerData() {
        return mLocalDataSource.getBannerData();
    }

    @Override
    public void setBannerData(BannerResponse bannerData) {
        mLocalDataSource.setBannerData(bannerData);
    }

    @Override
    public UserInfoEntity getUserInfo() {
        // Locally saved user; getUserInfo(version, userId) is the backend fetch of any user by id.
        return mLocalDataSource.getUserInfo();
    }

    @Override
    public LiveData<UserInfoEntity> getLiveUserInfo() {
        // LiveData view of the saved user, returned as the local source gives it.
        return mLocalDataSource.getLiveUserInfo();
    }

    @Override
    public void saveUserInfo(UserInfoEntity userInfo) {
        // The only way this class changes the saved user. A login or profile response from the
        // backend reaches local state only when a caller passes it in here.
        mLocalDataSource.saveUserInfo(userInfo);
    }

    @Override
    public int getUserAsset() {
        // Plain value of the user's asset. getLiveUserAsset gives the observable form and
        // saveUserAsset writes it, and the local source serves all three.
        return mLocalDataSource.getUserAsset();
    }

    @Override
    public LiveData<Integer> getLiveUserAsset() {
        return mLocalDataSource.getLiveUserAsset();
    }

    @Override
    public void saveUserAsset(int userAsset) {
        mLocalDataSource.saveUserAsset(userAsset);
    }

    @Override
    public boolean isTestUser() {
        return mLocalDataSource.isTestUser();
    }

    /**
     * isVipUser and getVipResult are separate local calls; the repository does not derive one from
     * the other.
     */
    @Override
    public boolean isVipUser() {
        return mLocalDataSource.isVipUser();
    }

    @Override
    public VipStatusResponse getVipResult() {
        return mLocalDataSource.getVipResult();
    }

    @Override
    public LiveData<VipStatusResponse> getVipLiveResult() {
        return mLocalDataSource.getVipLiveResult();
    }

    @Override
    public void setVipResult(VipStatusResponse vipResult) {
        // Local store only. getVipStatus further down fetches a fresh status from the backend
        // without saving it here.
        mLocalDataSource.setVipResult(vipResult);
    }

    @Override
    public String getInvitationCode() {
        return mLocalDataSource.getInvitationCode();
    }

    @Override
    public void setInvitationCode(String invitationCode) {
        mLocalDataSource.setInvitationCode(invitationCode);
    }

    @Override
    public boolean isLoggedIn() {
        return mLocalDataSource.isLoggedIn();
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        // Only forwards the flag; it neither clears nor saves any user data itself.
        mLocalDataSource.setLoggedIn(loggedIn);
    }

    @Override
    public long getAppStartTime() {
        return mLocalDataSource.getAppStartTime();
    }

    @Override
    public void setAppStartTime(long timeMillis) {
        mLocalDataSource.setAppStartTime(timeMillis);
    }

    @Override
    public void addRandomMatchCount() {
        // Returns nothing; read the result back with getRandomMatchCount.
        mLocalDataSource.addRandomMatchCount();
    }

    @Override
    public int getRandomMatchCount() {
        return mLocalDataSource.getRandomMatchCount();
    }

    /**
     * The quick match count is set as a whole value, unlike the random match count, which has only
     * an add method here.
     */
    @Override
    public void setQuickMatchCount(int count) {
        mLocalDataSource.setQuickMatchCount(count);
    }

    @Override
    public int getQuickMatchCount() {
        return mLocalDataSource.getQuickMatchCount();
    }

    /**
     * The random and heart match index counters likewise move only through their add methods, with
     * no setter in this class.
     */
    @Override
    public void addRandomMatchIndex() {
        mLocalDataSource.addRandomMatchIndex();
    }

    @Override
    public int getRandomMatchIndex() {
        return mLocalDataSource.getRandomMatchIndex();
    }

    @Override
    public void addHeartMatchIndex() {
        mLocalDataSource.addHeartMatchIndex();
    }

    @Override
    public int getHeartMatchIndex() {
        return mLocalDataSource.getHeartMatchIndex();
    }

    @Override
    public void setHasRandomMatch(boolean hasRandomMatch) {
        mLocalDataSource.setHasRandomMatch(hasRandomMatch);
    }

    @Override
    public boolean hasRandomMatch() {
        return mLocalDataSource.hasRandomMatch();
    }

    @Override
    public boolean isReferrerPlay() {
        return mLocalDataSource.isReferrerPlay();
    }

    /**
     * Takes the flag and returns nothing; the value is read back through isReferrerPlay.
     */
    @Override
    public void hasReferrerPlay(boolean has) {
        mLocalDataSource.hasReferrerPlay(has);
    }

    @NonNull
    @Override
    public UserConfigResponse getUserConfig() {
        return mLocalDataSource.getUserConfig();
    }

    @Override
    public void setUserConfig(UserConfigResponse config) {
        mLocalDataSource.setUserConfig(config);
    }

    @NonNull
    @Override
    public UserConfigResponse.FriendGuide getLiveFriendGuide() {
        // Also declared @NonNull and returned without a null check here.
        return mLocalDataSource.getLiveFriendGuide();
    }

    @Override
    public boolean isShowRate() {
        return mLocalDataSource.isShowRate();
    }

    @Override
    public void completeRate() {
        mLocalDataSource.completeRate();
    }

    @Override
    public void setDownloadUrl(String url) {
        mLocalDataSource.setDownloadUrl(url);
    }

    @Override
    public String getDownloadUrl() {
        return mLocalDataSource.getDownloadUrl();
    }

    @Override
    public int getSelectPosition() {
        return mLocalDataSource.getSelectPosition();
    }

    @Override
    public void setSelectPosition(int position) {
        mLocalDataSource.setSelectPosition(position);
    }

    @Override
    public int getGiftPreloadDiamond() {
        return mLocalDataSource.getGiftPreloadDiamond();
    }

    @Override
    public void setGiftPreloadDiamond(int diamond) {
        mLocalDataSource.setGiftPreloadDiamond(diamond);
    }

    @Override
    public int getMatchRewardExposures() {
        return mLocalDataSource.getMatchRewardExposures();
    }

    @Override
    public void setMatchRewardExposures(int count) {
        mLocalDataSource.setMatchRewardExposures(count);
    }

    @Override
    public long getShowMatchRewardTime() {
        return mLocalDataSource.getShowMatchRewardTime();
    }

    @Override
    public void setShowMatchRewardTime(long time) {
        mLocalDataSource.setShowMatchRewardTime(time);
    }

    @Override
    public int getMatchTimesRefreshAds() {
        // The repository has no setter for this value; it comes from the local source only.
        return mLocalDataSource.getMatchTimesRefreshAds();
    }

    @Override
    public String getAdvertisingId() {
        return mLocalDataSource.getAdvertisingId();
    }

    @Override
    public void setAdvertisingId(String id) {
        mLocalDataSource.setAdvertisingId(id);
    }

    /**
     * Times go through as the long values the caller gives; the repository never reads the clock
     * itself.
     */
    @Override
    public void setLastLoginTime(long time) {
        mLocalDataSource.setLastLoginTime(time);
    }

    @Override
    public long getLastLoginTime() {
        return mLocalDataSource.getLastLoginTime();
    }

    @Override
    public void setLastRandomMatchTime(long time) {
        mLocalDataSource.setLastRandomMatchTime(time);
    }

    @Override
    public long getLastRandomMatchTime() {
        return mLocalDataSource.getLastRandomMatchTime();
    }

    @Override
    public long getExitAppTime() {
        return mLocalDataSource.getExitAppTime();
    }

    @Override
    public void setExitAppTime(long timeMillis) {
        mLocalDataSource.setExitAppTime(timeMillis);
    }

    @Override
    public long getAppBackTime() {
        return mLocalDataSource.getAppBackTime();
    }

    @Override
    public void setAppBackTime(long time) {
        mLocalDataSource.setAppBackTime(time);
    }

    @Override
    public void setHeartDailyOpenTime(long time) {
        mLocalDataSource.setHeartDailyOpenTime(time);
    }

    @Override
    public long getHeartDailyOpenTime() {
        return mLocalDataSource.getHeartDailyOpenTime();
    }

    @Override
    public void setHeartDailyLimit(boolean limit) {
        mLocalDataSource.setHeartDailyLimit(limit);
    }

    @Override
    public boolean isHeartDailyLimit() {
        return mLocalDataSource.isHeartDailyLimit();
    }

    @Override
    public int getDisPageIndex() {
        return mLocalDataSource.getDisPageIndex();
    }

    /**
     * The argument named discount is exactly what the local source's setDisPageIndex receives;
     * getDisPageIndex returns from the same source.
     */
    @Override
    public void setDisPageIndex(int discount) {
        mLocalDataSource.setDisPageIndex(discount);
    }

    @Override
    public long getDiamondShowTime() {
        return mLocalDataSource.getDiamondShowTime();
    }

    @Override
    public void setDiamondShowTime(long time) {
        mLocalDataSource.setDiamondShowTime(time);
    }

    @Override
    public long getDiamondExpireTime() {
        return mLocalDataSource.getDiamondExpireTime();
    }

    @Override
    public void setDiamondExpireTime(long time) {
        mLocalDataSource.setDiamondExpireTime(time);
    }

    @Override
    public boolean isPermissionGuide() {
        return mLocalDataSource.isPermissionGuide();
    }

    @Override
    public void setPermissionGuide(boolean isPermissionGuide) {
        mLocalDataSource.setPermissionGuide(isPermissionGuide);
    }

    @Override
    public String getCampaign() {
        return mLocalDataSource.getCampaign();
    }

    @Override
    public void setCampaign(String campaign) {
        mLocalDataSource.setCampaign(campaign);
    }

    @Override
    public FyberAdConfigResponse getFyberAdConfigScene() {
        // Local copy of the Fyber ad config. getFyberAdConfig(version, ad_product_id) is the
        // backend request, and its result reaches here only through setFyberAdConfigScene.
        return mLocalDataSource.getFyberAdConfigScene();
    }

    @Override
    public void setFyberAdConfigScene(FyberAdConfigResponse fyberAdConfigScene) {
        mLocalDataSource.setFyberAdConfigScene(fyberAdConfigScene);
    }

    @Override
    public BigShopAdResponse getBigShopRVConfig() {
        // Local copy. The request for the same type is getBigShop(version, ad_product_id), and
        // saving its result through saveBigShopRVConfig is the caller's step.
        return mLocalDataSource.getBigShopRVConfig();
    }

    @Override
    public void saveBigShopRVConfig(BigShopAdResponse bigShopAdResponse) {
        mLocalDataSource.saveBigShopRVConfig(bigShopAdResponse);
    }

    /**
     * The maximum, the current count and the update time of the Fyber rewarded-video config are
     * three independent local values; nothing here compares them.
     */
    @Override
    public int getFyberAdConfigMaxRVCount() {
        return mLocalDataSource.getFyberAdConfigMaxRVCount();
    }

    @Override
    public void setFyberAdConfigMaxRVCount(int count) {
        mLocalDataSource.setFyberAdConfigMaxRVCount(count);
    }

    @Override
    public int getFyberAdConfigRVCount() {
        return mLocalDataSource.getFyberAdConfigRVCount();
    }

    @Override
    public void setFyberAdConfigRVCount(int count) {
        mLocalDataSource.setFyberAdConfigRVCount(count);
    }

    @Override
    public long getFyberAdConfigUpdateTime() {
        return mLocalDataSource.getFyberAdConfigUpdateTime();
    }

    @Override
    public void setFyberAdConfigUpdateTime(long time) {
        mLocalDataSource.setFyberAdConfigUpdateTime(time);
    }

    @Override
    public PushSettingResponse getPushSetting() {
        // No-argument overload: the locally saved push settings. getPushSetting(version) fetches
        // them from the backend, and sendPushSetting returns settings without saving them here.
        return mLocalDataSource.getPushSetting();
    }

    @Override
    public void savePushSetting(PushSettingResponse pushSetting) {
        mLocalDataSource.savePushSetting(pushSetting);
    }

    @Override
    public String getHuaWeiPushToken() {
        return mLocalDataSource.getHuaWeiPushToken();
    }

    @Override
    public void setHuaWeiPushToken(String token) {
        mLocalDataSource.setHuaWeiPushToken(token);
    }

    @Override
    public String getAfAttribute() {
        return mLocalDataSource.getAfAttribute();
    }

    @Override
    public void setAfAttribute(Map<String, Object> attribute) {
        // Takes a map, though getAfAttribute returns a String. Any conversion between the two
        // happens in the local source, not here.
        mLocalDataSource.setAfAttribute(attribute);
    }

    @Override
    public Map<String, Object> getAfConversionData() {
        // Returns the map the local source gives; the repository adds no copy.
        return mLocalDataSource.getAfConversionData();
    }

    @Override
    public void setAfConversionData(Map<String, Object> data) {
        mLocalDataSource.setAfConversionData(data);
    }

    @Override
    public long getDiscountLeftTime() {
        return mLocalDataSource.getDiscountLeftTime();
    }

    @Override
    public void setDiscountLeftTime(long time) {
        mLocalDataSource.setDiscountLeftTime(time);
    }

    @Override
    public String getXiaoMiPushToken() {
        return mLocalDataSource.getXiaoMiPushToken();
    }

    @Override
    public void setXiaoMiPushToken(String token) {
        mLocalDataSource.setXiaoMiPushToken(token);
    }

    @Override
    public long getLastShowDotTime() {
        return mLocalDataSource.getLastShowDotTime();
    }

    @Override
    public void setLastShowDotTime(long time) {
        mLocalDataSource.setLastShowDotTime(time);
    }

    @Override
    public boolean isShowSlotTips() {
        return mLocalDataSource.isShowSlotTips();
    }

    @Override
    public void setShowSlotTips(boolean show) {
        mLocalDataSource.setShowSlotTips(show);
    }

    @Override
    public int getShowCardCount() {
        return mLocalDataSource.getShowCardCount();
    }

    @Override
    public void setShowCardCount(int count) {
        mLocalDataSource.setShowCardCount(count);
    }

    @Override
    public long getShowCardTime() {
        return mLocalDataSource.getShowCardTime();
    }

    @Override
    public void setShowCardTime(long time) {
        mLocalDataSource.setShowCardTime(time);
    }

    @Override
    public void addHistoryGuide(int historyGuide) {
        // Add and remove take the same int, forwarded unchanged; getHistoryGuide returns the local
        // source's current value.
        mLocalDataSource.addHistoryGuide(historyGuide);
    }

    @Override
    public void removeHistoryGuide(int historyGuide) {
        mLocalDataSource.removeHistoryGuide(historyGuide);
    }

    @Override
    public int getHistoryGuide() {
        return mLocalDataSource.getHistoryGuide();
    }

    @Override
    public boolean showHistoryGuide() {
        return mLocalDataSource.showHistoryGuide();
    }

    @Override
    public void completeHistoryGuide() {
        mLocalDataSource.completeHistoryGuide();
    }

    @Override
    public boolean showGiftGuidePreview() {
        return mLocalDataSource.showGiftGuidePreview();
    }

    @Override
    public void completeGiftGuidePreview() {
        mLocalDataSource.completeGiftGuidePreview();
    }

    @Override
    public List<String> getMessageTemplate() {
        // Local templates. getMessageTemplate(version, img_type, page, pageSize) is the backend
        // request of the same name, and a fetched list is stored only through setMessageTemplate.
        return mLocalDataSource.getMessageTemplate();
    }

    @Override
    public void setMessageTemplate(List<String> templates) {
        mLocalDataSource.setMessageTemplate(templates);
    }

    @Override
    public void saveGoldHttpResponse(List<ShopProductInfo> response) {
        // The gold, VIP and discount product lists each have their own save and get pair; each
        // list object passes through as given.
        mLocalDataSource.saveGoldHttpResponse(response);
    }

    @Override
    public List<ShopProductInfo> getGoldHttpResponse() {
        return mLocalDataSource.getGoldHttpResponse();
    }

    @Override
    public void saveVipHttpResponse(List<ShopProductInfo> response) {
        mLocalDataSource.saveVipHttpResponse(response);
    }

    @Override
    public boolean isVipFunctionIntercept() {
        // isVipFunctionIntercept and isVipIntercept are two separate local checks; neither is
        // derived here from the cached product lists.
        return mLocalDataSource.isVipFunctionIntercept();
    }

    @Override
    public boolean isVipIntercept() {
        return mLocalDataSource.isVipIntercept();
    }

    @Override
    public List<ShopProductInfo> getVipHttpResponse() {
        return mLocalDataSource.getVipHttpResponse();
    }

    @Override
    public void saveDiscountHttpResponse(List<ShopProductInfo> response) {
        mLocalDataSource.saveDiscountHttpResponse(response);
    }

    @Override
    public List<ShopProductInfo> getDiscountHttpResponse() {
        return mLocalDataSource.getDiscountHttpResponse();
    }

    @Override
    public long getShowOptimizeTime() {
        return mLocalDataSource.getShowOptimizeTime();
    }

    @Override
    public void setShowOptimizeTime(long time) {
        mLocalDataSource.setShowOptimizeTime(time);
    }

    @Override
    public long getNotificationGuideShowTime() {
        return mLocalDataSource.getNotificationGuideShowTime();
    }

    @Override
    public void setNotificationOpenGuideMaxCount(int count) {
        mLocalDataSource.setNotificationOpenGuideMaxCount(count);
    }

    @Override
    public void setNotificationOpenGuideDays(int time) {
        mLocalDataSource.setNotificationOpenGuideDays(time);
    }

    @Override
    public int getNotificationOpenGuideDays() {
        return mLocalDataSource.getNotificationOpenGuideDays();
    }

    @Override
    public void setNotificationGuideShowTime(long time) {
        mLocalDataSource.setNotificationGuideShowTime(time);
    }

    @Override
    public long getLatestMomentsTime() {
        return mLocalDataSource.getLatestMomentsTime();
    }

    @Override
    public void setLatestMomentsTime(long time) {
        mLocalDataSource.setLatestMomentsTime(time);
    }

    @Override
    public void completePushAddFriendConfirmPrice() {
        mLocalDataSource.completePushAddFriendConfirmPrice();
    }

    @Override
    public boolean isPushAddFriendConfirmPrice() {
        return mLocalDataSource.isPushAddFriendConfirmPrice();
    }

    @Deprecated
    @Override
    public void completeDreamLoverCallConfirmPrice() {
        // Deprecated methods still forward normally; the annotation only warns callers at compile
        // time.
        mLocalDataSource.completeDreamLoverCallConfirmPrice();
    }

    @Deprecated
    @Override
    public boolean isDreamLoverCallConfirmPrice() {
        return mLocalDataSource.isDreamLoverCallConfirmPrice();
    }

    @Deprecated
    @Override
    public boolean isMomentsCallConfirmPrice() {
        return mLocalDataSource.isMomentsCallConfirmPrice();
    }

    @Deprecated
    @Override
    public void finishMomentsCallConfirmPrice() {
        mLocalDataSource.finishMomentsCallConfirmPrice();
    }

    @Override
    public boolean isShowDreamLoverGuide() {
        return mLocalDataSource.isShowDreamLoverGuide();
    }

    @Override
    public void completeShowDreamLoverGuide() {
        mLocalDataSource.completeShowDreamLoverGuide();
    }

    @Override
    public int getDreamLoverPrice() {
        // getDreamLoverPrice and getGenderPrice are locally held prices. The backend's
        // getGenderPrice(version, gender) shares the name but takes a gender and returns a Call.
        return mLocalDataSource.getDreamLoverPrice();
    }

    @Override
    public int getGenderPrice() {
        return mLocalDataSource.getGenderPrice();
    }

    @Override
    public boolean isProfileInterstitialAdEnable() {
        return mLocalDataSource.isProfileInterstitialAdEnable();
    }

    @Override
    public boolean isProfileInterstitialCacheAdEnable() {
        return mLocalDataSource.isProfileInterstitialCacheAdEnable();
    }

    @Override
    public boolean isRandomMatchAdEnable() {
        return mLocalDataSource.isRandomMatchAdEnable();
    }

    @Override
    public boolean isRandomMatchAdCacheEnable() {
        return mLocalDataSource.isRandomMatchAdCacheEnable();
    }

    @Override
    public void setShowOptimizeCount(int count) {
        mLocalDataSource.setShowOptimizeCount(count);
    }

    @Override
    public int getShowOptimizeCount() {
        return mLocalDataSource.getShowOptimizeCount();
    }

    @Override
    public int getNotificationGuideShowCount() {
        return mLocalDataSource.getNotificationGuideShowCount();
    }

    @Override
    public void setNotificationGuideShowCount(int count) {
        mLocalDataSource.setNotificationGuideShowCount(count);
    }

    @Override
    public int getChargeChatPrice() {
        return mLocalDataSource.getChargeChatPrice();
    }

    @Override
    public void setChargeChatPrice(int price) {
        mLocalDataSource.setChargeChatPrice(price);
    }

    @Override
    public int getChargeActiveType() {
        return mLocalDataSource.getChargeActiveType();
    }

    @Override
    public boolean isChatAttached() {
        return mLocalDataSource.isChatAttached();
    }

    @Override
    public void setChatAttach(boolean chatAttach) {
        mLocalDataSource.setChatAttach(chatAttach);
    }

    @Override
    public int getPayChannelType() {
        return mLocalDataSource.getPayChannelType();
    }

    @Override
    public void setPayChannelType(int payChannelType) {
        mLocalDataSource.setPayChannelType(payChannelType);
    }

    @Override
    public void setVersionCode(int versionCode) {
        mLocalDataSource.setVersionCode(versionCode);
    }

    @Override
    public int getVersionCode() {
        return mLocalDataSource.getVersionCode();
    }

    @Override
    public int getNormalGenderPrice() {
        return mLocalDataSource.getNormalGenderPrice();
    }

    @Override
    public void setNormalGenderPrice(int normalGenderPrice) {
        mLocalDataSource.setNormalGenderPrice(normalGenderPrice);
    }

    @Override
    public int getVipGenderPrice() {
        return mLocalDataSource.getVipGenderPrice();
    }

    @Override
    public void setVipGenderPrice(int vipGenderPrice) {
        mLocalDataSource.setVipGenderPrice(vipGenderPrice);
    }

    @Override
    public void setDreamLoverPrice(int dreamLoverPrice) {
        mLocalDataSource.setDreamLoverPrice(dreamLoverPrice);
    }

    @Override
    public void setGenderPrice(int genderPrice) {
        // Local write; fetching a price with getGenderPrice(version, gender) does not update this
        // value.
        mLocalDataSource.setGenderPrice(genderPrice);
    }

    @Override
    public boolean isBlurEffect() {
        return mLocalDataSource.isBlurEffect();
    }

    @Override
    public void setBlurEffect(boolean bigSwitch) {
        mLocalDataSource.setBlurEffect(bigSwitch);
    }

    @Override
    public boolean isAutoUnlockHeartbeatUser() {
        return mLocalDataSource.isAutoUnlockHeartbeatUser();
    }

    @Override
    public void setAutoUnlockHeartbeatUser(boolean unlock) {
        mLocalDataSource.setAutoUnlockHeartbeatUser(unlock);
    }

    @Override
    public int getHeartUserUnlockPrice() {
        return mLocalDataSource.getHeartUserUnlockPrice();
    }

    @Override
    public void setHeartUserUnlockPrice(int price) {
        mLocalDataSource.setHeartUserUnlockPrice(price);
    }

    @Override
    public boolean isRandomKeepGuideShow() {
        return mLocalDataSource.isRandomKeepGuideShow();
    }

    @Override
    public void setRandomKeepGuideShow(boolean randomKeepGuideShow) {
        mLocalDataSource.setRandomKeepGuideShow(randomKeepGuideShow);
    }

    @Override
    public void setNeedShowCardGuide(boolean mShowCardGuide) {
        mLocalDataSource.setNeedShowCardGuide(mShowCardGuide);
    }

    @Override
    public boolean isNeedShowCardGuide() {
        return mLocalDataSource.isNeedShowCardGuide();
    }

    @Override
    public void setSnackBarEnable(boolean enable) {
        mLocalDataSource.setSnackBarEnable(enable);
    }

    @Override
    public boolean isSnackBarEnable() {
        return mLocalDataSource.isSnackBarEnable();
    }

    @Override
    public void setAdConfigScene(AdConfigSceneResponse adConfigScene) {
        // Stores locally. getAdConfigScene() below reads the stored value, and
        // getAdConfigScene(version) near the end is the backend fetch.
        mLocalDataSource.setAdConfigScene(adConfigScene);
    }

    @Override
    public AdConfigSceneResponse getAdConfigScene() {
        return mLocalDataSource.getAdConfigScene();
    }

    @Override
    public void clearAllUser() {
        // One forwarded call; the local source decides which user data it clears.
        mLocalDataSource.clearAllUser();
    }

    @Override
    public void setUploadAvatarCount(int uploadAvatarCount) {
        mLocalDataSource.setUploadAvatarCount(uploadAvatarCount);
    }

    @Override
    public int getUploadAvatarCount() {
        return mLocalDataSource.getUploadAvatarCount();
    }

    @Override
    public int getCurrentGuideAvatarCount() {
        return mLocalDataSource.getCurrentGuideAvatarCount();
    }

    @Override
    public void setCurrentGuideAvatarCount(int uploadAvatarCount) {
        mLocalDataSource.setCurrentGuideAvatarCount(uploadAvatarCount);
    }

    @Override
    public void setOnlineReminderGuideMaxCount(int uploadAvatarCount) {
        // The parameter name is shared with the avatar setters; the value goes to
        // setOnlineReminderGuideMaxCount unchanged.
        mLocalDataSource.setOnlineReminderGuideMaxCount(uploadAvatarCount);
    }

    @Override
    public int getOnlineReminderGuideMaxCount() {
        return mLocalDataSource.getOnlineReminderGuideMaxCount();
    }

    @Override
    public void setOnlineReminderGuideCount(int uploadAvatarCount) {
        mLocalDataSource.setOnlineReminderGuideCount(uploadAvatarCount);
    }

    @Override
    public int getOnlineReminderGuideCount() {
        return mLocalDataSource.getOnlineReminderGuideCount();
    }

    @Override
    public void setVipCameraSwitch(boolean open) {
        // Each VIP feature has a switch and a separate manual flag. The repository keeps them as
        // independent calls and combines none of them.
        mLocalDataSource.setVipCameraSwitch(open);
    }

    @Override
    public boolean isVipCameraSwitchOn() {
        return mLocalDataSource.isVipCameraSwitchOn();
    }

    @Override
    public void setVipTranslationSwitch(boolean open) {
        mLocalDataSource.setVipTranslationSwitch(open);
    }

    @Override
    public boolean isVipTranslationSwitchOn() {
        return mLocalDataSource.isVipTranslationSwitchOn();
    }

    @Override
    public void setManualVipCameraSwitch(boolean manual) {
        mLocalDataSource.setManualVipCameraSwitch(manual);
    }

    @Override
    public boolean isManualVipCameraSwitchOn() {
        return mLocalDataSource.isManualVipCameraSwitchOn();
    }

    @Override
    public void setManualVipTranslationSwitch(boolean manual) {
        mLocalDataSource.setManualVipTranslationSwitch(manual);
    }

    @Override
    public boolean isManualVipTranslationSwitchOn() {
        return mLocalDataSource.isManualVipTranslationSwitchOn();
    }

    @Override
    public void setVipBadgeSwitch(boolean open) {
        mLocalDataSource.setVipBadgeSwitch(open);
    }

    @Override
    public boolean isVipBadgeSwitchOn() {
        return mLocalDataSource.isVipBadgeSwitchOn();
    }

    @Override
    public void setManualVipBadgeSwitch(boolean manual) {
        mLocalDataSource.setManualVipBadgeSwitch(manual);
    }

    @Override
    public boolean isManualVipBadgeSwitchOn() {
        return mLocalDataSource.isManualVipBadgeSwitchOn();
    }

    @Override
    public void setVipNoAdsSwitch(boolean open) {
        mLocalDataSource.setVipNoAdsSwitch(open);
    }

    @Override
    public boolean isVipNoAdsSwitchOn() {
        return mLocalDataSource.isVipNoAdsSwitchOn();
    }

    @Override
    public void setVideoCallPrice(int videoCallPrice) {
        mLocalDataSource.setVideoCallPrice(videoCallPrice);
    }

    /**
     * Locally held call price; getMediaCallPrice(version, type, target_user_id, gender) is the
     * per-user backend request.
     */
    @Override
    public int getVideoCallPrice() {
        return mLocalDataSource.getVideoCallPrice();
    }

    @Override
    public MatchStrategyResponse getMatchStrategyCache() {
        return mLocalDataSource.getMatchStrategyCache();
    }

    @Override
    public void setMatchStrategyCache(MatchStrategyResponse matchStrategy) {
        mLocalDataSource.setMatchStrategyCache(matchStrategy);
    }

    @Override
    public boolean isVideoCallConfirmPrice() {
        // isVideoCallConfirmPrice and isVideoCallConfirmPriceSelected are two separate flags, each
        // with its own setter.
        return mLocalDataSource.isVideoCallConfirmPrice();
    }

    @Override
    public void setVideoCallConfirmPrice(boolean confirm) {
        mLocalDataSource.setVideoCallConfirmPrice(confirm);
    }

    @Override
    public int getVideoCallPurchaseGuideTime() {
        return mLocalDataSource.getVideoCallPurchaseGuideTime();
    }

    @Override
    public void setVideoCallPurchaseGuideTime(int time) {
        mLocalDataSource.setVideoCallPurchaseGuideTime(time);
    }

    @Override
    public boolean isVideoCallConfirmPriceSelected() {
        return mLocalDataSource.isVideoCallConfirmPriceSelected();
    }

    @Override
    public void setVideoCallConfirmPriceSelected(boolean confirm) {
        mLocalDataSource.setVideoCallConfirmPriceSelected(confirm);
    }

    @Override
    public long getVipDiscountLastPopTime(String scene, int type) {
        // Keyed by scene and type; the setter takes (scene, time, type), with the time placed
        // between them.
        return mLocalDataSource.getVipDiscountLastPopTime(scene, type);
    }

    @Override
    public void setVipDiscountLastPopTime(String scene, long time, int type) {
        mLocalDataSource.setVipDiscountLastPopTime(scene, time, type);
    }

    @Override
    public int getVipDiscountPopTimes(String scene, int type) {
        return mLocalDataSource.getVipDiscountPopTimes(scene, type);
    }

    @Override
    public void addVipDiscountPopTimes(String scene, int type) {
        // Per-scene and per-type counter. getVipDiscountPopTotalTimes and resetVipDiscountPopTimes
        // take no scene or type.
        mLocalDataSource.addVipDiscountPopTimes(scene, type);
    }

    @Override
    public int getVipDiscountPopTotalTimes() {
        return mLocalDataSource.getVipDiscountPopTotalTimes();
    }

    @Override
    public void resetVipDiscountPopTimes() {
        mLocalDataSource.resetVipDiscountPopTimes();
    }

    @Override
    public long getVipDiscountConfigUpdateTime() {
        return mLocalDataSource.getVipDiscountConfigUpdateTime();
    }

    @Override
    public void setVipDiscountConfigUpdateTime(long time) {
        mLocalDataSource.setVipDiscountConfigUpdateTime(time);
    }

    @Override
    public void clearVipDiscountRemovedConfigs(VipDiscountConfigResponse newRemoteConfig) {
        // Forwards the whole config object; getVipDiscountConfig() further down is the backend
        // request that returns this type.
        mLocalDataSource.clearVipDiscountRemovedConfigs(newRemoteConfig);
    }

    @Override
    public long getFirebaseUpdateTime() {
        return mLocalDataSource.getFirebaseUpdateTime();
    }

    @Override
    public void setFirebaseUpdateTime(long time) {
        mLocalDataSource.setFirebaseUpdateTime(time);
    }

    @Override
    public boolean isAutoTranslate() {
        return mLocalDataSource.isAutoTranslate();
    }

    @Override
    public void setAutoTranslate(boolean autoTranslate) {
        mLocalDataSource.setAutoTranslate(autoTranslate);
    }

    @Override
    public int getTranslateMaxCount() {
        return mLocalDataSource.getTranslateMaxCount();
    }

    @Override
    public MomentsDraft getMomentsDraft() {
        return mLocalDataSource.getMomentsDraft();
    }

    @Override
    public void setMomentsDraft(MomentsDraft momentsDraft) {
        mLocalDataSource.setMomentsDraft(momentsDraft);
    }

    @Override
    public boolean isMomentsTipsShowed() {
        return mLocalDataSource.isMomentsTipsShowed();
    }

    @Override
    public void setMomentsTipsShowed() {
        mLocalDataSource.setMomentsTipsShowed();
    }

    @Override
    public boolean isSuperToFriendEnable(IMLiveUserWrapper userInfo) {
        // Takes a user wrapper and returns the local source's answer; nothing here reads the user.
        return mLocalDataSource.isSuperToFriendEnable(userInfo);
    }

    @Override
    public String getLanguageCode() {
        return mLocalDataSource.getLanguageCode();
    }

    @Override
    public void setLanguageCode(String languageCode) {
        mLocalDataSource.setLanguageCode(languageCode);
    }

    @Override
    public boolean hasFirstClickFieryVideo() {
        return mLocalDataSource.hasFirstClickFieryVideo();
    }

    @Override
    public void setFirstClickFieryVideo(boolean firstClickFieryVideo) {
        mLocalDataSource.setFirstClickFieryVideo(firstClickFieryVideo);
    }

    @Override
    public boolean isShowHeartLikeGuide() {
        return mLocalDataSource.isShowHeartLikeGuide();
    }

    @Override
    public int getHeartLikeGuideDuration() {
        return mLocalDataSource.getHeartLikeGuideDuration();
    }

    @Override
    public void completeHeartLikeGuide() {
        mLocalDataSource.completeHeartLikeGuide();
    }

    @Override
    public boolean isHeartWarning() {
        return mLocalDataSource.isHeartWarning();
    }

    @Override
    public void completeHeartWarning() {
        mLocalDataSource.completeHeartWarning();
    }

    @Override
    public int getNotificationOpenGuideMaxCount() {
        return mLocalDataSource.getNotificationOpenGuideMaxCount();
    }

    @Override
    public <T> T getCache(String cacheKey, Class<T> clazz) {
        // T is fixed by clazz; this class adds no check that the entry under cacheKey matches it.
        return mLocalDataSource.getCache(cacheKey, clazz);
    }

    @Override
    public <T> List<T> getCacheList(String cacheKey, Class<T> clazz) {
        return mLocalDataSource.getCacheList(cacheKey, clazz);
    }

    @Override
    public void saveCache(String cacheKey, Object value) {
        // Accepts any Object. Reading it back needs the same cacheKey and a Class for getCache or
        // getCacheList.
        mLocalDataSource.saveCache(cacheKey, value);
    }

    @Override
    public String getMediaSource() {
        return mLocalDataSource.getMediaSource();
    }

    @Override
    public void setMediaSource(String source) {
        mLocalDataSource.setMediaSource(source);
    }

    @Override
    public String getStatusValue() {
        return mLocalDataSource.getStatusValue();
    }

    @Override
    public void setStatusValue(String statusValue) {
        mLocalDataSource.setStatusValue(statusValue);
    }

    @Override
    public void removeAppData(String key) {
        // Three separate removals by key. The caller picks app, user or chat data, and the
        // repository does not try the others.
        mLocalDataSource.removeAppData(key);
    }

    @Override
    public void removeUserData(String key) {
        mLocalDataSource.removeUserData(key);
    }

    @Override
    public void removeChatData(String key) {
        mLocalDataSource.removeChatData(key);
    }

    @Override
    public void setImAdBannerClickShowRate(int showRate) {
        mLocalDataSource.setImAdBannerClickShowRate(showRate);
    }

    @Override
    public int getImAdBannerClickShowRate() {
        return mLocalDataSource.getImAdBannerClickShowRate();
    }

    @Override
    public void setImAdBannerClickLimit(int clickLimit) {
        mLocalDataSource.setImAdBannerClickLimit(clickLimit);
    }

    @Override
    public int getImAdBannerClickLimit() {
        return mLocalDataSource.getImAdBannerClickLimit();
    }

    @Override
    public void setImAdRewardedClickLimit(int clickLimit) {
        mLocalDataSource.setImAdRewardedClickLimit(clickLimit);
    }

    @Override
    public int getImAdRewardedClickLimit() {
        return mLocalDataSource.getImAdRewardedClickLimit();
    }

    @Override
    public boolean isSendTGAReg() {
        return mLocalDataSource.isSendTGAReg();
    }

    @Override
    public void setSendTGAReg(boolean isSend) {
        mLocalDataSource.setSendTGAReg(isSend);
    }

    @Override
    public void setMomentsPostGuideShowed() {
        mLocalDataSource.setMomentsPostGuideShowed();
    }

    @Override
    public boolean isMomentsPostGuideShowed() {
        return mLocalDataSource.isMomentsPostGuideShowed();
    }

    @Override
    public void setFeedUserResponseData(List<NewFeedUserResponse.Records> data) {
        mLocalDataSource.setFeedUserResponseData(data);
    }

    @Override
    public List<NewFeedUserResponse.Records> getFeedUserResponseData() {
        // Local list of feed records; getNewFeedUsers(version, count) is the backend request
        // returning the response type they belong to.
        return mLocalDataSource.getFeedUserResponseData();
    }

    @Override
    public boolean isVipInterstitialAdEnable() {
        return mLocalDataSource.isVipInterstitialAdEnable();
    }

    @Override
    public boolean isVipInterstitialAdCacheEnable() {
        return mLocalDataSource.isVipInterstitialAdCacheEnable();
    }

    @Override
    public void setMomentsList(List<MomentsListResponse.Moment> momentsList) {
        // setMomentsList and getMomentsList() hold the local copy; getMomentsList(page, size,
        // tagId) near the end is the backend page request of the same name.
        mLocalDataSource.setMomentsList(momentsList);
    }

    @Override
    public List<MomentsListResponse.Moment> getMomentsList() {
        return mLocalDataSource.getMomentsList();
    }

    @Override
    public MomentsListResponse.Moment getNewMoment() {
        // A single moment held locally, apart from the list above.
        return mLocalDataSource.getNewMoment();
    }

    @Override
    public void setNewMoment(MomentsListResponse.Moment newMoment) {
        mLocalDataSource.setNewMoment(newMoment);
    }

    @Override
    public void setGuideSimulationCall(boolean isSimulationCall) {
        mLocalDataSource.setGuideSimulationCall(isSimulationCall);
    }

    @Override
    public boolean hasGuideSimulationCall() {
        return mLocalDataSource.hasGuideSimulationCall();
    }

    @Override
    public boolean isMessageAdEnable() {
        return mLocalDataSource.isMessageAdEnable();
    }

    @Override
    public boolean isMessageAdCacheEnable() {
        return mLocalDataSource.isMessageAdCacheEnable();
    }

    // ---- HttpDataSource ----

    @Override
    public Call<BaseResponse<UserInfoEntity>> updateUserInfo(String version, RequestBody info, MultipartBody.Part file) {
        // From here on, each method returns the backend source's Call unchanged. Running it and
        // reading its BaseResponse are left to the caller, and no result is written to the local
        // source.
        return mHttpDataSource.updateUserInfo(version, info, file);
    }

    @Override
    public Call<BaseResponse<UserInfoEntity>> getUserInfo(String version, long userId) {
        // Backend fetch of any user by id; the saved user stays as it is until saveUserInfo is
        // called.
        return mHttpDataSource.getUserInfo(version, userId);
    }

    @Override
    public Call<BaseResponse<UserInfoEntity>> userLogin(String version, RequestBody registerInfoRequest, MultipartBody.Part file) {
        // The RequestBody and file Part go through as the caller built them; the repository
        // neither reads nor wraps either.
        return mHttpDataSource.userLogin(version, registerInfoRequest, file);
    }

    @Override
    public Call<BaseResponse<UserInfoEntity>> userAutoSignIn(String version) {
        return mHttpDataSource.userAutoSignIn(version);
    }

    @Override
    public Call<BaseResponse<Void>> userEvaluation(EvaluationRequest evaluationRequest) {
        return mHttpDataSource.userEvaluation(evaluationRequest);
    }

    @Override
    public Call<BaseResponse<UserInfoEntity>> userLogOut(String version) {
        // Only builds the logout request. Local login state is not touched here, so changing it,
        // for example with setLoggedIn or clearAllUser, is up to the caller.
        return mHttpDataSource.userLogOut(version);
    }

    @Override
    public Call<BaseResponse<AppConfigResponse>> getAppConfig(String version, String tag_mac, String tag_ua) {
        // The request counterpart of getAppConfig(); this class does not store its result through
        // setAppConfig.
        return mHttpDataSource.getAppConfig(version, tag_mac, tag_ua);
    }

    @Override
    public Call<BaseResponse<HashMap<String, Object>>> getFirebaseEvent(String version) {
        return mHttpDataSource.getFirebaseEvent(version);
    }

    @Override
    public Call<BaseResponse<Void>> heatMatchUnlock(String version, HeartbeatUnlockRequest heartbeatUnlockRequest) {
        return mHttpDataSource.heatMatchUnlock(version, heartbeatUnlockRequest);
    }

    @Override
    public Call<BaseResponse<EmptyResponse>> unlockRandomMatch(String version) {
        return mHttpDataSource.unlockRandomMatch(version);
    }

    @Override
    public Call<BaseResponse<Void>> cancelMatch(String version) {
        return mHttpDataSource.cancelMatch(version);
    }

    @Override
    public Call<BaseResponse<BlackUserResponse>> postBlackUser(String version, BlackFriendRequest body) {
        return mHttpDataSource.postBlackUser(version, body);
    }

    @Override
    public Call<BaseResponse<Void>> removeBlackUser(String version, long block_user_id) {
        // Ids go through as long values unchanged; the repository does not check them.
        return mHttpDataSource.removeBlackUser(version, block_user_id);
    }

    @Override
    public Call<BaseResponse<CollectFriendResponse>> putCollectFriend(String version, RequestBody requestBody) {
        return mHttpDataSource.putCollectFriend(version, requestBody);
    }

    @Override
    public Call<BaseResponse<FriendCollectResponse>> getFriendCollectStatus(String version, long target_user_id) {
        return mHttpDataSource.getFriendCollectStatus(version, target_user_id);
    }

    @Override
    public Call<BaseResponse<FriendRecommendListResponse>> getFriendRecommend(String version, int page, int page_size) {
        return mHttpDataSource.getFriendRecommend(version, page, page_size);
    }

    @Override
    public Call<BaseResponse<FriendListResponse>> getFriends(String version, Map<String, String> data) {
        // The query map goes through as given; the caller sets the keys the backend expects.
        return mHttpDataSource.getFriends(version, data);
    }

    @Override
    public Call<BaseResponse<FriendRelationResponse>> getFriend(String version, long friend_id) {
        return mHttpDataSource.getFriend(version, friend_id);
    }

    @Override
    public Call<BaseResponse<PostFriendResponse>> postFriend(String version, PostFriendRequest postFriendRequest) {
        return mHttpDataSource.postFriend(version, postFriendRequest);
    }

    @Override
    public Call<BaseResponse<EmptyResponse>> destroyUser(String version) {
        return mHttpDataSource.destroyUser(version);
    }

    @Override
    public Call<BaseResponse<Void>> deleteFriend(String version, long friend_id) {
        return mHttpDataSource.deleteFriend(version, friend_id);
    }

    @Override
    public Call<BaseResponse<FairyBoardResponseData>> getFairyBoardList(String version, int tab_id, String language, String country_tag, String cursor) {
        // Pages by a cursor string; getFairyBoardHot below pages by page number instead.
        return mHttpDataSource.getFairyBoardList(version, tab_id, language, country_tag, cursor);
    }

    @Override
    public Call<BaseResponse<FairyBoardResponseData>> getFairyBoardHot(String version, int page, String language, String country_tag) {
        return mHttpDataSource.getFairyBoardHot(version, page, language, country_tag);
    }

    @Override
    public Call<BaseResponse<FairyBoardResponseData>> getFairyBoardPush(String version, String language, String country_tag) {
        return mHttpDataSource.getFairyBoardPush(version, language, country_tag);
    }

    @Override
    public Call<BaseResponse<DreamLoverResponseData>> getDreamLover(String version, Map<String, String> data) {
        return mHttpDataSource.getDreamLover(version, data);
    }

    @Override
    public Call<BaseResponse<NewFeedUserResponse>> getNewFeedUsers(String version, int count) {
        return mHttpDataSource.getNewFeedUsers(version, count);
    }

    @Override
    public Call<BaseResponse<UserTotalPayResponse>> getUserTotalPay(String version) {
        return mHttpDataSource.getUserTotalPay(version);
    }

    @Override
    public Call<BaseResponse<MatchPCResponse>> requestSuperTransformFriend(String version, MatchPCRequest body) {
        return mHttpDataSource.requestSuperTransformFriend(version, body);
    }

    @Override
    public Call<BaseResponse<UploadImageResponse>> uploadImage(String version, MultipartBody.Part file) {
        return mHttpDataSource.uploadImage(version, file);
    }

    @Override
    public Call<BaseResponse<Void>> deleteImage(String version, int user_image_id) {
        return mHttpDataSource.deleteImage(version, user_image_id);
    }

    @Override
    public Call<BaseResponse<Void>> updateInterest(RequestBody requestBody) {
        // A few requests, such as this one and getInterest, take no version argument; the
        // repository adds none.
        return mHttpDataSource.updateInterest(requestBody);
    }

    @Override
    public Call<BaseResponse<InterestResponse>> getInterest() {
        return mHttpDataSource.getInterest();
    }

    @Override
    public Call<BaseResponse<UploadImageResponse>> updatePhotoImage(String version, MultipartBody.Part file, int user_image_id) {
        return mHttpDataSource.updatePhotoImage(version, file, user_image_id);
    }

    @Override
    public Call<BaseResponse<ImageOrderResponse>> updateImageOrder(String version, RequestBody map) {
        return mHttpDataSource.updateImageOrder(version, map);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> requestGiftGuideList(String version, int page) {
        return mHttpDataSource.requestGiftGuideList(version, page);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> requestGiftList(String version, int pageIndex) {
        return mHttpDataSource.requestGiftList(version, pageIndex);
    }

    @Override
    public Call<BaseResponse<ConsumeCoinsResponse>> consumeCoins(String version, ConsumeCoinsRequest consumeCoinsRequest) {
        return mHttpDataSource.consumeCoins(version, consumeCoinsRequest);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> getCommodityPrice(String version, String user_id) {
        return mHttpDataSource.getCommodityPrice(version, user_id);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> getMediaCallPrice(String version, int type, long target_user_id, int gender) {
        return mHttpDataSource.getMediaCallPrice(version, type, target_user_id, gender);
    }

    @Override
    public Call<BaseResponse<Void>> sendLiveImage(String version, LiveImageRequest liveImageRequest) {
        return mHttpDataSource.sendLiveImage(version, liveImageRequest);
    }

    @Override
    public Call<BaseResponse<HeartMatchCountResponse>> getHeartMatchCount(String version) {
        return mHttpDataSource.getHeartMatchCount(version);
    }

    @Override
    public Call<BaseResponse<HeartMatchLikeResponse>> heatMatchLike(String version, HeartMatchLikeRequest heartMatchLikeRequest) {
        return mHttpDataSource.heatMatchLike(version, heartMatchLikeRequest);
    }

    @Override
    public Call<BaseResponse<HeartMatchEntity>> heatMatch(String version, Map<String, String> map) {
        return mHttpDataSource.heatMatch(version, map);
    }

    @Override
    public Call<BaseResponse<Void>> reportUser(String version, RequestBody reportRequest) {
        // Two reportUser overloads: a plain body here, or an info body with a file Part below. The
        // argument list picks which one runs.
        return mHttpDataSource.reportUser(version, reportRequest);
    }

    @Override
    public Call<BaseResponse<Void>> reportUser(String version, RequestBody info, MultipartBody.Part file) {
        return mHttpDataSource.reportUser(version, info, file);
    }

    @Override
    public Call<BaseResponse<GetAwardResponse>> getAward(String version) {
        return mHttpDataSource.getAward(version);
    }

    @Override
    public Call<BaseResponse<AwardResponse>> putAward(String version, RequestBody body) {
        return mHttpDataSource.putAward(version, body);
    }

    @Override
    public Call<BaseResponse<Void>> postAward(String version, RequestBody body) {
        return mHttpDataSource.postAward(version, body);
    }

    @Override
    public Call<BaseResponse<Void>> deleteComment(long moment_id, long comment_id) {
        // Moment and comment requests take no version; ids go through as given.
        return mHttpDataSource.deleteComment(moment_id, comment_id);
    }

    @Override
    public Call<BaseResponse<GoogleSubscriptionResponse>> postGoogleSubscriptionOrder(String version, RequestBody body) {
        return mHttpDataSource.postGoogleSubscriptionOrder(version, body);
    }

    @Override
    public Call<BaseResponse<UserGoldResponse>> getUserGold(String version) {
        return mHttpDataSource.getUserGold(version);
    }

    @Override
    public Call<BaseResponse<InvitationResponse>> postInvitationCode(String version, InvitationCodeRequest body) {
        return mHttpDataSource.postInvitationCode(version, body);
    }

    @Override
    public Call<BaseResponse<EmptyResponse>> reportIMStrategy(String version, IMStrategyRequest imStrategyRequest) {
        return mHttpDataSource.reportIMStrategy(version, imStrategyRequest);
    }

    @Override
    public Call<BaseResponse<GooglePurchaseResponse>> postGoogleProductOrder(String version, RequestBody body) {
        return mHttpDataSource.postGoogleProductOrder(version, body);
    }

    @Override
    public Call<BaseResponse<VipStatusResponse>> getVipStatus(String version) {
        // Fresh VIP status from the backend; it reaches getVipResult only if the caller passes it
        // to setVipResult.
        return mHttpDataSource.getVipStatus(version);
    }

    @Override
    public Call<BaseResponse<PostVipDailyRewardResponse>> postVipDailyReward(String version, VipPostRequest body) {
        return mHttpDataSource.postVipDailyReward(version, body);
    }

    @Override
    public Call<BaseResponse<OrderResponse>> putOrder(String version, RequestBody body) {
        return mHttpDataSource.putOrder(version, body);
    }

    @Override
    public Call<BaseResponse<OrderResponse>> postOrder(String version, RequestBody body) {
        return mHttpDataSource.postOrder(version, body);
    }

    @Override
    public Call<BaseResponse<OrderCountResponse>> getOrderCount(String version, int type) {
        return mHttpDataSource.getOrderCount(version, type);
    }

    @Override
    public Call<BaseResponse<TranslateResponse>> translate(String version, String text, String target) {
        // text and target go through unchanged; the target value is whatever the caller chose.
        return mHttpDataSource.translate(version, text, target);
    }

    @Override
    public Call<BaseResponse<VipDiscountConfigResponse>> getVipDiscountConfig() {
        // No version argument; it returns the config type that clearVipDiscountRemovedConfigs
        // takes.
        return mHttpDataSource.getVipDiscountConfig();
    }

    @Override
    public Call<BaseResponse<VipDiscountPopupResponse>> getVipDiscountPopup() {
        return mHttpDataSource.getVipDiscountPopup();
    }

    @Override
    public Call<BaseResponse<Void>> unlockDreamLover(String version, UnlockDreamLoverRequest unlockDreamLoverRequest) {
        return mHttpDataSource.unlockDreamLover(version, unlockDreamLoverRequest);
    }

    @Override
    public Call<BaseResponse<MomentsLikesResponse>> getMomentsLikes(int page, int size, long moments_id, String sort) {
        return mHttpDataSource.getMomentsLikes(page, size, moments_id, sort);
    }

    @Override
    public Call<BaseResponse<MediaUploadResponse>> getMediaUploadUrl(String version, int type) {
        return mHttpDataSource.getMediaUploadUrl(version, type);
    }

    @Override
    public Call<BaseResponse<Void>> sendLiveVideo(String version, LiveRecordRequest liveRecordRequest) {
        return mHttpDataSource.sendLiveVideo(version, liveRecordRequest);
    }

    @Override
    public Call<BaseResponse<MomentsCommentsResponse>> getMomentsComments(int page, int page_size, long moment_id, String sort_by, String reply_id) {
        return mHttpDataSource.getMomentsComments(page, page_size, moment_id, sort_by, reply_id);
    }

    @Override
    public Call<BaseResponse<AddFriendResponse>> addFriend(String version, AddFriendRequest addFriendRequest) {
        return mHttpDataSource.addFriend(version, addFriendRequest);
    }

    @Override
    public Call<BaseResponse<Void>> sendPushToken(PushTokenRequest pushTokenRequest) {
        return mHttpDataSource.sendPushToken(pushTokenRequest);
    }

    @Override
    public Call<BaseResponse<UserConfigResponse>> getUserConfig(String version) {
        // Backend version of getUserConfig(); unlike the local one, it carries no @NonNull.
        return mHttpDataSource.getUserConfig(version);
    }

    @Override
    public Call<BaseResponse<PushConfigListResponse>> getPushConfigList(String version) {
        return mHttpDataSource.getPushConfigList(version);
    }

    @Override
    public Call<BaseResponse<PushSettingResponse>> getPushSetting(String version) {
        // Backend fetch; getPushSetting() above reads the saved settings instead.
        return mHttpDataSource.getPushSetting(version);
    }

    @Override
    public Call<BaseResponse<BlackListResponse>> getBlackListUser(String version, int page, int page_size) {
        return mHttpDataSource.getBlackListUser(version, page, page_size);
    }

    @Override
    public Call<BaseResponse<PushSettingResponse>> sendPushSetting(String version, PushSettingRequest pushSettingRequest) {
        return mHttpDataSource.sendPushSetting(version, pushSettingRequest);
    }

    @Override
    public Call<BaseResponse<Void>> reportRobotAnswer(String version, MatchRobotAnswerRequest answerRequest) {
        return mHttpDataSource.reportRobotAnswer(version, answerRequest);
    }

    @Override
    public Call<BaseResponse<MatchStrategyResponse>> getMatchStrategy(String version) {
        return mHttpDataSource.getMatchStrategy(version);
    }

    @Override
    public Call<BaseResponse<Void>> getMatchRobotQuestions(String version, MatchRobotQuestionRequest questionRequest) {
        return mHttpDataSource.getMatchRobotQuestions(version, questionRequest);
    }

    @Override
    public Call<BaseResponse<RandomMatchEntity>> getMatch(String version, Map<String, String> params) {
        // Match parameters travel as a string map built by the caller.
        return mHttpDataSource.getMatch(version, params);
    }

    @Override
    public Call<BaseResponse<Void>> reportMatchAnswer(String version, MatchAnswerReportRequest req) {
        return mHttpDataSource.reportMatchAnswer(version, req);
    }

    @Override
    public Call<BaseResponse<Void>> reportMatchEnd(String version, MatchEndReportRequest req) {
        return mHttpDataSource.reportMatchEnd(version, req);
    }

    @Override
    public Call<BaseResponse<MatchUserQuestionsResponse>> getMatchUserQuestions(String version, String uid) {
        return mHttpDataSource.getMatchUserQuestions(version, uid);
    }

    @Override
    public Call<BaseResponse<VipDailyRewardResponse>> getVipDailyReward(String version) {
        return mHttpDataSource.getVipDailyReward(version);
    }

    @Override
    public Call<BaseResponse<GetFirstDiscountResponse>> getFirstDiscount(String version) {
        return mHttpDataSource.getFirstDiscount(version);
    }

    @Override
    public Call<BaseResponse<PostFirstDiscountResponse>> postFirstDiscount(String version) {
        return mHttpDataSource.postFirstDiscount(version);
    }

    @Override
    public Call<BaseResponse<Void>> deleteMomentsMessages() {
        return mHttpDataSource.deleteMomentsMessages();
    }

    @Override
    public Call<BaseResponse<MomentsIntegerResponse>> likeMoment(MomentsLikeRequest momentsLikeRequest) {
        return mHttpDataSource.likeMoment(momentsLikeRequest);
    }

    @Override
    public Call<BaseResponse<MomentsIntegerResponse>> unLikeMoment(long id) {
        return mHttpDataSource.unLikeMoment(id);
    }

    @Override
    public Call<BaseResponse<TemplateResponse>> getMessageTemplate(String version, String img_type, int page, int pageSize) {
        // Backend paging of templates; the local getMessageTemplate() above returns a plain list.
        return mHttpDataSource.getMessageTemplate(version, img_type, page, pageSize);
    }

    @Override
    public Call<BaseResponse<MomentsListResponse.Moment>> getMomentDetail(long id) {
        return mHttpDataSource.getMomentDetail(id);
    }

    @Override
    public Call<BaseResponse<ShopProductResponse>> getShopList(String version, Map<String, Object> params) {
        // Shop list parameters are a Map<String, Object>, unlike the string-valued maps that other
        // requests take.
        return mHttpDataSource.getShopList(version, params);
    }

    @Override
    public Call<BaseResponse<ShopShowResponse>> getShopShow(String version, long product_id, int page) {
        return mHttpDataSource.getShopShow(version, product_id, page);
    }

    @Override
    public Call<BaseResponse<MomentsMessageResponse>> getMomentsMessages(int page, int page_size) {
        return mHttpDataSource.getMomentsMessages(page, page_size);
    }

    @Override
    public Call<BaseResponse<MomentsIntegerResponse>> getMomentsMessageCount() {
        return mHttpDataSource.getMomentsMessageCount();
    }

    @Override
    public Call<BaseResponse<MomentsListResponse.Moment>> publishMoment(MomentsPublishRequest momentsPublishRequest) {
        return mHttpDataSource.publishMoment(momentsPublishRequest);
    }

    @Override
    public Call<BaseResponse<MomentsCommentsResponse.Comment>> publishComment(MomentsCommentRequest momentsPostRequest) {
        return mHttpDataSource.publishComment(momentsPostRequest);
    }

    @Override
    public Call<BaseResponse<Void>> deleteMoment(long moments_id) {
        return mHttpDataSource.deleteMoment(moments_id);
    }

    @Override
    public Call<BaseResponse<FyberAdConfigResponse>> getFyberAdConfig(String version, long ad_product_id) {
        return mHttpDataSource.getFyberAdConfig(version, ad_product_id);
    }

    @Override
    public Call<BaseResponse<AdConfigResponse>> getAdConfig(String version) {
        return mHttpDataSource.getAdConfig(version);
    }

    @Override
    public Call<BaseResponse<AdConfigSceneResponse>> getAdConfigScene(String version) {
        // Backend request; getAdConfigScene() above returns the stored value.
        return mHttpDataSource.getAdConfigScene(version);
    }

    @Override
    public Call<BaseResponse<AdRewardResponse>> getAdReward(String version, AdConfigRequest adConfigRequest) {
        return mHttpDataSource.getAdReward(version, adConfigRequest);
    }

    @Override
    public Call<BaseResponse<AdRewardResponse>> getFyberAdReward(String version, FyberAdConfigRequest adConfigRequest) {
        return mHttpDataSource.getFyberAdReward(version, adConfigRequest);
    }

    @Override
    public Call<BaseResponse<MomentsTagsResponse>> getTags(int page, int page_size) {
        return mHttpDataSource.getTags(page, page_size);
    }

    @Override
    public Call<BaseResponse<MomentsListResponse>> getMoments(String version, Map<String, String> params) {
        return mHttpDataSource.getMoments(version, params);
    }

    @Override
    public Call<BaseResponse<MomentsListResponse>> getMomentsList(int page, int size, String tagId) {
        // Backend page of moments by tag; the local getMomentsList() above takes no arguments.
        return mHttpDataSource.getMomentsList(page, size, tagId);
    }

    @Override
    public Call<BaseResponse<MomentsListResponse>> getUserMomentsList(int page, int size) {
        return mHttpDataSource.getUserMomentsList(page, size);
    }

    @Override
    public Call<BaseResponse<MomentsListResponse>> getMyMomentsList(int page, int size) {
        return mHttpDataSource.getMyMomentsList(page, size);
    }

    @Override
    public Call<BaseResponse<EmptyResponse>> sendFeedExposure(String version, FeedExposureRequest feedExposureRequest) {
        return mHttpDataSource.sendFeedExposure(version, feedExposureRequest);
    }

    @Override
    public Call<BaseResponse<Void>> sendVideoAdReward() {
        return mHttpDataSource.sendVideoAdReward();
    }

    @Override
    public Call<BaseResponse<EmptyResponse>> reportGuide(String version, ReportGuideRequest reportGuideRequest) {
        return mHttpDataSource.reportGuide(version, reportGuideRequest);
    }

    @Override
    public Call<BaseResponse<Void>> sendAnchorExposure(String version, String user_ids) {
        // user_ids is a single String; the caller decides how several ids are joined into it.
        return mHttpDataSource.sendAnchorExposure(version, user_ids);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> getGenderPrice(String version, int gender) {
        return mHttpDataSource.getGenderPrice(version, gender);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> getGenderPrice2(String version, int gender) {
        // Same arguments and return type as getGenderPrice, but it forwards to a different backend
        // method, so the caller chooses between the two.
        return mHttpDataSource.getGenderPrice2(version, gender);
    }

    @Override
    public Call<BaseResponse<BigShopAdResponse>> getBigShop(String version, long ad_product_id) {
        return mHttpDataSource.getBigShop(version, ad_product_id);
    }

    @Override
    public Call<BaseResponse<AdRewardResponse>> getBigShopReward(String version, BigShopRequest bigShopRequest) {
        return mHttpDataSource.getBigShopReward(version, bigShopRequest);
    }

    @Override
    public Call<BaseResponse<BannerResponse>> getBanner(String version, long ad_product_id) {
        return mHttpDataSource.getBanner(version, ad_product_id);
    }

    @Override
    public Call<BaseResponse<UploadMediaResponse>> uploadMedia(String version, MultipartBody.Part file) {
        return mHttpDataSource.uploadMedia(version, file);
    }

    @Override
    public Call<BaseResponse<AppVersionResponse>> getAppVersionInfo(String version, String app_version, int appId) {
        // app_version is a separate String from version, the first argument that every versioned
        // request takes.
        return mHttpDataSource.getAppVersionInfo(version, app_version, appId);
    }

    @Override
    public Call<BaseResponse<LiveVideoConfigResponse>> getLiveVideoConfig(String version, String tag_ua, String gz) {
        // tag_ua and gz go through as given, like every argument of the requests above.
        return mHttpDataSource.getLiveVideoConfig(version, tag_ua, gz);
    }

}
