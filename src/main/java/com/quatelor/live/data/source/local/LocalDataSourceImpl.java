/*
 * Persists the app's local settings and cached server replies in three private SharedPreferences
 * files: app data that survives logout, and user and chat data that clearAllUser wipes. Primitives
 * and strings go straight through put, while objects go through putObject and getObject, which
 * write Gson JSON and keep the decoded instance in mObjects under the instance lock. Four setters
 * also publish through LiveData fields built in the constructor, using post so that callers on any
 * thread can write. getInstance must first run after BaseApplication exists, because the
 * constructor opens the files through it.
 */
package com.quatelor.live.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.source.LocalDataSource;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LogUtils;

/**
 * LocalDataSource kept in the application's SharedPreferences, objects as Gson JSON. Three files:
 * app data, user data and chat data; clearAllUser() empties the last two. Decoded objects are
 * kept in memory, so repeated reads return the same instance. A new instance reads back what an
 * earlier one saved.
 */
public class LocalDataSourceImpl implements LocalDataSource {

    /**
     * Volatile is what makes the double-checked locking in getInstance sound: a thread that sees a
     * non-null INSTANCE also sees its fully constructed fields.
     */
    private static volatile LocalDataSourceImpl INSTANCE;

    /**
     * Key prefixes of the VIP discount popup entries. A full key is prefix, scene, underscore and
     * type, so scene home with type 2 gives vd_last_home_2 and vd_count_home_2. VD_TOTAL matches
     * neither prefix, which keeps it out of the prefix scans below.
     */
    private static final String VD_LAST = "vd_last_";
    private static final String VD_COUNT = "vd_count_";
    private static final String VD_TOTAL = "vd_total";

    /**
     * Every key lives in one of these files. mUser and mChat are emptied by clearAllUser; mApp is
     * not.
     */
    private final SharedPreferences mApp;
    private final SharedPreferences mUser;
    private final SharedPreferences mChat;
    /**
     * Default Gson, used both for stored objects and for the JSON tree in isAdOn. With its
     * defaults, null fields are left out when it writes.
     */
    private final Gson mGson = new Gson();
    /** Decoded objects by key; a key maps to null once it is known to be unset. */
    private final Map<String, Object> mObjects = new HashMap<>();

    /**
     * Each LiveData changes only through its own setter and clearAllUser. removeUserData and
     * removeAppData do not post, so removing user_info that way leaves the last posted user in
     * mLiveUserInfo.
     */
    private final MutableLiveData<AppConfigResponse> mLiveAppConfig;
    private final MutableLiveData<UserInfoEntity> mLiveUserInfo;
    private final MutableLiveData<Integer> mLiveUserAsset;
    private final MutableLiveData<VipStatusResponse> mLiveVipResult;

    /**
     * The first check skips the lock once the object exists. The second check, inside the lock,
     * ensures that two threads racing on the first call build only one object.
     */
    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The next getInstance builds a new object over the same stored values.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * The field initializers for mGson and mObjects run before this body, and the getObject calls
     * below need them. The files must be opened before the four reads, since each getter reads
     * from them.
     */
    private LocalDataSourceImpl() {
        Context context = BaseApplication.getInstance();
        mApp = context.getSharedPreferences("local_app_data", Context.MODE_PRIVATE);
        mUser = context.getSharedPreferences("local_user_data", Context.MODE_PRIVATE);
        mChat = context.getSharedPreferences("local_chat_data", Context.MODE_PRIVATE);
        // Starting from the stored values lets an observer in a fresh process see the last saved
        // config, user and VIP result. getUserAsset returns 0 when unset, so the asset LiveData
        // always starts with a value.
        mLiveAppConfig = liveOf(getAppConfig());
        mLiveUserInfo = liveOf(getUserInfo());
        mLiveUserAsset = liveOf(getUserAsset());
        mLiveVipResult = liveOf(getVipResult());
    }

    // ---- storage helpers ----

    /** Starts without a value when v is null, so observers are not handed a null. */
    private static <T> MutableLiveData<T> liveOf(T v) {
        return v != null ? new MutableLiveData<>(v) : new MutableLiveData<>();
    }

    /** Sets at once on the main thread, otherwise posts to it. */
    private static <T> void post(MutableLiveData<T> live, T value) {
        // setValue reaches observers before this call returns. postValue delivers later on the
        // main thread, and several posts made before that delivery leave only the last value.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            live.setValue(value);
        } else {
            live.postValue(value);
        }
    }

    /** Stores a primitive or a String; null removes the key. */
    private static void put(SharedPreferences sp, String key, Object value) {
        // Each call opens and applies its own editor, so a write is visible to in-memory reads at
        // once while the disk write happens in the background.
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type, such as a Float or a JSON string, is stored as its toString text and
            // must be read back with getString.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * On the first read of a key, the stored JSON is parsed and the result is kept, even when it
     * is null, so later reads skip parsing and return that same instance. The map is keyed by the
     * key string alone, not by file, so each object key must belong to one file only, as every key
     * in this class does. Changing the returned object changes what later reads see, but storage
     * changes only when the object is saved again through its setter.
     */
    @SuppressWarnings("unchecked")
    private synchronized <T> T getObject(SharedPreferences sp, String key, Type type) {
        if (!mObjects.containsKey(key)) {
            mObjects.put(key, parse(sp, key, type));
        }
        return (T) mObjects.get(key);
    }

    /**
     * The caller's own instance goes into the map, so the next get returns it rather than a
     * re-decoded copy, while the JSON is written from its state at this call. Null drops the
     * stored key and caches the unset state.
     */
    private synchronized void putObject(SharedPreferences sp, String key, Object value) {
        mObjects.put(key, value);
        put(sp, key, value == null ? null : mGson.toJson(value));
    }

    /**
     * A missing key and JSON that does not fit the type both give null, and the parse error is
     * only logged. Through getObject that null stays cached until the key is saved or removed.
     */
    private <T> T parse(SharedPreferences sp, String key, Type type) {
        String json = sp.getString(key, null);
        try {
            return json == null ? null : mGson.fromJson(json, type);
        } catch (JsonParseException e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * The empty list for an unset or unreadable key is new on each call and is never stored, so
     * adding to it saves nothing; only saving a list through its setter does. Every list key read
     * this way is in the app file.
     */
    private <T> List<T> getList(String key, Class<T> clazz) {
        List<T> list = getObject(mApp, key, TypeToken.getParameterized(List.class, clazz).getType());
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Dropping the map entry makes the next read go back to storage, which by then no longer has
     * the key, so that read returns null.
     */
    private synchronized void remove(SharedPreferences sp, String key) {
        mObjects.remove(key);
        put(sp, key, null);
    }

    // ---- app config, banner, user ----

    @Override public LiveData<AppConfigResponse> getLiveAppConfig() { return mLiveAppConfig; }

    @Override
    public void setAppConfig(AppConfigResponse appConfig) {
        // Storing before posting means an observer that calls getAppConfig sees the new value.
        putObject(mApp, "app_config", appConfig);
        post(mLiveAppConfig, appConfig);
    }

    @Override public AppConfigResponse getAppConfig() { return getObject(mApp, "app_config", AppConfigResponse.class); }

    @Override public BannerResponse getBannerData() { return getObject(mApp, "banner_data", BannerResponse.class); }
    @Override public void setBannerData(BannerResponse bannerData) { putObject(mApp, "banner_data", bannerData); }

    /**
     * The HTTP interceptor in ServerApiServiceFactory calls this on every request to attach the
     * access token. After the first read, each call costs only a map lookup under the instance
     * lock.
     */
    @Override public UserInfoEntity getUserInfo() { return getObject(mUser, "user_info", UserInfoEntity.class); }
    @Override public LiveData<UserInfoEntity> getLiveUserInfo() { return mLiveUserInfo; }

    /**
     * Saving a user that carries an access token logs the user in. Saving one without a token
     * leaves the login state as it was.
     */
    @Override
    public void saveUserInfo(UserInfoEntity userInfo) {
        // Saving null removes the stored user. isLoggedIn then returns false even though the
        // logged_in flag stays set, because it also requires a saved user.
        putObject(mUser, "user_info", userInfo);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAccessToken())) {
            setLoggedIn(true);
        }
        post(mLiveUserInfo, userInfo);
    }

    @Override public int getUserAsset() { return mUser.getInt("user_asset", 0); }
    @Override public LiveData<Integer> getLiveUserAsset() { return mLiveUserAsset; }

    @Override
    public void saveUserAsset(int userAsset) {
        // The asset is a plain int in the user file, not JSON, so it bypasses mObjects.
        put(mUser, "user_asset", userAsset);
        post(mLiveUserAsset, userAsset);
    }

    /**
     * getUserConfig never returns null, so only the value of testUsers decides. A missing value
     * does not equal "1" and gives false.
     */
    @Override public boolean isTestUser() { return "1".equals(getUserConfig().getTestUsers()); }

    @Override
    public boolean isVipUser() {
        UserInfoEntity user = getUserInfo();
        return user != null && user.isVipUser();
    }

    @Override public VipStatusResponse getVipResult() { return getObject(mUser, "vip_result", VipStatusResponse.class); }
    @Override public LiveData<VipStatusResponse> getVipLiveResult() { return mLiveVipResult; }

    @Override
    public void setVipResult(VipStatusResponse vipResult) {
        // Same order as setAppConfig: store first, then publish.
        putObject(mUser, "vip_result", vipResult);
        post(mLiveVipResult, vipResult);
    }

    @Override public String getInvitationCode() { return mUser.getString("invitation_code", null); }
    @Override public void setInvitationCode(String invitationCode) { put(mUser, "invitation_code", invitationCode); }

    /** Logged in: the flag set when a user with an access token was saved, and that user is kept. */
    @Override public boolean isLoggedIn() { return mUser.getBoolean("logged_in", false) && getUserInfo() != null; }
    @Override public void setLoggedIn(boolean loggedIn) { put(mUser, "logged_in", loggedIn); }

    /** Logs the user out: user and chat data are dropped; app data stays. */
    @Override
    public void clearAllUser() {
        // The whole map is cleared, app objects included. Those are parsed again from the
        // untouched app file on their next read, so only their identity changes. User and chat
        // objects read as null once the files below are cleared.
        synchronized (this) {
            mObjects.clear();
        }
        // Clearing the user file also removes logged_in, so isLoggedIn is false afterwards, and
        // every per-user VIP switch reads as off again.
        mUser.edit().clear().apply();
        mChat.edit().clear().apply();
        // The posted values match what the getters return on the emptied files: a null user, asset
        // 0 and a null VIP result.
        post(mLiveUserInfo, null);
        post(mLiveUserAsset, 0);
        post(mLiveVipResult, null);
    }

    /**
     * These take the raw stored key, so a free cache entry must be removed as "cache_" plus its
     * cache key.
     */
    @Override public void removeAppData(String key) { remove(mApp, key); }
    @Override public void removeUserData(String key) { remove(mUser, key); }
    @Override public void removeChatData(String key) { remove(mChat, key); }

    /**
     * Times and counters in the app file read 0 until set and survive logout.
     */
    @Override public long getAppStartTime() { return mApp.getLong("app_start_time", 0L); }
    @Override public void setAppStartTime(long timeMillis) { put(mApp, "app_start_time", timeMillis); }

    @Override public long getLastLoginTime() { return mApp.getLong("last_login_time", 0L); }
    @Override public void setLastLoginTime(long time) { put(mApp, "last_login_time", time); }

    @Override public long getExitAppTime() { return mApp.getLong("exit_app_time", 0L); }
    @Override public void setExitAppTime(long timeMillis) { put(mApp, "exit_app_time", timeMillis); }

    @Override public long getAppBackTime() { return mApp.getLong("app_back_time", 0L); }
    @Override public void setAppBackTime(long time) { put(mApp, "app_back_time", time); }

    @Override public int getVersionCode() { return mApp.getInt("version_code", 0); }
    @Override public void setVersionCode(int versionCode) { put(mApp, "version_code", versionCode); }

    @Override public String getLanguageCode() { return mApp.getString("language_code", null); }
    @Override public void setLanguageCode(String languageCode) { put(mApp, "language_code", languageCode); }

    @Override public String getStatusValue() { return mApp.getString("status_value", null); }
    @Override public void setStatusValue(String statusValue) { put(mApp, "status_value", statusValue); }

    @Override public String getDownloadUrl() { return mApp.getString("download_url", ""); }
    @Override public void setDownloadUrl(String url) { put(mApp, "download_url", url); }

    @Override public String getAdvertisingId() { return mApp.getString("advertising_id", null); }
    @Override public void setAdvertisingId(String id) { put(mApp, "advertising_id", id); }

    // ---- server config ----

    /** The saved user config, or one with every default when none was saved. */
    @NonNull
    @Override
    public UserConfigResponse getUserConfig() {
        // The default object is new on each call and is never stored, so changes to it are lost.
        // The unset state itself stays cached as null in mObjects.
        UserConfigResponse config = getObject(mUser, "user_config", UserConfigResponse.class);
        return config != null ? config : new UserConfigResponse();
    }

    @Override public void setUserConfig(UserConfigResponse config) { putObject(mUser, "user_config", config); }

    /** The user config's liveFriendGuide JSON ({"duration":..,"content":{lang: text}}); duration 0 without one. */
    @NonNull
    @Override
    public UserConfigResponse.FriendGuide getLiveFriendGuide() {
        // The guide is parsed from the config's string on every call and is not cached. A null or
        // empty string, bad JSON (which is logged) and the JSON text null, for which Gson returns
        // null, all fall through to the zero-duration guide.
        String json = getUserConfig().getLiveFriendGuide();
        if (!TextUtils.isEmpty(json)) {
            try {
                UserConfigResponse.FriendGuide guide = mGson.fromJson(json, UserConfigResponse.FriendGuide.class);
                if (guide != null) {
                    return guide;
                }
            } catch (JsonParseException e) {
                LogUtils.e(e);
            }
        }
        return new UserConfigResponse.FriendGuide(0);
    }

    /**
     * These two config values arrive as strings and go through parseInt. The heart-like duration
     * is returned as the config holds it.
     */
    @Override public int getMatchTimesRefreshAds() { return parseInt(getUserConfig().getMatchTimesRefreshAds()); }
    @Override public int getChargeActiveType() { return parseInt(getUserConfig().getChargeActiveType()); }
    @Override public int getHeartLikeGuideDuration() { return getUserConfig().getHeartLikeGuideDuration(); }

    /**
     * "5" gives 5 and a null or empty value gives 0. Text such as "abc", or "2147483648", which
     * overflows an int, throws inside the try and also gives 0.
     */
    private static int parseInt(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** VIP pages block non-VIP users while the server switch is on. */
    @Override public boolean isVipIntercept() { return !isVipUser() && getUserConfig().isVipIntercept(); }
    /**
     * Same rule as isVipIntercept, applied to the config's function switch; a VIP user is blocked
     * by neither.
     */
    @Override public boolean isVipFunctionIntercept() { return !isVipUser() && getUserConfig().isVipFunctionIntercept(); }

    /** Offered once the peer became a friend during the call, while the server switch is on. */
    @Override
    public boolean isSuperToFriendEnable(IMLiveUserWrapper userInfo) {
        // A null peer gives false before the config is read.
        return userInfo != null && userInfo.getFriendStatus() == 1 && getUserConfig().isSuperToFriendEnable();
    }

    @Override public MatchStrategyResponse getMatchStrategyCache() {
        // Like getUserConfig, the default strategy is a new object on each call and is not stored.
        MatchStrategyResponse strategy = getObject(mApp, "match_strategy", MatchStrategyResponse.class);
        return strategy != null ? strategy : new MatchStrategyResponse();
    }

    @Override public void setMatchStrategyCache(MatchStrategyResponse matchStrategy) { putObject(mApp, "match_strategy", matchStrategy); }

    @Override public PushSettingResponse getPushSetting() { return getObject(mApp, "push_setting", PushSettingResponse.class); }
    @Override public void savePushSetting(PushSettingResponse pushSetting) { putObject(mApp, "push_setting", pushSetting); }

    @Override public long getFirebaseUpdateTime() { return mApp.getLong("firebase_update_time", 0L); }
    @Override public void setFirebaseUpdateTime(long time) { put(mApp, "firebase_update_time", time); }

    // ---- ads ----

    @Override public AdConfigSceneResponse getAdConfigScene() { return getObject(mApp, "ad_config_scene", AdConfigSceneResponse.class); }
    @Override public void setAdConfigScene(AdConfigSceneResponse adConfigScene) { putObject(mApp, "ad_config_scene", adConfigScene); }

    /**
     * A flag of the saved ad scene config, read by field name (1 or true is on). Off without a
     * config, and off for a VIP user whose no-ads switch is on.
     */
    private boolean isAdOn(String field) {
        AdConfigSceneResponse config = getAdConfigScene();
        // A missing config and a VIP user with the no-ads switch on both give false before the
        // config is converted.
        if (config == null || (isVipUser() && isVipNoAdsSwitchOn())) {
            return false;
        }
        // The config is turned into a JSON tree on every call and the flag is looked up by its
        // JSON name. Each name passed in below must therefore match the serialized name of a field
        // in AdConfigSceneResponse. A null field is left out of the tree and a nested object is
        // not a primitive, so both give false.
        JsonElement value = mGson.toJsonTree(config).getAsJsonObject().get(field);
        if (value == null || !value.isJsonPrimitive()) {
            return false;
        }
        // getAsString gives the primitive's text. An int field holding 1 gives "1" and a boolean
        // true gives "true", and both count as on. 0, 2, false, or a double 1.0, which reads as
        // "1.0", count as off.
        String s = value.getAsString();
        return "1".equals(s) || "true".equals(s);
    }

    /**
     * Each ad switch below reads one field of the saved ad scene config through isAdOn. Each Cache
     * variant is a separate field with its own value.
     */
    @Override public boolean isProfileInterstitialAdEnable() { return isAdOn("profileInterstitial"); }
    @Override public boolean isProfileInterstitialCacheAdEnable() { return isAdOn("profileInterstitialCache"); }
    @Override public boolean isVipInterstitialAdEnable() { return isAdOn("vipInterstitial"); }
    @Override public boolean isVipInterstitialAdCacheEnable() { return isAdOn("vipInterstitialCache"); }
    @Override public boolean isRandomMatchAdEnable() { return isAdOn("randomMatchNative"); }
    @Override public boolean isRandomMatchAdCacheEnable() { return isAdOn("randomMatchNativeCache"); }
    @Override public boolean isMessageAdEnable() { return isAdOn("messageNativeBanner"); }
    @Override public boolean isMessageAdCacheEnable() { return isAdOn("messageNativeBannerCache"); }

    @Override public FyberAdConfigResponse getFyberAdConfigScene() { return getObject(mApp, "fyber_ad_config", FyberAdConfigResponse.class); }
    @Override public void setFyberAdConfigScene(FyberAdConfigResponse fyberAdConfigScene) { putObject(mApp, "fyber_ad_config", fyberAdConfigScene); }

    /**
     * Fyber counters and their update time are plain values in the app file, 0 until set, and
     * survive logout.
     */
    @Override public int getFyberAdConfigMaxRVCount() { return mApp.getInt("fyber_max_rv_count", 0); }
    @Override public void setFyberAdConfigMaxRVCount(int count) { put(mApp, "fyber_max_rv_count", count); }
    @Override public int getFyberAdConfigRVCount() { return mApp.getInt("fyber_rv_count", 0); }
    @Override public void setFyberAdConfigRVCount(int count) { put(mApp, "fyber_rv_count", count); }
    @Override public long getFyberAdConfigUpdateTime() { return mApp.getLong("fyber_update_time", 0L); }
    @Override public void setFyberAdConfigUpdateTime(long time) { put(mApp, "fyber_update_time", time); }

    @Override public BigShopAdResponse getBigShopRVConfig() { return getObject(mApp, "big_shop_rv_config", BigShopAdResponse.class); }
    @Override public void saveBigShopRVConfig(BigShopAdResponse bigShopAdResponse) { putObject(mApp, "big_shop_rv_config", bigShopAdResponse); }

    @Override public int getImAdBannerClickShowRate() { return mApp.getInt("im_ad_banner_show_rate", 0); }
    @Override public void setImAdBannerClickShowRate(int showRate) { put(mApp, "im_ad_banner_show_rate", showRate); }
    @Override public int getImAdBannerClickLimit() { return mApp.getInt("im_ad_banner_click_limit", 0); }
    @Override public void setImAdBannerClickLimit(int clickLimit) { put(mApp, "im_ad_banner_click_limit", clickLimit); }
    @Override public int getImAdRewardedClickLimit() { return mApp.getInt("im_ad_rewarded_click_limit", 0); }
    @Override public void setImAdRewardedClickLimit(int clickLimit) { put(mApp, "im_ad_rewarded_click_limit", clickLimit); }

    // ---- attribution and push ----

    @Override public String getCampaign() { return mApp.getString("campaign", null); }
    @Override public void setCampaign(String campaign) { put(mApp, "campaign", campaign); }
    @Override public String getMediaSource() { return mApp.getString("media_source", null); }
    @Override public void setMediaSource(String source) { put(mApp, "media_source", source); }

    /** The JSON of the map last given to setAfAttribute, or null. */
    @Override public String getAfAttribute() { return mApp.getString("af_attribute", null); }
    /**
     * Stored with put rather than putObject, so it bypasses mObjects and getAfAttribute returns
     * the raw JSON text. A null map removes the key.
     */
    @Override public void setAfAttribute(Map<String, Object> attribute) { put(mApp, "af_attribute", attribute == null ? null : mGson.toJson(attribute)); }

    @Override
    public Map<String, Object> getAfConversionData() {
        // Within one instance, the map given to setAfConversionData is returned as given. Once it
        // is decoded from storage, Gson's default map reading turns every JSON number into a
        // Double, so a saved 3 reads back as 3.0.
        return getObject(mApp, "af_conversion_data", new TypeToken<Map<String, Object>>() {}.getType());
    }

    @Override public void setAfConversionData(Map<String, Object> data) { putObject(mApp, "af_conversion_data", data); }

    @Override public boolean isSendTGAReg() { return mApp.getBoolean("send_tga_reg", false); }
    @Override public void setSendTGAReg(boolean isSend) { put(mApp, "send_tga_reg", isSend); }

    @Override public boolean isReferrerPlay() { return mApp.getBoolean("referrer_play", false); }
    @Override public void hasReferrerPlay(boolean has) { put(mApp, "referrer_play", has); }

    @Override public String getHuaWeiPushToken() { return mApp.getString("huawei_push_token", null); }
    @Override public void setHuaWeiPushToken(String token) { put(mApp, "huawei_push_token", token); }
    @Override public String getXiaoMiPushToken() { return mApp.getString("xiaomi_push_token", null); }
    @Override public void setXiaoMiPushToken(String token) { put(mApp, "xiaomi_push_token", token); }

    // ---- matching ----

    @Override public void addRandomMatchCount() { put(mApp, "random_match_count", getRandomMatchCount() + 1); }
    @Override public int getRandomMatchCount() { return mApp.getInt("random_match_count", 0); }
    @Override public void setQuickMatchCount(int count) { put(mApp, "quick_match_count", count); }
    @Override public int getQuickMatchCount() { return mApp.getInt("quick_match_count", 0); }
    @Override public void addRandomMatchIndex() { put(mApp, "random_match_index", getRandomMatchIndex() + 1); }
    @Override public int getRandomMatchIndex() { return mApp.getInt("random_match_index", 0); }
    @Override public void addHeartMatchIndex() { put(mApp, "heart_match_index", getHeartMatchIndex() + 1); }
    @Override public int getHeartMatchIndex() { return mApp.getInt("heart_match_index", 0); }
    @Override public void setHasRandomMatch(boolean hasRandomMatch) { put(mApp, "has_random_match", hasRandomMatch); }
    @Override public boolean hasRandomMatch() { return mApp.getBoolean("has_random_match", false); }
    @Override public void setLastRandomMatchTime(long time) { put(mApp, "last_random_match_time", time); }
    @Override public long getLastRandomMatchTime() { return mApp.getLong("last_random_match_time", 0L); }

    /** Gender to match: 0 and 1 a single gender, 2 both (the default). */
    @Override public int getSelectPosition() { return mApp.getInt("select_position", 2); }
    @Override public void setSelectPosition(int position) { put(mApp, "select_position", position); }

    @Override public int getMatchRewardExposures() { return mApp.getInt("match_reward_exposures", 0); }
    @Override public void setMatchRewardExposures(int count) { put(mApp, "match_reward_exposures", count); }
    @Override public long getShowMatchRewardTime() { return mApp.getLong("show_match_reward_time", 0L); }
    @Override public void setShowMatchRewardTime(long time) { put(mApp, "show_match_reward_time", time); }

    @Override public void setHeartDailyOpenTime(long time) { put(mApp, "heart_daily_open_time", time); }
    @Override public long getHeartDailyOpenTime() { return mApp.getLong("heart_daily_open_time", 0L); }
    @Override public void setHeartDailyLimit(boolean limit) { put(mApp, "heart_daily_limit", limit); }
    @Override public boolean isHeartDailyLimit() { return mApp.getBoolean("heart_daily_limit", false); }

    @Override public boolean isAutoUnlockHeartbeatUser() { return mApp.getBoolean("auto_unlock_heartbeat_user", false); }
    @Override public void setAutoUnlockHeartbeatUser(boolean unlock) { put(mApp, "auto_unlock_heartbeat_user", unlock); }
    @Override public int getHeartUserUnlockPrice() { return mApp.getInt("heart_user_unlock_price", 0); }
    @Override public void setHeartUserUnlockPrice(int price) { put(mApp, "heart_user_unlock_price", price); }

    /** -1 until a dream-lover tab index is chosen. */
    @Override public int getDisPageIndex() { return mApp.getInt("dis_page_index", -1); }
    @Override public void setDisPageIndex(int discount) { put(mApp, "dis_page_index", discount); }

    // ---- prices ----

    @Override public int getGiftPreloadDiamond() { return mApp.getInt("gift_preload_diamond", 0); }
    @Override public void setGiftPreloadDiamond(int diamond) { put(mApp, "gift_preload_diamond", diamond); }
    @Override public int getDreamLoverPrice() { return mApp.getInt("dream_lover_price", 0); }
    @Override public void setDreamLoverPrice(int dreamLoverPrice) { put(mApp, "dream_lover_price", dreamLoverPrice); }
    @Override public int getGenderPrice() { return mApp.getInt("gender_price", 0); }
    @Override public void setGenderPrice(int genderPrice) { put(mApp, "gender_price", genderPrice); }
    @Override public int getNormalGenderPrice() { return mApp.getInt("normal_gender_price", 0); }
    @Override public void setNormalGenderPrice(int normalGenderPrice) { put(mApp, "normal_gender_price", normalGenderPrice); }
    @Override public int getVipGenderPrice() { return mApp.getInt("vip_gender_price", 0); }
    @Override public void setVipGenderPrice(int vipGenderPrice) { put(mApp, "vip_gender_price", vipGenderPrice); }
    @Override public int getVideoCallPrice() { return mApp.getInt("video_call_price", 0); }
    @Override public void setVideoCallPrice(int videoCallPrice) { put(mApp, "video_call_price", videoCallPrice); }

    /** Last payment channel used, -1 for none. */
    @Override public int getPayChannelType() { return mApp.getInt("pay_channel_type", -1); }
    @Override public void setPayChannelType(int payChannelType) { put(mApp, "pay_channel_type", payChannelType); }

    /** Asks before a paid call unless the user turned it off. */
    @Override public boolean isVideoCallConfirmPrice() { return mApp.getBoolean("video_call_confirm_price", true); }
    @Override public void setVideoCallConfirmPrice(boolean confirm) { put(mApp, "video_call_confirm_price", confirm); }
    @Override public boolean isVideoCallConfirmPriceSelected() { return mApp.getBoolean("video_call_confirm_price_selected", false); }
    @Override public void setVideoCallConfirmPriceSelected(boolean confirm) { put(mApp, "video_call_confirm_price_selected", confirm); }

    /** Seconds before the paid time ends from which the recharge guide shows. */
    @Override public int getVideoCallPurchaseGuideTime() { return mApp.getInt("video_call_purchase_guide_time", 60); }
    @Override public void setVideoCallPurchaseGuideTime(int time) { put(mApp, "video_call_purchase_guide_time", time); }

    /**
     * Each complete and finish method writes false over a default of true, so its confirm step
     * shows until the method has been called once. These keys are in the app file, so they stay
     * done after logout; the guide flags further down follow the same pattern.
     */
    @Override public void completePushAddFriendConfirmPrice() { put(mApp, "push_add_friend_confirm_price", false); }
    @Override public boolean isPushAddFriendConfirmPrice() { return mApp.getBoolean("push_add_friend_confirm_price", true); }
    @Override public void completeDreamLoverCallConfirmPrice() { put(mApp, "dream_lover_call_confirm_price", false); }
    @Override public boolean isDreamLoverCallConfirmPrice() { return mApp.getBoolean("dream_lover_call_confirm_price", true); }
    @Override public boolean isMomentsCallConfirmPrice() { return mApp.getBoolean("moments_call_confirm_price", true); }
    @Override public void finishMomentsCallConfirmPrice() { put(mApp, "moments_call_confirm_price", false); }

    // ---- shop ----

    @Override public void saveGoldHttpResponse(List<ShopProductInfo> response) { putObject(mApp, "gold_products", response); }
    /**
     * Product lists are read through getList, so an unset key gives a new empty list, and saving
     * null removes the key.
     */
    @Override public List<ShopProductInfo> getGoldHttpResponse() { return getList("gold_products", ShopProductInfo.class); }
    @Override public void saveVipHttpResponse(List<ShopProductInfo> response) { putObject(mApp, "vip_products", response); }
    @Override public List<ShopProductInfo> getVipHttpResponse() { return getList("vip_products", ShopProductInfo.class); }
    @Override public void saveDiscountHttpResponse(List<ShopProductInfo> response) { putObject(mApp, "discount_products", response); }
    @Override public List<ShopProductInfo> getDiscountHttpResponse() { return getList("discount_products", ShopProductInfo.class); }

    @Override public long getDiscountLeftTime() { return mApp.getLong("discount_left_time", 0L); }
    @Override public void setDiscountLeftTime(long time) { put(mApp, "discount_left_time", time); }

    @Override public long getDiamondShowTime() { return mApp.getLong("diamond_show_time", 0L); }
    @Override public void setDiamondShowTime(long time) { put(mApp, "diamond_show_time", time); }
    @Override public long getDiamondExpireTime() { return mApp.getLong("diamond_expire_time", 0L); }
    @Override public void setDiamondExpireTime(long time) { put(mApp, "diamond_expire_time", time); }

    // ---- VIP switches (per user) ----

    @Override public void setVipCameraSwitch(boolean open) { put(mUser, "vip_camera_switch", open); }
    /**
     * The VIP switches are in the user file, so after clearAllUser each reads false until it is
     * set for the next user.
     */
    @Override public boolean isVipCameraSwitchOn() { return mUser.getBoolean("vip_camera_switch", false); }
    @Override public void setVipTranslationSwitch(boolean open) { put(mUser, "vip_translation_switch", open); }
    @Override public boolean isVipTranslationSwitchOn() { return mUser.getBoolean("vip_translation_switch", false); }
    @Override public void setVipBadgeSwitch(boolean open) { put(mUser, "vip_badge_switch", open); }
    @Override public boolean isVipBadgeSwitchOn() { return mUser.getBoolean("vip_badge_switch", false); }
    @Override public void setVipNoAdsSwitch(boolean open) { put(mUser, "vip_no_ads_switch", open); }
    @Override public boolean isVipNoAdsSwitchOn() { return mUser.getBoolean("vip_no_ads_switch", false); }
    @Override public void setManualVipCameraSwitch(boolean manual) { put(mUser, "manual_vip_camera_switch", manual); }
    @Override public boolean isManualVipCameraSwitchOn() { return mUser.getBoolean("manual_vip_camera_switch", false); }
    @Override public void setManualVipTranslationSwitch(boolean manual) { put(mUser, "manual_vip_translation_switch", manual); }
    @Override public boolean isManualVipTranslationSwitchOn() { return mUser.getBoolean("manual_vip_translation_switch", false); }
    @Override public void setManualVipBadgeSwitch(boolean manual) { put(mUser, "manual_vip_badge_switch", manual); }
    @Override public boolean isManualVipBadgeSwitchOn() { return mUser.getBoolean("manual_vip_badge_switch", false); }

    // ---- VIP discount popups, counted per (scene, type) ----

    @Override public long getVipDiscountLastPopTime(String scene, int type) { return mApp.getLong(VD_LAST + scene + "_" + type, 0L); }
    @Override public void setVipDiscountLastPopTime(String scene, long time, int type) { put(mApp, VD_LAST + scene + "_" + type, time); }
    @Override public int getVipDiscountPopTimes(String scene, int type) { return mApp.getInt(VD_COUNT + scene + "_" + type, 0); }

    /** Counts one popup for the scene and type, and one for the total. */
    @Override
    public void addVipDiscountPopTimes(String scene, int type) {
        // These are two separate writes: with the scene count at 2 and the total at 5, one call
        // leaves 3 and 6.
        put(mApp, VD_COUNT + scene + "_" + type, getVipDiscountPopTimes(scene, type) + 1);
        put(mApp, VD_TOTAL, getVipDiscountPopTotalTimes() + 1);
    }

    @Override public int getVipDiscountPopTotalTimes() { return mApp.getInt(VD_TOTAL, 0); }

    /** Sets every per-scene count and the total back to 0; the last pop times stay. */
    @Override
    public void resetVipDiscountPopTimes() {
        // Keys come from a snapshot of the app file and are removed through one editor. Each
        // removed count then reads 0 through its getter's default.
        SharedPreferences.Editor editor = mApp.edit();
        for (String key : mApp.getAll().keySet()) {
            if (key.startsWith(VD_COUNT)) {
                editor.remove(key);
            }
        }
        editor.remove(VD_TOTAL).apply();
    }

    /**
     * Drops the times and counts of every (scene, type) the new config no longer allows, that is
     * one whose times limit there is 0 or less.
     */
    @Override
    public void clearVipDiscountRemovedConfigs(VipDiscountConfigResponse newRemoteConfig) {
        if (newRemoteConfig == null) {
            return;
        }
        SharedPreferences.Editor editor = mApp.edit();
        for (String key : mApp.getAll().keySet()) {
            // Whichever prefix matches is stripped. Any other key, including VD_TOTAL and
            // vd_config_update_time, gets null and is skipped, so the total is never touched here.
            String rest = key.startsWith(VD_LAST) ? key.substring(VD_LAST.length())
                    : key.startsWith(VD_COUNT) ? key.substring(VD_COUNT.length()) : null;
            // Splitting at the last underscore lets scene names contain underscores:
            // vd_count_chat_list_1 gives scene chat_list and type 1, and vd_last_home_-1 gives
            // scene home and type -1. A rest with no underscore is skipped and kept.
            int cut = rest == null ? -1 : rest.lastIndexOf('_');
            if (cut < 0) {
                continue;
            }
            try {
                // A limit of 0 or less for the pair removes the key. The last-time key and the
                // count key of one pair are tested separately but get the same result.
                if (newRemoteConfig.getSceneTimesLimit(rest.substring(0, cut), Integer.parseInt(rest.substring(cut + 1))) <= 0) {
                    editor.remove(key);
                }
            } catch (NumberFormatException e) {
                // A type part that is not an int, as in vd_count_home_x, cannot be matched to a
                // config entry, so that key is removed as well.
                editor.remove(key);
            }
        }
        // All removals of the scan are applied together in one write.
        editor.apply();
    }

    @Override public long getVipDiscountConfigUpdateTime() { return mApp.getLong("vd_config_update_time", 0L); }
    @Override public void setVipDiscountConfigUpdateTime(long time) { put(mApp, "vd_config_update_time", time); }

    // ---- chat (per user) ----

    @Override
    public List<String> getMessageTemplate() {
        // Templates live in the chat file, so after logout this returns a new empty list, which is
        // not stored.
        List<String> templates = getObject(mChat, "message_template", new TypeToken<List<String>>() {}.getType());
        return templates != null ? templates : new ArrayList<>();
    }

    @Override public void setMessageTemplate(List<String> templates) { putObject(mChat, "message_template", templates); }

    /**
     * Chat values are per user: clearAllUser empties this file, so each getter below returns its
     * default again afterwards.
     */
    @Override public int getChargeChatPrice() { return mChat.getInt("charge_chat_price", 0); }
    @Override public void setChargeChatPrice(int price) { put(mChat, "charge_chat_price", price); }
    @Override public boolean isChatAttached() { return mChat.getBoolean("chat_attached", false); }
    @Override public void setChatAttach(boolean chatAttach) { put(mChat, "chat_attached", chatAttach); }
    @Override public boolean isAutoTranslate() { return mChat.getBoolean("auto_translate", false); }
    @Override public void setAutoTranslate(boolean autoTranslate) { put(mChat, "auto_translate", autoTranslate); }
    @Override public int getTranslateMaxCount() { return mChat.getInt("translate_max_count", 0); }

    @Override public boolean showGiftGuidePreview() { return mChat.getBoolean("gift_guide_preview", true); }
    @Override public void completeGiftGuidePreview() { put(mChat, "gift_guide_preview", false); }

    /** The online-reminder guide shows at most this many times (3 unless set). */
    @Override public int getOnlineReminderGuideMaxCount() { return mChat.getInt("online_reminder_max_count", 3); }
    @Override public void setOnlineReminderGuideMaxCount(int uploadAvatarCount) { put(mChat, "online_reminder_max_count", uploadAvatarCount); }
    @Override public int getOnlineReminderGuideCount() { return mChat.getInt("online_reminder_count", 0); }
    @Override public void setOnlineReminderGuideCount(int uploadAvatarCount) { put(mChat, "online_reminder_count", uploadAvatarCount); }

    @Override public long getLastShowDotTime() { return mChat.getLong("last_show_dot_time", 0L); }
    @Override public void setLastShowDotTime(long time) { put(mChat, "last_show_dot_time", time); }

    // ---- notification and other guides ----

    /** The notification guide shows at most 3 times, 1 day apart, unless set otherwise. */
    @Override public int getNotificationOpenGuideMaxCount() { return mApp.getInt("notification_guide_max_count", 3); }
    @Override public void setNotificationOpenGuideMaxCount(int count) { put(mApp, "notification_guide_max_count", count); }
    @Override public int getNotificationOpenGuideDays() { return mApp.getInt("notification_guide_days", 1); }
    @Override public void setNotificationOpenGuideDays(int time) { put(mApp, "notification_guide_days", time); }
    @Override public long getNotificationGuideShowTime() { return mApp.getLong("notification_guide_show_time", 0L); }
    @Override public void setNotificationGuideShowTime(long time) { put(mApp, "notification_guide_show_time", time); }
    @Override public int getNotificationGuideShowCount() { return mApp.getInt("notification_guide_show_count", 0); }
    @Override public void setNotificationGuideShowCount(int count) { put(mApp, "notification_guide_show_count", count); }

    @Override public long getShowOptimizeTime() { return mApp.getLong("show_optimize_time", 0L); }
    @Override public void setShowOptimizeTime(long time) { put(mApp, "show_optimize_time", time); }
    @Override public int getShowOptimizeCount() { return mApp.getInt("show_optimize_count", 0); }
    @Override public void setShowOptimizeCount(int count) { put(mApp, "show_optimize_count", count); }

    @Override public boolean isShowRate() { return mApp.getBoolean("show_rate", true); }
    @Override public void completeRate() { put(mApp, "show_rate", false); }

    @Override public boolean isPermissionGuide() { return mApp.getBoolean("permission_guide", false); }
    @Override public void setPermissionGuide(boolean isPermissionGuide) { put(mApp, "permission_guide", isPermissionGuide); }

    @Override public boolean isShowSlotTips() { return mApp.getBoolean("show_slot_tips", true); }
    @Override public void setShowSlotTips(boolean show) { put(mApp, "show_slot_tips", show); }
    @Override public int getShowCardCount() { return mApp.getInt("show_card_count", 0); }
    @Override public void setShowCardCount(int count) { put(mApp, "show_card_count", count); }
    @Override public long getShowCardTime() { return mApp.getLong("show_card_time", 0L); }
    @Override public void setShowCardTime(long time) { put(mApp, "show_card_time", time); }
    @Override public void setNeedShowCardGuide(boolean mShowCardGuide) { put(mApp, "need_show_card_guide", mShowCardGuide); }
    @Override public boolean isNeedShowCardGuide() { return mApp.getBoolean("need_show_card_guide", true); }
    @Override public void setSnackBarEnable(boolean enable) { put(mApp, "snack_bar_enable", enable); }
    @Override public boolean isSnackBarEnable() { return mApp.getBoolean("snack_bar_enable", true); }

    /** HISTORY_GUIDE_* bits of the history pages that still have something new. */
    @Override public void addHistoryGuide(int historyGuide) { put(mApp, "history_guide", getHistoryGuide() | historyGuide); }
    @Override public void removeHistoryGuide(int historyGuide) { put(mApp, "history_guide", getHistoryGuide() & ~historyGuide); }
    @Override public int getHistoryGuide() { return mApp.getInt("history_guide", 0); }
    @Override public boolean showHistoryGuide() { return mApp.getBoolean("show_history_guide", true); }
    @Override public void completeHistoryGuide() { put(mApp, "show_history_guide", false); }

    @Override public boolean isShowDreamLoverGuide() { return mApp.getBoolean("show_dream_lover_guide", true); }
    @Override public void completeShowDreamLoverGuide() { put(mApp, "show_dream_lover_guide", false); }
    @Override public boolean isShowHeartLikeGuide() { return mApp.getBoolean("show_heart_like_guide", true); }
    @Override public void completeHeartLikeGuide() { put(mApp, "show_heart_like_guide", false); }
    @Override public boolean isHeartWarning() { return mApp.getBoolean("heart_warning", true); }
    @Override public void completeHeartWarning() { put(mApp, "heart_warning", false); }
    @Override public boolean isRandomKeepGuideShow() { return mApp.getBoolean("random_keep_guide_show", false); }
    @Override public void setRandomKeepGuideShow(boolean randomKeepGuideShow) { put(mApp, "random_keep_guide_show", randomKeepGuideShow); }
    @Override public void setGuideSimulationCall(boolean isSimulationCall) { put(mApp, "guide_simulation_call", isSimulationCall); }
    @Override public boolean hasGuideSimulationCall() { return mApp.getBoolean("guide_simulation_call", false); }
    @Override public boolean hasFirstClickFieryVideo() { return mApp.getBoolean("first_click_fiery_video", false); }
    @Override public void setFirstClickFieryVideo(boolean firstClickFieryVideo) { put(mApp, "first_click_fiery_video", firstClickFieryVideo); }

    @Override public int getUploadAvatarCount() { return mApp.getInt("upload_avatar_count", 0); }
    @Override public void setUploadAvatarCount(int uploadAvatarCount) { put(mApp, "upload_avatar_count", uploadAvatarCount); }
    @Override public int getCurrentGuideAvatarCount() { return mApp.getInt("current_guide_avatar_count", 0); }
    @Override public void setCurrentGuideAvatarCount(int uploadAvatarCount) { put(mApp, "current_guide_avatar_count", uploadAvatarCount); }

    @Override public boolean isBlurEffect() { return mApp.getBoolean("blur_effect", false); }
    @Override public void setBlurEffect(boolean bigSwitch) { put(mApp, "blur_effect", bigSwitch); }

    // ---- moments and feed ----

    @Override public long getLatestMomentsTime() { return mApp.getLong("latest_moments_time", 0L); }
    @Override public void setLatestMomentsTime(long time) { put(mApp, "latest_moments_time", time); }
    /**
     * The draft is a cached object, so edits made to the returned draft are seen by later reads
     * but reach storage only through setMomentsDraft.
     */
    @Override public MomentsDraft getMomentsDraft() { return getObject(mApp, "moments_draft", MomentsDraft.class); }
    @Override public void setMomentsDraft(MomentsDraft momentsDraft) { putObject(mApp, "moments_draft", momentsDraft); }
    @Override public boolean isMomentsTipsShowed() { return mApp.getBoolean("moments_tips_showed", false); }
    @Override public void setMomentsTipsShowed() { put(mApp, "moments_tips_showed", true); }
    @Override public void setMomentsPostGuideShowed() { put(mApp, "moments_post_guide_showed", true); }
    @Override public boolean isMomentsPostGuideShowed() { return mApp.getBoolean("moments_post_guide_showed", false); }
    @Override public void setMomentsList(List<MomentsListResponse.Moment> momentsList) { putObject(mApp, "moments_list", momentsList); }
    /**
     * Moments and feed lists go through getList, so an unset or unreadable key gives a new empty
     * list that is never stored.
     */
    @Override public List<MomentsListResponse.Moment> getMomentsList() { return getList("moments_list", MomentsListResponse.Moment.class); }
    @Override public MomentsListResponse.Moment getNewMoment() { return getObject(mApp, "new_moment", MomentsListResponse.Moment.class); }
    @Override public void setNewMoment(MomentsListResponse.Moment newMoment) { putObject(mApp, "new_moment", newMoment); }
    @Override public void setFeedUserResponseData(List<NewFeedUserResponse.Records> data) { putObject(mApp, "feed_users", data); }
    @Override public List<NewFeedUserResponse.Records> getFeedUserResponseData() { return getList("feed_users", NewFeedUserResponse.Records.class); }

    // ---- free cache by key ----

    /** Read fresh each time, as the caller's class may differ between reads of one key. */
    @Override public <T> T getCache(String cacheKey, Class<T> clazz) { return parse(mApp, "cache_" + cacheKey, clazz); }

    @Override
    public <T> List<T> getCacheList(String cacheKey, Class<T> clazz) {
        // Like getCache, this bypasses mObjects and parses on each call. No entry, or JSON that is
        // not a list of the class, gives a new empty list.
        List<T> list = parse(mApp, "cache_" + cacheKey, TypeToken.getParameterized(List.class, clazz).getType());
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Writes with put, not putObject, so nothing is cached and the next getCache parses the stored
     * text. The "cache_" prefix keeps these entries apart from every other key in the app file,
     * and a null value removes the entry.
     */
    @Override public void saveCache(String cacheKey, Object value) { put(mApp, "cache_" + cacheKey, value == null ? null : mGson.toJson(value)); }
}
