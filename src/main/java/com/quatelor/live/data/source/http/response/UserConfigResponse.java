/*
 * Holds a user configuration as a set of String fields, each filled through its setter. The
 * getters decide how each field is read. Some return the raw string. Others send it through the
 * shared private parseInt helper, which returns an int with a default chosen per getter; boolean
 * getters then compare that int with 1 or 0. The object is Serializable, so it can be passed as a
 * Java-serialized value. The nested FriendGuide pairs a duration with a map of strings. Getters
 * read fields at call time and need no call order.
 */
package com.quatelor.live.data.source.http.response;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.LogUtils;

/**
 * Every setting is stored as an unparsed String, and only its getter chooses the type and default.
 * A setter therefore accepts any text, and bad text only shows up as a default value when the
 * getter runs. A new setting needs both a field and a getter, plus a default if the getter parses.
 */
public class UserConfigResponse implements Serializable {
    /**
     * vip拦截
     **/
    private String vipIntercept;
    /**
     * Returned raw by getVipKeepWindow and printed first by toString.
     */
    private String vipKeepWindow;

    /**
     * 充值活动
     **/
    private String chargeActiveType;
    /**
     * Exposed through getPcTransferType, not through a getter named after this field, so search by
     * the getter when tracing its use.
     */
    private String PCphoneTypeConfiguration;
    /**
     * getPrivateCallHangCountdown multiplies the parsed value by 1000, so "15" yields 15000, and a
     * missing value yields 0.
     */
    private String privateCallHangCountdown;
    private String pcCountdownOperation;
    /**
     * Parsed with default 0 by getPcTransferCountdown, which returns it without scaling, unlike
     * privateCallHangCountdown.
     */
    private String pcTransferCountdown;
    /**
     * Parsed with default 0 by getPcRecommendedQuantity.
     */
    private String pcRecommendedQuantity;
    /**
     * Parsed with default 0 by getPcCallWaitingTimes.
     */
    private String pcCallWaitingTimes;
    /**
     * pc 来电转接配置 0:关闭, 1:开启
     */
    private String pcTransferSwitch;
    /**
     * getDetermineNumberCoinsDuring returns it as an int, or 0 when it is empty or not numeric.
     */
    private String determineNumberCoinsDuring;
    /**
     * Returned raw by the single-line getDiscoverySelectedFDefault.
     */
    private String discoverySelectedFDefault;

    /**
     * This group through receiveCoinsRVTest is returned as raw strings, except
     * rechargeSwitchDuringCall. Callers must handle null or malformed text themselves.
     */
    private String probabilityIncentiveAdvertisingMatching;
    private String incentiveCountdownDuringMatch;
    private String incentiveSwitchInMatch;
    /**
     * getRechargeSwitchDuringCall returns a boolean despite its get prefix. It is true only when
     * the value parses to exactly 1.
     */
    private String rechargeSwitchDuringCall;
    private String receiveCoinsTest;
    private String payButtonVisibility;
    private String rechargeDuringCall;
    private String discoveTabShow;
    private String receiveCoinsRVTest;

    /**
     * These VIP fields are handed out unparsed by their getters.
     */
    private String vipDayPriceNotice;
    private String vipBannerDisplay;
    private String vipConfiguration;

    private String vipStoreConfiguration;
    private String vipSelectPosition;
    private String vipStoreDisplayed;
    private String vipSwitch;
    /**
     * 视频时长最大上传值
     **/
    private String videoFileMaxTime;
    /**
     * 视频大小值
     **/
    private String videoFileMaxSize;
    /**
     * 邀请码开关
     **/
    private String invitationCodeEnable;
    /**
     * getHeartbeatButtonDisplay parses this with default 0.
     */
    private String heartbeatButtonDisplay;
    /**
     * Starts as the comma-separated text "10,15" and is returned without splitting or checking.
     * Passing null to setVideoPlayRange makes the getter return null instead of this default.
     */
    private String videoPlayRange = "10,15";
    /**
     * Same initial "10,15" as videoPlayRange, kept separately so each can be set on its own.
     */
    private String heartPlayRange = "10,15";
    /**
     * Returned raw; no parsing or default applies.
     */
    private String whetherMatchInventoryPreloaded;
    /**
     * 卡片滑动上限
     **/
    private String cardSlidingLimit;
    /**
     * 卡片开关
     **/
    private String cardSwitch;
    /**
     * Parsed with default 0 by getCardNOLikeAddFriends.
     */
    private String cardNOLikeAddFriends;
    /**
     * newSwitch, godnessSwitch and hotSwitch are returned as raw strings.
     */
    private String newSwitch;
    private String godnessSwitch;
    private String hotSwitch;
    /**
     * 发现页面开关
     **/
    private String discoverSwitch;
    /**
     * getHeartImitateCallChance falls back to 100 when this is empty or not numeric. "40" gives
     * 40, and "" gives 100.
     */
    private String heartImitateCallChance;
    /**
     * Read by two getters. getAbTestVideoProfile returns the parsed int, and
     * isVideoDetailProfileEnable is true only when that int is exactly 1. So "2" gives 2 from the
     * first and false from the second.
     */
    private String abTestVideoProfile;
    private String abTestGenderGuide;
    private String bigStorePageDisplayTest;
    private String smallStorePageDisplayTest;
    private String offerStyleTest;

    private String liveFriendGuide;
    /**
     * 电话提醒
     */
    private String callNotification;
    /**
     * 测试用户
     **/
    private String testUsers;
    /**
     * Despite the annotation, this field is still read by getMatchTimesRefreshAds, written by
     * setMatchTimesRefreshAds and printed by toString. Removing it means changing all three.
     */
    @Deprecated
    private String matchTimesRefreshAds;
    /**
     * getQuickMatchMaxDuration scales the parsed value by 1000 and uses 10 when it is missing.
     */
    private String quickMatchMaxDuration;
    /**
     * Parsed with default 0 and not scaled.
     */
    private String quickMatchNextBlockDuration;
    private String discountItemPosition;
    private String videoMatchCount;
    /**
     * The fields from dailyMatchesHelp to matchNumberRewardedExposures are mostly raw strings.
     * liveAddFriendInsertIM is the one parsed as an int, with default 0.
     */
    private String dailyMatchesHelp;
    private String liveAddFriendInsertIM;
    private String messageSendLimitCount;
    private String messageSendLimitType;
    private String matchingAdvertisingRewardsCoins;
    private String matchNumberRewardedExposures;

    /**
     * getMatchAdType defaults to 1 rather than 0 when this is empty or unparseable.
     */
    private String matchAdType;
    /**
     * Starts as the comma-separated text "3000,4000", which getQuickMatchPeopleRange returns
     * unsplit.
     */
    private String quickMatchPeopleRange = "3000,4000";

    /**
     * isMomentsProfile is true only for the value 1, and false when the value is missing.
     */
    private String momentsProfile;

    /**
     * The gender-guide and A/B fields below are parsed with default 0, except kukaGenderClicked,
     * which is returned raw.
     */
    private String abTestButton;
    private String numberOfGenderLeadMatches;
    private String kukaGenderClicked;
    /**
     * isDiscoverJumpProfile defaults to 1, so a missing value reads as true.
     */
    private String discoverJumpProfile;
    private String genderGuidePopupStyle;
    private String genderGuideReminderInterval;
    private String genderSelectionDailyReminderTimes;

    /**
     * getAdvertisingSwitch falls back to -1, a result that a server string such as "0" or "1"
     * never produces. A caller can use it to tell an empty or bad value from a real one.
     */
    private String advertisingSwitch;
    /**
     * 超级来电 在通话中转换为好友来电
     */
    private String superCallChangeFriendCallSwitch;
    /**
     * Read only by isSuperToFriendAuto, which returns true when this parses to 0. Its default of 1
     * makes a missing value read as false.
     */
    private String superCallChangeFriendcall;

    /**
     * momentsSwitch, momentsDisplayPosition and momentsPostSwitch are parsed as ints with default
     * 0.
     */
    private String momentsSwitch;
    private String momentsDisplayPosition;
    private String momentsPostSwitch;
    /**
     * isVideoDetailReport defaults to 1, so it is true unless a number other than 1 arrives.
     */
    private String videoDetailReport;
    /**
     * Read by discoverVideoCover(), a getter without the get prefix, with default 0.
     */
    private String discoverVideoCover;
    /**
     * No getter reads this field.
     */
    private String heartbeatMatchHidden;
    /**
     * Pairs with functionPriorityDisplay. The switch is read as a boolean (true only for 1), while
     * the display value is returned raw.
     */
    private String functionPriorityDisplaySwitch;
    private String functionPriorityDisplay;


    private String startAppToLoadGiftResource;

    /**
     * Parsed with default 0 by getRandomMatchFreezeTime.
     */
    private String randomMatchFreezeTime;
    /**
     * Returned raw, unlike the other timing fields, which are parsed.
     */
    private String simulateCallRingTime;

    /**
     * isHomepageDisplayRecharge is true only for 1 and defaults to false.
     */
    private String homepageDisplayRecharge;

    /**
     * getImQuestionStyle uses default 1.
     */
    private String imQuestionStyle;

    private String triggerGenderSceneSelection;
    /**
     * getOpenScreenType and getOpenScreenDisplayStyle default to 0, while getOpenScreenTimeSetting
     * defaults to 2.
     */
    private String openScreenType;
    private String openScreenDisplayStyle;
    private String openScreenTimeSetting;
    /**
     * Read by isMatchRandomShow, which returns true when this parses to 1 and also when it is
     * empty, because its default is 1. "0" gives false.
     */
    private String matchRandomHidden;

    /**
     * Returned raw by getNumberConsecutiveMatches.
     */
    private String numberConsecutiveMatches;
    /**
     * isBackgroundCallSound defaults to 0, so a missing value means false.
     */
    private String backgroundCallSound;

    /**
     * getOpenAdvertisingBackgroundTimeInterval falls back to 30.
     */
    private String openAdvertisingBackgroundTimeInterval;
    /**
     * isBackgroundRingingReceived defaults to 1, so a missing value means true, the opposite of
     * backgroundCallSound.
     */
    private String backgroundRingingReceived;
    /**
     * Both fiery-video fields are returned raw.
     */
    private String fieryVideosPricePopUp;
    private String fieryVideosStatusSwitch;

    public String getCallNotification() {
        return callNotification;
    }

    public String getChargeActiveType() {
        return chargeActiveType;
    }

    public String getPayButtonVisibility() {
        return payButtonVisibility;
    }

    public String getVipBannerDisplay() {
        return vipBannerDisplay;
    }


    public String getVipDayPriceNotice() {
        return vipDayPriceNotice;
    }

    public String getVipConfiguration() {
        return vipConfiguration;
    }

    public String getVipKeepWindow() {
        return vipKeepWindow;
    }

    public String getVipStoreConfiguration() {
        return vipStoreConfiguration;
    }

    public String getVipSelectPosition() {
        return vipSelectPosition;
    }

    public String getVipStoreDisplayed() {
        return vipStoreDisplayed;
    }

    public String getVipSwitch() {
        return vipSwitch;
    }

    public String getVideoPlayRange() {
        return videoPlayRange;
    }

    public String getHeartPlayRange() {
        return heartPlayRange;
    }


    public String getInvitationCodeEnable() {
        return invitationCodeEnable;
    }

    /**
     * Uses 50 when the value is empty or non-numeric. "20" gives 20, "twenty" gives 50.
     */
    public int getCardSlidingLimit() {
        return parseInt(cardSlidingLimit, 50);
    }

    public String getTestUsers() {
        return testUsers;
    }

    public String getGodnessSwitch() {
        return godnessSwitch;
    }

    public String getHotSwitch() {
        return hotSwitch;
    }

    public String getCardSwitch() {
        return cardSwitch;
    }

    /**
     * Only this getter uses -1 as its fallback. A stored "0" still returns 0.
     */
    public int getAdvertisingSwitch() {
        return parseInt(advertisingSwitch, -1);
    }

    public String getNewSwitch() {
        return newSwitch;
    }

    public String getVideoMatchCount() {
        return videoMatchCount;
    }

    public String getLiveFriendGuide() {
        return liveFriendGuide;
    }

    /**
     * Any parse failure or empty value returns 0.
     */
    public int getQuickMatchNextBlockDuration() {
        return parseInt(quickMatchNextBlockDuration, 0);
    }

    public String getMatchTimesRefreshAds() {
        return matchTimesRefreshAds;
    }

    public String getQuickMatchPeopleRange() {
        return quickMatchPeopleRange;
    }

    /**
     * The parsed value is multiplied by 1000 after parsing. "7" gives 7000, and an empty or bad
     * value uses 10, giving 10000.
     */
    public int getQuickMatchMaxDuration() {
        return parseInt(quickMatchMaxDuration, 10) * 1000;
    }

    public String getDailyMatchesHelp() {
        return dailyMatchesHelp;
    }

    /**
     * Returns the experiment field declared further down, which setExperiment fills.
     */
    public String getExperiment() {
        return experiment;
    }

    public String getDiscountItemPosition() {
        return discountItemPosition;
    }


    /**
     * Defaults to 300 when unset or unparseable.
     */
    public int getVideoFileMaxTime() {
        return parseInt(videoFileMaxTime, 300);
    }

    /**
     * Defaults to 30 when unset or unparseable.
     */
    public int getVideoFileMaxSize() {
        return parseInt(videoFileMaxSize, 30);
    }

    /**
     * Set by setExperiment, returned raw by getExperiment, and printed by toString.
     */
    private String experiment;

    /**
     * The result is true when matchRandomHidden is 1 or empty. Any other parsed number, such as 0
     * or 2, gives false.
     */
    public boolean isMatchRandomShow() {
        return parseInt(matchRandomHidden, 1) == 1;
    }

    /**
     * The name lacks the get prefix used elsewhere. It parses with default 0.
     */
    public int discoverVideoCover() {
        return parseInt(discoverVideoCover, 0);
    }

    public int getAbTestGenderGuide() {
        return parseInt(abTestGenderGuide, 0);
    }

    /**
     * Shares abTestVideoProfile with getAbTestVideoProfile. Only the exact value 1 counts as
     * enabled.
     */
    public boolean isVideoDetailProfileEnable() {
        return parseInt(abTestVideoProfile, 0) == 1;
    }

    public int getAbTestVideoProfile() {
        return parseInt(abTestVideoProfile, 0);
    }

    public int getAbTestButton() {
        return parseInt(abTestButton, 0);
    }

    /**
     * Reads discoveryButtonAnimation, not a field named after the getter. setAbTestGif writes that
     * same field.
     */
    public int getAbTestGif() {
        return parseInt(discoveryButtonAnimation, 0);
    }

    /**
     * Defaults to 1, unlike most int getters here.
     */
    public int getBigStorePageDisplayTest() {
        return parseInt(bigStorePageDisplayTest, 1);
    }

    /**
     * Defaults to 1, matching getBigStorePageDisplayTest.
     */
    public int getSmallStorePageDisplayTest() {
        return parseInt(smallStorePageDisplayTest, 1);
    }

    // 解析整数，为空或解析失败时返回默认值
    private static int parseInt(String str, int defaultValue) {
        // The try covers both the emptiness check and the parse, so no exception reaches any
        // getter.
        try {
            // A null or "" string skips parsing and falls through to the default.
            if (!TextUtils.isEmpty(str)) {
                // Integer.parseInt throws on surrounding spaces (" 5"), decimals ("1.5"), letters,
                // and values beyond the int range ("99999999999"). Each of these ends at the
                // catch.
                return Integer.parseInt(str);
            }
        } catch (Exception e) {
            // The failure is only logged through LogUtils.d, so execution continues to the
            // default.
            LogUtils.d(e);
        }
        // Reached for empty input and for every parse failure. For example, parseInt("x", 50)
        // returns 50.
        return defaultValue;
    }

    public String getOfferStyleTest() {
        return offerStyleTest;
    }

    /**
     * These three gender-guide getters all parse with default 0.
     */
    public int getGenderGuidePopupStyle() {
        return parseInt(genderGuidePopupStyle, 0);
    }

    public int getGenderGuideReminderInterval() {
        return parseInt(genderGuideReminderInterval, 0);
    }

    public int getGenderSelectionDailyReminderTimes() {
        return parseInt(genderSelectionDailyReminderTimes, 0);
    }

    /**
     * True only for exactly 1. A missing value gives false.
     */
    public boolean isBackgroundCallSound() {
        return parseInt(backgroundCallSound, 0) == 1;
    }

    /**
     * Defaults to 30 when missing or malformed.
     */
    public int getOpenAdvertisingBackgroundTimeInterval() {
        return parseInt(openAdvertisingBackgroundTimeInterval, 30);
    }

    /**
     * Defaults to 1, so it is true until the value is set to a number other than 1.
     */
    public boolean isBackgroundRingingReceived() {
        return parseInt(backgroundRingingReceived, 1) == 1;
    }

    /**
     * Reads fairyBoardStyle, which is declared further down. Default 0.
     */
    public int getFairyBoardStyle() {
        return parseInt(fairyBoardStyle, 0);
    }

    public String getProbabilityIncentiveAdvertisingMatching() {
        return probabilityIncentiveAdvertisingMatching;
    }

    public String getIncentiveCountdownDuringMatch() {
        return incentiveCountdownDuringMatch;
    }

    public String getIncentiveSwitchInMatch() {
        return incentiveSwitchInMatch;
    }

    /**
     * Defaults to 1 when the value is empty or not numeric.
     */
    public int getMatchAdType() {
        return parseInt(matchAdType, 1);
    }

    public int getNumberOfGenderLeadMatches() {
        return parseInt(numberOfGenderLeadMatches, 0);
    }

    /**
     * Returns 0 when unset, with no scaling applied.
     */
    public int getRandomMatchFreezeTime() {
        return parseInt(randomMatchFreezeTime, 0);
    }

    public String getSimulateCallRingTime() {
        return simulateCallRingTime;
    }

    public int getLiveAddFriendInsertIM() {
        return parseInt(liveAddFriendInsertIM, 0);
    }

    /**
     * Parses fairyBoardItemAction with default 0.
     */
    public int getFairyBoardItemAction() {
        return parseInt(fairyBoardItemAction, 0);
    }

    public int getOpenScreenType() {
        return parseInt(openScreenType, 0);
    }

    public int getOpenScreenDisplayStyle() {
        return parseInt(openScreenDisplayStyle, 0);
    }

    /**
     * Defaults to 2, the only open-screen getter that does not use 0.
     */
    public int getOpenScreenTimeSetting() {
        return parseInt(openScreenTimeSetting, 2);
    }

    public String getTriggerGenderSceneSelection() {
        return triggerGenderSceneSelection;
    }

    public int getMomentsSwitch() {
        return parseInt(momentsSwitch, 0);
    }

    public String getStartAppToLoadGiftResource() {
        return startAppToLoadGiftResource;
    }

    /**
     * True when discoverJumpProfile is 1 or missing.
     */
    public boolean isDiscoverJumpProfile() {
        return parseInt(discoverJumpProfile, 1) == 1;
    }

    /**
     * A boolean with a get-style name. It is true only when the value parses to 1.
     */
    public boolean getRechargeSwitchDuringCall() {
        return parseInt(rechargeSwitchDuringCall, 0) == 1;
    }

    public String getRechargeDuringCall() {
        return rechargeDuringCall;
    }

    public String getFairyBoardLocation() {
        return fairyBoardLocation;
    }

    public String getFairyBoardLanguageTab() {
        return fairyBoardLanguageTab;
    }

    /**
     * Reads phoneTypeDisplay, declared further down. Default false.
     */
    public boolean isPhoneTypeDisplay() {
        return parseInt(phoneTypeDisplay, 0) == 1;
    }

    /**
     * Defaults to true because profileShowStory uses default 1.
     */
    public boolean isProfileShowStory() {
        return parseInt(profileShowStory, 1) == 1;
    }

    public String getReceiveCoinsRVTest() {
        return receiveCoinsRVTest;
    }

    public String getReceiveCoinsTest() {
        return receiveCoinsTest;
    }

    /**
     * Parses countdownTime with default 0, without the ×1000 scaling that some other timing
     * getters apply.
     */
    public int getCountdownTime() {
        return parseInt(countdownTime, 0);
    }

    public String getFairyBoardCover() {
        return fairyBoardCover;
    }

    public int getDetermineNumberCoinsDuring() {
        return parseInt(determineNumberCoinsDuring, 0);
    }

    public String getDiscoverSwitch() {
        return discoverSwitch;
    }

    public int getHeartbeatButtonDisplay() {
        return parseInt(heartbeatButtonDisplay, 0);
    }

    public String getWhetherMatchInventoryPreloaded() {
        return whetherMatchInventoryPreloaded;
    }

    /**
     * "40" gives 40, and a missing or malformed value gives 100.
     */
    public int getHeartImitateCallChance() {
        return parseInt(heartImitateCallChance, 100);
    }

    /**
     * Parses heartLikeGuideDuration with default 0.
     */
    public int getHeartLikeGuideDuration() {
        return parseInt(heartLikeGuideDuration, 0);
    }

    public String getNumberConsecutiveMatches() {
        return numberConsecutiveMatches;
    }

    public boolean isHomepageDisplayRecharge() {
        return parseInt(homepageDisplayRecharge, 0) == 1;
    }

    /**
     * Defaults to 1.
     */
    public int getImQuestionStyle() {
        return parseInt(imQuestionStyle, 1);
    }

    public String getMessageSendLimitCount() {
        return messageSendLimitCount;
    }

    public String getMessageSendLimitType() {
        return messageSendLimitType;
    }

    /**
     * Parses with default 0, then multiplies by 1000. "15" gives 15000, and an empty value gives
     * 0.
     */
    public int getPrivateCallHangCountdown() {
        return parseInt(privateCallHangCountdown, 0) * 1000;
    }

    /**
     * True only when pcCountdownOperation is 1.
     */
    public boolean isPcCountdownOperation() {
        return parseInt(pcCountdownOperation, 0) == 1;
    }

    /**
     * Returns the parsed value as is, with no ×1000 scaling, unlike getPrivateCallHangCountdown.
     */
    public int getPcTransferCountdown() {
        return parseInt(pcTransferCountdown, 0);
    }

    public int getPcCallWaitingTimes() {
        return parseInt(pcCallWaitingTimes, 0);
    }

    /**
     * True only for 1. A missing value means false.
     */
    public boolean isPcTransferEnable() {
        return parseInt(pcTransferSwitch, 0) == 1;
    }

    /**
     * Returns PCphoneTypeConfiguration unparsed.
     */
    public String getPcTransferType() {
        return PCphoneTypeConfiguration;
    }

    public int getPcRecommendedQuantity() {
        return parseInt(pcRecommendedQuantity, 0);
    }
    /**
     * Default 0.
     */
    public int getCardNOLikeAddFriends() {
        return parseInt(cardNOLikeAddFriends, 0);
    }

    /**
     * True only when functionPriorityDisplaySwitch parses to exactly 1.
     */
    public boolean isFunctionPriorityEnable() {
        return parseInt(functionPriorityDisplaySwitch, 0) == 1;
    }

    public String getFunctionPriorityDisplay() {
        return functionPriorityDisplay;
    }

    /**
     * True only for the value 1. isSuperToFriendAuto reads a different field.
     */
    public boolean isSuperToFriendEnable() {
        return parseInt(superCallChangeFriendCallSwitch, 0) == 1;
    }

    /**
     * Inverted test: true only when superCallChangeFriendcall parses to 0. Because the default is
     * 1, a missing or bad value gives false.
     */
    public boolean isSuperToFriendAuto() {
        return parseInt(superCallChangeFriendcall, 1) == 0;
    }

    public boolean isMomentsProfile() {
        return parseInt(momentsProfile, 0) == 1;
    }

    public boolean isVideoDetailReport() {
        return parseInt(videoDetailReport, 1) == 1;
    }

    /**
     * Default 1, so this is true unless another number is set.
     */
    public boolean isVipIntercept() {
        return parseInt(vipIntercept, 1) == 1;
    }

    /**
     * Reads vipFunctionIntercept with default 0, the opposite default to isVipIntercept.
     */
    public boolean isVipFunctionIntercept() {
        return parseInt(vipFunctionIntercept, 0) == 1;
    }

    /**
     * Default 0.
     */
    public int getFairyBoardShopStyle() {
        return parseInt(fairyBoardShopStyle, 0);
    }
    public String getDiscoverySelectedFDefault() {return discoverySelectedFDefault;}

    /**
     * Parses discoveryDisplayData with default 0.
     */
    public int getDiscoveryDisplayData() {
        return parseInt(discoveryDisplayData, 0);
    }

    /**
     * Default 0.
     */
    public int getMomentsPostSwitch() {
        return parseInt(momentsPostSwitch, 0);
    }

    /**
     * Returns discoverClickBehavior raw.
     */
    public String getDiscoverClickBehavior() {
        return discoverClickBehavior;
    }


    /**
     * Default 0.
     */
    public int getMomentsDisplayPosition() {
        return parseInt(momentsDisplayPosition, 0);
    }

    public String getFieryVideosStatusSwitch() {
        return fieryVideosStatusSwitch;
    }

    public String getFieryVideosPricePopUp() {
        return fieryVideosPricePopUp;
    }

    public String getDiscoveTabShow() {
        return discoveTabShow;
    }

    /**
     * Has the same name as the field declared at the end of the class. Java keeps methods and
     * fields apart. It is true when the value is 1 or missing.
     */
    public boolean useOrganicAvatar() {
        return parseInt(useOrganicAvatar, 1) == 1;
    }

    /**
     * Parses pushFieryVideoAction with default 0.
     */
    public int getPushFieryVideoAction() {
        return parseInt(pushFieryVideoAction, 0);
    }

    public String getKukaGenderClicked() {
        return kukaGenderClicked;
    }

    public String getMatchingAdvertisingRewardsCoins() {
        return matchingAdvertisingRewardsCoins;
    }

    /**
     * Fields declared after the getters that read them. Declaration order has no effect on
     * instance fields in Java.
     */
    private String abTestDiscoverPage;
    private String phoneTypeDisplay;
    private String fairyBoardStyle;

    private String countdownTime;
    private String fairyBoardLocation;
    private String fairyBoardCover;

    /**
     * Exposed through getAbTestGif and setAbTestGif rather than under its own name.
     */
    private String discoveryButtonAnimation;

    private String profileShowStory;
    private String pushFieryVideoAction;
    private String discoverClickBehavior;
    private String fairyBoardLanguageTab;
    /**
     * fairyBoardItemAction and fairyBoardShopStyle are parsed with default 0, while
     * fairyBoardLanguageTab is returned raw.
     */
    private String fairyBoardItemAction;
    private String fairyBoardShopStyle;
    /**
     * Parsed with default 0 by getHeartLikeGuideDuration.
     */
    private String heartLikeGuideDuration;

    public String getMatchNumberRewardedExposures() {
        return matchNumberRewardedExposures;
    }

    /**
     * noVIP用户功能拦截
     **/
    private String vipFunctionIntercept;
    /**
     * Parsed by getDiscoveryDisplayData with default 0.
     */
    private String discoveryDisplayData;

    /**
     * The setters store text as given, without validation. Bad input only shows up as a getter
     * default later.
     */
    public void setAbTestButton(String abTestButton) {
        this.abTestButton = abTestButton;
    }

    public void setAbTestGenderGuide(String abTestGenderGuide) {
        this.abTestGenderGuide = abTestGenderGuide;
    }

    /**
     * Writes discoveryButtonAnimation, the field that getAbTestGif reads.
     */
    public void setAbTestGif(String discoveryButtonAnimation) {
        this.discoveryButtonAnimation = discoveryButtonAnimation;
    }

    public void setAbTestVideoProfile(String abTestVideoProfile) {
        this.abTestVideoProfile = abTestVideoProfile;
    }

    /**
     * Storing "" here makes getAdvertisingSwitch return -1.
     */
    public void setAdvertisingSwitch(String advertisingSwitch) {
        this.advertisingSwitch = advertisingSwitch;
    }

    public void setBigStorePageDisplayTest(String bigStorePageDisplayTest) {
        this.bigStorePageDisplayTest = bigStorePageDisplayTest;
    }

    public void setCallNotification(String callNotification) {
        this.callNotification = callNotification;
    }

    public void setCardNOLikeAddFriends(String cardNOLikeAddFriends) {
        this.cardNOLikeAddFriends = cardNOLikeAddFriends;
    }

    /**
     * "abc" is accepted here, and getCardSlidingLimit then returns 50.
     */
    public void setCardSlidingLimit(String cardSlidingLimit) {
        this.cardSlidingLimit = cardSlidingLimit;
    }

    public void setCardSwitch(String cardSwitch) {
        this.cardSwitch = cardSwitch;
    }

    public void setChargeActiveType(String chargeActiveType) {
        this.chargeActiveType = chargeActiveType;
    }

    public void setCountdownTime(String countdownTime) {
        this.countdownTime = countdownTime;
    }

    public void setDailyMatchesHelp(String dailyMatchesHelp) {
        this.dailyMatchesHelp = dailyMatchesHelp;
    }

    public void setDetermineNumberCoinsDuring(String determineNumberCoinsDuring) {
        this.determineNumberCoinsDuring = determineNumberCoinsDuring;
    }

    public void setDiscountItemPosition(String discountItemPosition) {
        this.discountItemPosition = discountItemPosition;
    }

    public void setDiscoveTabShow(String discoveTabShow) {
        this.discoveTabShow = discoveTabShow;
    }

    public void setDiscoverClickBehavior(String discoverClickBehavior) {
        this.discoverClickBehavior = discoverClickBehavior;
    }

    public void setDiscoverSwitch(String discoverSwitch) {
        this.discoverSwitch = discoverSwitch;
    }

    public void setDiscoverySelectedFDefault(String discoverySelectedFDefault) {
        this.discoverySelectedFDefault = discoverySelectedFDefault;
    }

    public void setExperiment(String experiment) {
        this.experiment = experiment;
    }

    public void setFairyBoardCover(String fairyBoardCover) {
        this.fairyBoardCover = fairyBoardCover;
    }

    public void setFairyBoardItemAction(String fairyBoardItemAction) {
        this.fairyBoardItemAction = fairyBoardItemAction;
    }

    public void setFairyBoardLanguageTab(String fairyBoardLanguageTab) {
        this.fairyBoardLanguageTab = fairyBoardLanguageTab;
    }

    public void setFairyBoardLocation(String fairyBoardLocation) {
        this.fairyBoardLocation = fairyBoardLocation;
    }

    public void setFairyBoardShopStyle(String fairyBoardShopStyle) {
        this.fairyBoardShopStyle = fairyBoardShopStyle;
    }

    public void setFairyBoardStyle(String fairyBoardStyle) {
        this.fairyBoardStyle = fairyBoardStyle;
    }

    public void setGenderGuidePopupStyle(String genderGuidePopupStyle) {
        this.genderGuidePopupStyle = genderGuidePopupStyle;
    }

    public void setGenderGuideReminderInterval(String genderGuideReminderInterval) {
        this.genderGuideReminderInterval = genderGuideReminderInterval;
    }

    public void setGenderSelectionDailyReminderTimes(String genderSelectionDailyReminderTimes) {
        this.genderSelectionDailyReminderTimes = genderSelectionDailyReminderTimes;
    }

    public void setGodnessSwitch(String godnessSwitch) {
        this.godnessSwitch = godnessSwitch;
    }

    public void setHeartImitateCallChance(String heartImitateCallChance) {
        this.heartImitateCallChance = heartImitateCallChance;
    }

    public void setHeartLikeGuideDuration(String heartLikeGuideDuration) {
        this.heartLikeGuideDuration = heartLikeGuideDuration;
    }

    /**
     * Replaces the initial "10,15". Passing null makes getHeartPlayRange return null.
     */
    public void setHeartPlayRange(String heartPlayRange) {
        this.heartPlayRange = heartPlayRange;
    }

    public void setHotSwitch(String hotSwitch) {
        this.hotSwitch = hotSwitch;
    }

    public void setIncentiveCountdownDuringMatch(String incentiveCountdownDuringMatch) {
        this.incentiveCountdownDuringMatch = incentiveCountdownDuringMatch;
    }

    public void setIncentiveSwitchInMatch(String incentiveSwitchInMatch) {
        this.incentiveSwitchInMatch = incentiveSwitchInMatch;
    }

    public void setInvitationCodeEnable(String invitationCodeEnable) {
        this.invitationCodeEnable = invitationCodeEnable;
    }

    public void setKukaGenderClicked(String kukaGenderClicked) {
        this.kukaGenderClicked = kukaGenderClicked;
    }

    public void setLiveAddFriendInsertIM(String liveAddFriendInsertIM) {
        this.liveAddFriendInsertIM = liveAddFriendInsertIM;
    }

    public void setLiveFriendGuide(String liveFriendGuide) {
        this.liveFriendGuide = liveFriendGuide;
    }

    public void setMatchAdType(String matchAdType) {
        this.matchAdType = matchAdType;
    }

    public void setMatchNumberRewardedExposures(String matchNumberRewardedExposures) {
        this.matchNumberRewardedExposures = matchNumberRewardedExposures;
    }

    public void setMatchTimesRefreshAds(String matchTimesRefreshAds) {
        this.matchTimesRefreshAds = matchTimesRefreshAds;
    }

    public void setMatchingAdvertisingRewardsCoins(String matchingAdvertisingRewardsCoins) {
        this.matchingAdvertisingRewardsCoins = matchingAdvertisingRewardsCoins;
    }

    public void setMessageSendLimitCount(String messageSendLimitCount) {
        this.messageSendLimitCount = messageSendLimitCount;
    }

    public void setMessageSendLimitType(String messageSendLimitType) {
        this.messageSendLimitType = messageSendLimitType;
    }

    public void setMomentsDisplayPosition(String momentsDisplayPosition) {
        this.momentsDisplayPosition = momentsDisplayPosition;
    }

    public void setMomentsPostSwitch(String momentsPostSwitch) {
        this.momentsPostSwitch = momentsPostSwitch;
    }

    public void setMomentsProfile(String momentsProfile) {
        this.momentsProfile = momentsProfile;
    }

    public void setMomentsSwitch(String momentsSwitch) {
        this.momentsSwitch = momentsSwitch;
    }

    public void setNewSwitch(String newSwitch) {
        this.newSwitch = newSwitch;
    }

    public void setNumberConsecutiveMatches(String numberConsecutiveMatches) {
        this.numberConsecutiveMatches = numberConsecutiveMatches;
    }

    public void setNumberOfGenderLeadMatches(String numberOfGenderLeadMatches) {
        this.numberOfGenderLeadMatches = numberOfGenderLeadMatches;
    }

    public void setOfferStyleTest(String offerStyleTest) {
        this.offerStyleTest = offerStyleTest;
    }

    public void setOpenAdvertisingBackgroundTimeInterval(String openAdvertisingBackgroundTimeInterval) {
        this.openAdvertisingBackgroundTimeInterval = openAdvertisingBackgroundTimeInterval;
    }

    public void setOpenScreenDisplayStyle(String openScreenDisplayStyle) {
        this.openScreenDisplayStyle = openScreenDisplayStyle;
    }

    public void setOpenScreenTimeSetting(String openScreenTimeSetting) {
        this.openScreenTimeSetting = openScreenTimeSetting;
    }

    public void setOpenScreenType(String openScreenType) {
        this.openScreenType = openScreenType;
    }

    public void setPayButtonVisibility(String payButtonVisibility) {
        this.payButtonVisibility = payButtonVisibility;
    }

    public void setPhoneTypeDisplay(String phoneTypeDisplay) {
        this.phoneTypeDisplay = phoneTypeDisplay;
    }

    public void setProbabilityIncentiveAdvertisingMatching(String probabilityIncentiveAdvertisingMatching) {
        this.probabilityIncentiveAdvertisingMatching = probabilityIncentiveAdvertisingMatching;
    }

    /**
     * The raw text is stored. getQuickMatchMaxDuration later turns "5" into 5000 and "" into
     * 10000.
     */
    public void setQuickMatchMaxDuration(String quickMatchMaxDuration) {
        this.quickMatchMaxDuration = quickMatchMaxDuration;
    }

    public void setQuickMatchNextBlockDuration(String quickMatchNextBlockDuration) {
        this.quickMatchNextBlockDuration = quickMatchNextBlockDuration;
    }

    /**
     * Replaces the initial "3000,4000" without checking the comma format.
     */
    public void setQuickMatchPeopleRange(String quickMatchPeopleRange) {
        this.quickMatchPeopleRange = quickMatchPeopleRange;
    }

    public void setRandomMatchFreezeTime(String randomMatchFreezeTime) {
        this.randomMatchFreezeTime = randomMatchFreezeTime;
    }

    public void setReceiveCoinsRVTest(String receiveCoinsRVTest) {
        this.receiveCoinsRVTest = receiveCoinsRVTest;
    }

    public void setReceiveCoinsTest(String receiveCoinsTest) {
        this.receiveCoinsTest = receiveCoinsTest;
    }

    public void setRechargeDuringCall(String rechargeDuringCall) {
        this.rechargeDuringCall = rechargeDuringCall;
    }

    public void setRechargeSwitchDuringCall(String rechargeSwitchDuringCall) {
        this.rechargeSwitchDuringCall = rechargeSwitchDuringCall;
    }

    public void setSimulateCallRingTime(String simulateCallRingTime) {
        this.simulateCallRingTime = simulateCallRingTime;
    }

    public void setSmallStorePageDisplayTest(String smallStorePageDisplayTest) {
        this.smallStorePageDisplayTest = smallStorePageDisplayTest;
    }

    public void setStartAppToLoadGiftResource(String startAppToLoadGiftResource) {
        this.startAppToLoadGiftResource = startAppToLoadGiftResource;
    }

    public void setTestUsers(String testUsers) {
        this.testUsers = testUsers;
    }

    public void setTriggerGenderSceneSelection(String triggerGenderSceneSelection) {
        this.triggerGenderSceneSelection = triggerGenderSceneSelection;
    }

    public void setVideoFileMaxSize(String videoFileMaxSize) {
        this.videoFileMaxSize = videoFileMaxSize;
    }

    public void setVideoFileMaxTime(String videoFileMaxTime) {
        this.videoFileMaxTime = videoFileMaxTime;
    }

    public void setVideoMatchCount(String videoMatchCount) {
        this.videoMatchCount = videoMatchCount;
    }

    /**
     * Replaces the initial "10,15". A null argument clears that default.
     */
    public void setVideoPlayRange(String videoPlayRange) {
        this.videoPlayRange = videoPlayRange;
    }

    public void setVipBannerDisplay(String vipBannerDisplay) {
        this.vipBannerDisplay = vipBannerDisplay;
    }

    public void setVipConfiguration(String vipConfiguration) {
        this.vipConfiguration = vipConfiguration;
    }

    public void setVipDayPriceNotice(String vipDayPriceNotice) {
        this.vipDayPriceNotice = vipDayPriceNotice;
    }

    public void setVipKeepWindow(String vipKeepWindow) {
        this.vipKeepWindow = vipKeepWindow;
    }

    public void setVipSelectPosition(String vipSelectPosition) {
        this.vipSelectPosition = vipSelectPosition;
    }

    public void setVipStoreConfiguration(String vipStoreConfiguration) {
        this.vipStoreConfiguration = vipStoreConfiguration;
    }

    public void setVipStoreDisplayed(String vipStoreDisplayed) {
        this.vipStoreDisplayed = vipStoreDisplayed;
    }

    public void setVipSwitch(String vipSwitch) {
        this.vipSwitch = vipSwitch;
    }

    public void setWhetherMatchInventoryPreloaded(String whetherMatchInventoryPreloaded) {
        this.whetherMatchInventoryPreloaded = whetherMatchInventoryPreloaded;
    }

    /**
     * Prints only some fields. For example, vipIntercept appears but vipSwitch does not. Some
     * values are wrapped in single quotes and others are not, even though all are Strings, and a
     * null field prints as null.
     */
    @Override
    public String toString() {
        return "UserConfigResponse{" +
                "vipKeepWindow='" + vipKeepWindow + '\'' +
                ", vipDayPriceNotice='" + vipDayPriceNotice + '\'' +
                ", dailyMatchesHelp='" + dailyMatchesHelp + '\'' +
                ", newSwitch='" + newSwitch + '\'' +
                ", godnessSwitch='" + godnessSwitch + '\'' +
                ", hotSwitch='" + hotSwitch + '\'' +
                ", discoverSwitch='" + discoverSwitch + '\'' +
                ", chargeActiveType='" + chargeActiveType + '\'' +
                ", liveFriendGuide='" + liveFriendGuide + '\'' +
                ", callNotification='" + callNotification + '\'' +
                ", testUsers='" + testUsers + '\'' +
                ", payButtonVisibility='" + payButtonVisibility + '\'' +
                ", videoMatchCount='" + videoMatchCount + '\'' +
                ", experiment='" + experiment + '\'' +
                ", matchTimesRefreshAds='" + matchTimesRefreshAds + '\'' +
                ", heartLikeGuideDuration=" + heartLikeGuideDuration +
                ", discountItemPosition='" + discountItemPosition + '\'' +
                ", abTestButton=" + abTestButton +
                ", abTestVideoProfile=" + abTestVideoProfile +
                ", matchAdType=" + matchAdType +
                ", abTestGenderGuide=" + abTestGenderGuide +
                ", bigStorePageDisplayTest=" + bigStorePageDisplayTest +
                ", smallStorePageDisplayTest=" + smallStorePageDisplayTest +
                ", offerStyleTest='" + offerStyleTest + '\'' +
                ", genderGuidePopupStyle=" + genderGuidePopupStyle +
                ", genderGuideReminderInterval=" + genderGuideReminderInterval +
                ", genderSelectionDailyReminderTimes=" + genderSelectionDailyReminderTimes +
                ", numberOfGenderLeadMatches=" + numberOfGenderLeadMatches +
                ", triggerGenderSceneSelection='" + triggerGenderSceneSelection + '\'' +
                ", simulateCallRingTime='" + simulateCallRingTime + '\'' +
                ", fairyBoardLocation='" + fairyBoardLocation + '\'' +
                ", fairyBoardLanguageTab='" + fairyBoardLanguageTab + '\'' +
                ", fairyBoardStyle=" + fairyBoardStyle +
                ", fairyBoardItemAction=" + fairyBoardItemAction +
                ", fairyBoardShopStyle=" + fairyBoardShopStyle +
                ", fairyBoardCover='" + fairyBoardCover + '\'' +
                ", videoPlayRange='" + videoPlayRange + '\'' +
                ", heartPlayRange='" + heartPlayRange + '\'' +
                ", heartImitateCallChance=" + heartImitateCallChance +
                ", liveAddFriendInsertIM=" + liveAddFriendInsertIM +
                ", messageSendLimitCount='" + messageSendLimitCount + '\'' +
                ", messageSendLimitType='" + messageSendLimitType + '\'' +
                ", startAppToLoadGiftResource='" + startAppToLoadGiftResource + '\'' +
                ", randomMatchFreezeTime=" + randomMatchFreezeTime +
                ", quickMatchPeopleRange=" + quickMatchPeopleRange +
                ", quickMatchMaxDuration=" + quickMatchMaxDuration +
                ", quickMatchNextBlockDuration=" + quickMatchNextBlockDuration +
                ", vipIntercept=" + vipIntercept +
                ", vipFunctionIntercept=" + vipFunctionIntercept +
                ", backgroundCallSound=" + backgroundCallSound +
                ", backgroundRingingReceived=" + backgroundRingingReceived +
                ", useOrganicAvatar=" + useOrganicAvatar +
                ", discoverVideoCover=" + discoverVideoCover +
                ", functionPriorityDisplaySwitch=" + functionPriorityDisplaySwitch +
                ", functionPriorityDisplay=" + functionPriorityDisplay +
                '}';
    }

    /**
     * Read by the method of the same name, useOrganicAvatar(), with default 1.
     */
    private String useOrganicAvatar;


    /**
     * A Serializable pair of an int duration and a String-to-String HashMap. The outer class does
     * not refer to it.
     */
    public static class FriendGuide implements Serializable {
        private int duration;
        /**
         * Stays null until setContent is called, because the constructor sets only duration.
         */
        private HashMap<String, String> content;

        /**
         * content is left null. Callers must check getContent for null before using it.
         */
        public FriendGuide(int duration) {
            this.duration = duration;
        }

        /**
         * Returns the stored map itself, so changes a caller makes to it also change this object.
         */
        public HashMap<String, String> getContent() {
            return content;
        }

        /**
         * Keeps the given map by reference, so later changes to it show up here.
         */
        public void setContent(HashMap<String, String> content) {
            this.content = content;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public String toString() {
            // The map is printed by HashMap.toString, and a map that was never set prints as null.
            return "FriendGuide{" +
                    "duration=" + duration +
                    ", content=" + content +
                    '}';
        }
    }
}
