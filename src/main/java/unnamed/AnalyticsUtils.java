/*
 * Builds analytics events for the app's tracker and sends each one under a fixed event name
 * through EventTracker.getInstance().sendEvent. Each static method copies its arguments into a map
 * or JSONObject and adds a few values read at call time: stored user info, attribution data and
 * user config from LocalDataSourceImpl, the logged-in id from IMHandlerManager, and foreground
 * state from TopActivityHolder. The class keeps no state of its own, so its methods can be called
 * in any order. A few methods catch and log every exception, while the rest let exceptions reach
 * the caller. Many methods also write the finished JSON to the info log.
 */
package unnamed;

import android.text.TextUtils;

import cn.thinkingdata.android.params.IMStrategyParams;

import com.android.im.http.model.IMGiftShopBean;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.android.im.model.notify.SingleNotifyInfo;
import com.android.im.model.notify.SysNotify;
import com.android.im.model.notify.SysNotifyType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatelor.live.data.source.http.response.ProductChannels;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.module.common.analytics.tga.VideoCallExposureParams;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * All members are static and the class has no fields. Most methods end with a single sendEvent
 * call, and the map keys become the property names of the emitted event. Renaming a key therefore
 * changes what is recorded, even though the Java code still compiles.
 */
public class AnalyticsUtils {


    /**
     * Convenience overload with no notify info and the default channel "5". Without notify info,
     * no notify_id, anchor_id or task_id is added.
     */
    public static void sendPushEvent(String eventName, SysNotifyType type, String pushMsg, long msgId) {
        sendPushEvent(eventName, type, pushMsg, msgId, null, "5");
    }

    /**
     * Passes the notify info through with the default channel "5". The full overload may still
     * change the channel to "4" when the info's push channel is XIAO_MI.
     */
    public static void sendPushEvent(String eventName, SysNotifyType type, String pushMsg, long msgId, SingleNotifyInfo sni) {
        sendPushEvent(eventName, type, pushMsg, msgId, sni, "5");
    }

    /**
     * Builds one push event from the stored user profile and the push details, then sends it under
     * the caller's event name. With no stored user info it returns without sending anything.
     */
    public static void sendPushEvent(String eventName, SysNotifyType type, String pushMsg, long msgId, SingleNotifyInfo sni, String channel) {
        UserInfoEntity userInfoDetail = LocalDataSourceImpl.getInstance().getUserInfo();
        String createTime;
        if (userInfoDetail == null) {
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("gender", userInfoDetail.getGender());
            //用户注册时间
            createTime = userInfoDetail.getCreateTime();
            // A new SimpleDateFormat is created on every call, so no formatter instance is shared
            // between threads. The output pattern is year-month-day, then
            // hours:minutes:seconds.milliseconds, in the device's default time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
            // The registration time is stored as a string of epoch milliseconds. If that string is
            // null or not numeric, parseLong throws, the outer catch logs the error, and no event
            // is sent.
            data.put("create_time", formatter.format(new Date(Long.parseLong(createTime))));
            // A XIAO_MI push channel on the notify info always wins over the channel argument.
            // Otherwise the argument, "5" by default, is used.
            if (sni != null && sni.pushChannel == SysNotify.PushChannel.XIAO_MI) {
                data.put("channel", "4");
            } else {
                data.put("channel", channel);
            }
            // Records 0 when the app is in the foreground when the push is handled, and 1
            // otherwise.
            data.put("process", String.valueOf(TopActivityHolder.getInstance().isAppForeground() ? 0 : 1));
            // The push type and message id are sent as strings, not as JSON numbers.
            data.put("push_type", String.valueOf(type.value()));
            data.put("msg_id", String.valueOf(msgId));
            if (sni != null) {
                data.put("notify_id", String.valueOf(sni.notifyId));
            }

            // push_msg is left out entirely when no message text is given.
            if (pushMsg != null) {
                data.put("push_msg", pushMsg);
            }
            // This inner try keeps a malformed extra payload from cancelling the whole event. A
            // parse error is logged and the event is still sent without anchor_id and task_id.
            try {
                if (sni != null) {
                    String extra = sni.extra;
                    if (!TextUtils.isEmpty(extra)) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass carries the generic Map<String, String>
                        // type to Gson, because a plain Map.class would lose the value type.
                        Map<String, String> map = gson.fromJson(extra, new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (map != null) {
                            // A key missing from the extra map yields null. JSONObject.put with a
                            // null value drops the mapping, so the property is simply absent from
                            // the event.
                            data.put("anchor_id", map.get("sendUid"));
                            data.put("task_id", map.get("executeId"));
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
            EventTracker.getInstance().sendEvent(eventName, data);
        } catch (Exception e) {
            // Covers JSON errors and the registration-time parse failure. The error is logged
            // under the tracker's tag and nothing is sent.
            LogUtils.e(EventTracker.TAG, e);
        }
    }


    // 收到运营消息
    public static void sendReceiveOperatorMsgEvent(long toUid) {
        // The uid is sent as a decimal string under anchor_id. JSONObject.put declares a checked
        // exception, so the try is needed to compile, and any failure is only logged.
        try {
            JSONObject data = new JSONObject();
            data.put("anchor_id", String.valueOf(toUid)); //聊天对象ID
            EventTracker.getInstance().sendEvent("im_msg_receive_from_operator", data);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Same shape as the receive event, but recorded under the send event name.
     */
    public static void sendReplyOperatorMsgEvent(long toUid) {
        try {
            JSONObject data = new JSONObject();
            data.put("anchor_id", String.valueOf(toUid)); //聊天对象ID
            EventTracker.getInstance().sendEvent("im_msg_send_to_operator", data);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * This event uses the key to_uid rather than anchor_id for the chat partner.
     */
    public static void sendDeleteConversationEvent(long toUid) {
        try {
            JSONObject data = new JSONObject();
            data.put("to_uid", String.valueOf(toUid)); //聊天对象ID
            EventTracker.getInstance().sendEvent("im_msg_delete", data);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Reports an answer to a strategy message. It does nothing when no user is logged in, which
     * shows as a uid of 0, or when the message was sent by the logged-in user.
     */
    public static void sendIMStrategyAnswerEvent(IMMessage message) {
        try {
            long loginUid = IMHandlerManager.getInstance().getUserId();
            if (loginUid == 0) {
                return;
            }
            if (loginUid == message.fromId) {
                return;
            }
            // Base properties come from the message itself. Answer-specific properties are added
            // only when an answer message is attached.
            IMStrategyParams params = new IMStrategyParams(message);
            IMMessage answerEventMessage = message.answerEventMessage;
            if (answerEventMessage != null) {
                int msgType = message.msgType;
                int answerType = answerEventMessage.msgType;
                // For a question message, extensionData is cast to MsgQuestionEntity and the
                // answer type is fixed at "6". A different payload type makes the cast throw,
                // which is logged, and the event is dropped. Any other message type gets its
                // answer type from IMStrategyParams.getEventAnswerType.
                if (msgType == ChatType.QUESTION) {
                    //聊天框触发的问卷投稿
                    MsgQuestionEntity questionEntity = (MsgQuestionEntity) message.extensionData;
                    params.put("im_qa_id", questionEntity.questionId);
                    params.put("im_qa_type", String.valueOf(questionEntity.style));
                    params.put("im_answer_type", "6");
                } else {
                    params.put("im_answer_type", IMStrategyParams.getEventAnswerType(answerType));
                }
            }
            EventTracker.getInstance().sendEvent("im_system_message_answer", params);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Uses the same logged-in and own-message checks as the answer event, but sends only the base
     * message properties, under the caller's event name.
     */
    public static void sendIMStrategySystemEvent(String event, IMMessage message) {
        try {
            long loginUid = IMHandlerManager.getInstance().getUserId();
            if (loginUid == 0) {
                return;
            }
            if (loginUid == message.fromId) {
                return;
            }
            IMStrategyParams params = new IMStrategyParams(message);
            EventTracker.getInstance().sendEvent(event, params);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public static void imClaimGiftClick(long toUid, int offerId, int packageId, int page) {

    }

    /**
     * Attribution fields are read fresh on each call. If the conversion map is null, install_time,
     * af_channel and campaign are all omitted. If it lacks one key, string concatenation stores
     * the text "null" for that property. There is no try block, so any exception reaches the
     * caller.
     */
    public static void loginHomeShowEvent(int fromType) {
        Map<String, Object> dataMap = LocalDataSourceImpl.getInstance().getAfConversionData();
        Map<String, String> data = new HashMap<>();
        data.put("media_source", LocalDataSourceImpl.getInstance().getMediaSource());
        if (dataMap != null) {
            data.put("install_time", dataMap.get("install_time") + "");
            data.put("af_channel", dataMap.get("af_channel") + "");
            data.put("campaign", dataMap.get("campaign") + "");
        }
        data.put("from", String.valueOf(fromType));
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("login_home_show", json);
    }


    /**
     * Each count and the source are turned into strings with "" + value, so the event carries "1"
     * rather than the number 1.
     */
    public static void loginProfileInfoShowEvent(int headPhotoNum, int nicknameNum, int birthdayNum, int genderNum, int sourceType) {
        Map<String, String> data = new HashMap<>();
        data.put("source", "" + sourceType);
        data.put("photo_filled", "" + headPhotoNum);
        data.put("nickname_filled", "" + nicknameNum);
        data.put("birthday_filled", "" + birthdayNum);
        data.put("sex_filled", "" + genderNum);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("login_profile_setting_show", json);
    }

    /**
     * This and the following three click methods each send one "filled" flag as a string under its
     * own event name.
     */
    public static void loginProfilePhotoClick(int headPhotoNum) {
        Map<String, String> data = new HashMap<>();
        data.put("photo_filled", headPhotoNum + "");
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("login_profile_setting_photo_click", json);
    }

    public static void loginProfileNicknameClick(int nicknameNum) {
        Map<String, String> data = new HashMap<>();
        data.put("nickname_filled", nicknameNum + "");
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("login_profile_setting_nickname_click", json);
    }

    public static void loginProfileBirthdayClick(int birthdayNum) {
        Map<String, String> data = new HashMap<>();
        data.put("birthday_filled", birthdayNum + "");
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("login_profile_setting_birthday_click", json);
    }

    public static void loginProfileSexClick(int genderNum) {
        Map<String, String> data = new HashMap<>();
        data.put("sex_filled", genderNum + "");
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("login_profile_setting_sex_click", json);
    }

    /**
     * Every field except duration is sent as a string. duration stays a float number because the
     * map is typed Map<String, Object>. submitValue is recorded under the key type.
     */
    public static void loginProfileDone(int result, int sourceType, int headPhotoNum, int nicknameNum, int birthdayNum, int genderNum, int submitValue, float duration) {
        Map<String, Object> data = new HashMap<>();
        data.put("source", "" + sourceType);
        data.put("result", "" + result);
        data.put("photo_filled", "" + headPhotoNum);
        data.put("nickname_filled", "" + nicknameNum);
        data.put("birthday_filled", "" + birthdayNum);
        data.put("sex_filled", "" + genderNum);
        data.put("type", "" + submitValue);
        data.put("duration", duration);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("login_profile_done", json);
    }

    /**
     * The type argument is recorded under the key source.
     */
    public static void loginProfileEditSucc(String type) {
        Map<String, String> data = new HashMap<>();
        data.put("source", type);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("me_profile_edit_succ", json);
    }

    /**
     * Uses the sendEvent overload that takes no properties.
     */
    public static void loginGoogleAuthShow() {
        EventTracker.getInstance().sendEvent("login_google_auth_show");
    }

    /**
     * The int state is sent as a string under action.
     */
    public static void loginGoogleAuthClick(int state) {
        Map<String, String> data = new HashMap<>();
        data.put("action", state + "");
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("login_google_auth_click", json);
    }

    public static void loginFbAuthShow() {
        EventTracker.getInstance().sendEvent("login_fb_auth_show");
    }

    public static void loginFbAuthClick(int state) {
        Map<String, String> data = new HashMap<>();
        data.put("action", state + "");
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("login_fb_auth_click", json);
    }


    /**
     * Sends the numeric operation code as a string under banned_reason. limitUserShow uses the
     * same key for message text under a different event.
     */
    public static void loginFailedShow(int operation) {
        Map<String, String> data = new HashMap<>();
        data.put("banned_reason", operation + "");
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("login_failed_show", json);
    }

    public static void limitUserShow(String bodyMessage) {
        Map<String, String> data = new HashMap<>();
        data.put("banned_reason", bodyMessage);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("limit_user_show", json);
    }

    /**
     * The tracker is given the uid through login before login_succ is built and sent, so that
     * event is sent after the user id has been set. Attribution fields follow the same null and
     * "null" rules as loginHomeShowEvent.
     */
    public static void loginSuccessEvent(int loginType, int fromType, int opType, long uid, String userLocale, boolean accessToken) {
        Map<String, Object> dataMap = LocalDataSourceImpl.getInstance().getAfConversionData();
        EventTracker.getInstance().login(String.valueOf(uid));
        Map<String, Object> data = new HashMap<>();
        data.put("media_source", LocalDataSourceImpl.getInstance().getMediaSource());
        if (dataMap != null) {
            data.put("install_time", dataMap.get("install_time") + "");
            data.put("af_channel", dataMap.get("af_channel") + "");
            data.put("campaign", dataMap.get("campaign") + "");
        }
        data.put("operation", opType + "");
        data.put("source", "" + fromType);
        // is_vip is 1 when the stored user is a VIP or when the accessToken flag is true, and 0
        // only when both are false. Unlike the other fields, it is sent as a number.
        int isVip = (UserUtils.isVipUser() || accessToken) ? 1 : 0;
        data.put("is_vip", isVip);
        // The application id is a fixed string, not read from the build.
        data.put("app_id", "com.quatelor.live");
        data.put("country", userLocale);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("login_succ", json);
    }

    public static void loginGmailClickEvent() {
        EventTracker.getInstance().sendEvent("login_gmail_click");
    }

    public static void loginTermsClickEvent() {
        EventTracker.getInstance().sendEvent("login_terms_click");
    }

    public static void loginPrivacyClickEvent() {
        EventTracker.getInstance().sendEvent("login_privacy_click");
    }

    /**
     * The error text is sent as given, under the key error.
     */
    public static void loginFbError(String errorMessage) {
        Map<String, String> data = new HashMap<>();
        data.put("error", errorMessage);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("login_fb_error", json);
    }

    public static void loginFBClickEvent() {
        Map<String, String> data = new HashMap<>();
        // The installed property is "1" when AppUtils reports the given package as installed, and
        // "0" otherwise.
        data.put("installed", AppUtils.isApkInstalled("com.facebook.katana") ? "1" : "0");
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("login_fb_click", json);
    }

    /**
     * 充值失败提示弹窗点击
     *
     * @param type 类型
     * @param from 来源
     */
    public static void payFailedPopupClickEvent(String type, String from, String action) {
        // The finished JSON is also written to the info log so the payload can be checked on the
        // device.
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("from", from);
        data.put("action", action);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("pay_failed_popup_click", json);
        LogUtils.i("AnalyticsUtils", "payFailedPopupClickEvent " + json);
    }

    /**
     * 充值失败提示弹窗显示
     *
     * @param type 类型
     * @param from 来源
     */
    public static void payFailedPopupShowEvent(String type, String from) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("from", from);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("pay_failed_popup_show", json);
        LogUtils.i("AnalyticsUtils", "payFailedPopupShowEvent " + json);
    }

    /**
     * First of three diamond_show overloads, logged as "diamondShowEvent1". Package ids are
     * gathered as strings into a list. JSONObject turns that list into an array value.
     */
    public static void diamondShowEvent(ArrayList<ShopProductInfo> shopProductInfo, int headSpecial, String from, int payType) {
        Map<String, String> totalData = new HashMap<>();
        totalData.put("type", String.valueOf(payType));
        List<String> packageList = new ArrayList<>();
        // The list is iterated without a null check, so callers must pass a non-null list. An
        // empty list produces an empty packages array.
        for (ShopProductInfo shopProductInfo1 : shopProductInfo) {
            packageList.add("" + shopProductInfo1.getPackageId());
        }
        // Copying totalData into a new map and then adding keys gives the same result as one map
        // holding all four keys: type, from, packages and special_show.
        Map<String, Object> data = new HashMap<>(totalData);
        data.put("from", from);
        data.put("packages", packageList);
        data.put("special_show", "" + headSpecial);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("diamond_show", json);
        LogUtils.i("AnalyticsUtils", "diamondShowEvent1 " + json);
    }

    /**
     * 钻石购买点击事件
     */
    public static void diamondItemClickEvent(int type, String packageId, int from, String profileFrom, String payChannel) {
        Map<String, String> totalData = new HashMap<>();
        totalData.put("type", String.valueOf(type));
        totalData.put("package_id", packageId);
        // The two-map build yields one object with type, package_id, from, profile_from and
        // pay_channel. from is converted from int to string.
        Map<String, Object> data = new HashMap<>(totalData);
        data.put("from", String.valueOf(from));
        data.put("profile_from", profileFrom);
        data.put("pay_channel", payChannel);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("diamond_item_click", json);
        LogUtils.i("AnalyticsUtils", "diamondItemClickEvent " + json);
    }
    /**
     * Overload for IM gift shop beans, logged as "diamondShowEvent3". A null list is allowed and
     * gives an empty packages array.
     */
    public static void diamondShowEvent(List<IMGiftShopBean> shopProductInfo, int headSpecial, int from, int payType, String profileFrom) {
        List<String> packageList = new ArrayList<>();
        if (shopProductInfo!=null){
            for (IMGiftShopBean bean: shopProductInfo) {
                // Each bean's organicData must be a ShopProductInfo. Any other payload type makes
                // the cast throw to the caller before anything is sent.
                ShopProductInfo shopProductInfo1 = (ShopProductInfo) bean.organicData;
                packageList.add("" + shopProductInfo1.getPackageId());
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("from", String.valueOf(from));
        data.put("type", String.valueOf(payType));
        data.put("profile_from",profileFrom);
        data.put("packages", packageList);
        data.put("special_show", "" + headSpecial);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("diamond_show", json);
        LogUtils.i("AnalyticsUtils", "diamondShowEvent3 " + json);
    }

    /**
     * Like the first overload, but adds load_status only when it is neither null nor empty. It is
     * logged as "diamondShowEvent2".
     */
    public static void diamondShowEvent(ArrayList<ShopProductInfo> shopProductInfo, int headSpecial, String from, int payType, String loadStatus) {
        Map<String, String> totalData = new HashMap<>();
        totalData.put("type", String.valueOf(payType));
        List<String> packageList = new ArrayList<>();
        for (ShopProductInfo shopProductInfo1 : shopProductInfo) {
            packageList.add("" + shopProductInfo1.getPackageId());
        }
        Map<String, Object> data = new HashMap<>(totalData);
        data.put("from", from);
        data.put("packages", packageList);
        data.put("special_show", "" + headSpecial);
        if (!TextUtils.isEmpty(loadStatus)) {
            data.put("load_status", loadStatus);
        }
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("diamond_show", json);
        LogUtils.i("AnalyticsUtils", "diamondShowEvent2 " + json);
    }

    /**
     * Reads the stored user config for the price label on every call. The config object is
     * dereferenced directly, so it must already be loaded.
     */
    public static void showVipPageEvent(int from, int position, int originalPriceShow, double productPrice, double channelPrice) {
        UserConfigResponse userConfigResponse = LocalDataSourceImpl.getInstance().getUserConfig();
        Map<String, Object> data = new HashMap<>();
        data.put("from", String.valueOf(from));
        // A negative position such as -1 leaves index out. Position 0 is sent as "0".
        if (position >= 0) {
            data.put("index", "" + position);
        }
        // The label is sent only when it is non-empty, unlike vipItemClickEvent, which always puts
        // it.
        if (!TextUtils.isEmpty(userConfigResponse.getVipDayPriceNotice())) {
            data.put("average_price_label", userConfigResponse.getVipDayPriceNotice());
        }
        data.put("original_price_show", originalPriceShow);
        // Prices are sent only when originalPriceShow is exactly 1, and are formatted with
        // String.valueOf(double). For example, 9.99 becomes "9.99" and 10 becomes "10.0". Any
        // other flag value sends just the flag.
        if (originalPriceShow == 1) {
            data.put("original_price_s", String.valueOf(productPrice));
            data.put("current_price", String.valueOf(channelPrice));
        }
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("vip_show", json);
        LogUtils.i("AnalyticsUtils", "showVipPageEvent " + json);
    }

    /**
     * month and original_price_show stay numbers, while package_id and the prices are strings. The
     * price label is put without an emptiness check, so a null label is passed to the JSON as
     * well.
     */
    public static void vipItemClickEvent(int packageId, int duration, int from, int isShow, double productPrice, double channelPrice) {
        UserConfigResponse userConfigResponse = LocalDataSourceImpl.getInstance().getUserConfig();
        Map<String, Object> data = new HashMap<>();
        data.put("package_id", "" + packageId);
        data.put("month", duration);
        data.put("average_price_label", userConfigResponse.getVipDayPriceNotice());
        data.put("original_price_show", isShow);
        if (isShow == 1) {
            data.put("original_price_s", String.valueOf(productPrice));
            data.put("current_price", String.valueOf(channelPrice));
        }
        // from is added to a copy of the map. The final object is the union of both maps.
        Map<String, Object> totalData = new HashMap<>(data);
        totalData.put("from", String.valueOf(from));
        JSONObject json = new JSONObject(totalData);
        EventTracker.getInstance().sendEvent("vip_item_click", json);
        LogUtils.i("AnalyticsUtils", "vipItemClickEvent " + json);
    }

    /**
     * Same as vipItemClickEvent plus channel_count, the number of offered channels given by the
     * caller, sent as a number.
     */
    public static void vipContinueClickEvent(int packageId, int duration, int cnt, int from, int isShow, double productPrice, double channelPrice) {
        UserConfigResponse userConfigResponse = LocalDataSourceImpl.getInstance().getUserConfig();
        Map<String, Object> data = new HashMap<>();
        data.put("package_id", "" + packageId);
        data.put("month", duration);
        data.put("channel_count", cnt);
        data.put("average_price_label", userConfigResponse.getVipDayPriceNotice());
        data.put("original_price_show", isShow);
        if (isShow == 1) {
            data.put("original_price_s", String.valueOf(productPrice));
            data.put("current_price", String.valueOf(channelPrice));
        }
        Map<String, Object> totalData = new HashMap<>(data);
        totalData.put("from", String.valueOf(from));
        JSONObject json = new JSONObject(totalData);
        EventTracker.getInstance().sendEvent("vip_continue_click", json);
        LogUtils.i("AnalyticsUtils", "vipContinueClickEvent " + json);
    }

    /**
     * Sends only the entry point, as a string.
     */
    public static void vipCloseEvent(int from) {
        Map<String, Object> data = new HashMap<>();
        data.put("from", String.valueOf(from));
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("vip_close", json);
        LogUtils.i("AnalyticsUtils", "vipCloseEvent " + json);
    }

    /**
     * The first int argument, n, is recorded under the key from.
     */
    public static void gpPurchaseCancelEvent(int n, int type, String packageId, String profileFrom) {
        Map<String, Object> data = new HashMap<>();
        data.put("type", String.valueOf(type));
        data.put("from", "" + n);
        data.put("package_id", packageId);
        data.put("profile_from", profileFrom);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("gp_purchase_cancel", json);
        LogUtils.i("AnalyticsUtils", "gpPurchaseCancelEvent " + json);
    }

    /**
     * All string arguments go in as given. The int type and from values are converted to strings.
     */
    public static void gpPurchaseShowEvent(int from, int type, String profileFrom, String packageId, String result, String reason) {
        Map<String, Object> data = new HashMap<>();
        data.put("type", String.valueOf(type));
        data.put("from", "" + from);
        data.put("package_id", packageId);
        data.put("profile_from", profileFrom);
        data.put("result", result);
        data.put("reason", reason);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("gp_purchase_show", json);
        LogUtils.i("AnalyticsUtils", "gpPurchaseShowEvent " + json);
    }

    /**
     * The argument names differ from the keys: purchaseType goes to channel_id, purchaseFrom to
     * profile_from, isOK to status and errorCode to reason. The event is sent under
     * purchase_status.
     */
    public static void gpPurchaseStatusEvent(int from, int type, String packageId, String purchaseType, String purchaseFrom, String isOK, String errorCode) {
        Map<String, Object> data = new HashMap<>();
        data.put("type", String.valueOf(type));
        data.put("from", "" + from);
        data.put("package_id", packageId);
        data.put("channel_id", purchaseType);
        data.put("profile_from", purchaseFrom);
        data.put("status", isOK);
        data.put("reason", errorCode);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("purchase_status", json);
        LogUtils.i("AnalyticsUtils", "gpPurchaseStatusEvent " + json);
    }

    /**
     * Both values are sent as given under type and page_id.
     */
    public static void systemMessageTipEvent(String type, String pageId) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("page_id", pageId);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("system_message_tip", json);
    }


    /**
     * 收到系统消息
     *
     * @param messageId  消息id
     * @param msgType    消息类型
     * @param showType   显示类型
     * @param taskId     taskId
     * @param contentId  contentId
     * @param event      event
     */
    public static void receiveSystemMessageEvent(String messageId, String msgType, String showType, String taskId, String contentId, String event) {
        // Every argument is copied unchanged into a string map under its snake_case key.
        Map<String, String> data = new HashMap<>();
        data.put("message_id", messageId);
        data.put("msg_type", msgType);
        data.put("show_type", showType);
        data.put("task_id", taskId);
        data.put("content_id", contentId);
        data.put("event", event);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("receive_system_message", json);
    }


    public static void cardTabShowEvent() {
        EventTracker.getInstance().sendEvent("card_tab_show");
    }

    /**
     * 封装event
     *
     * @param originData 原数据
     * @param toUid      to_uid
     * @param status     异常状态
     */
    public static void cardReceiveEvent(VideoCallExposureParams originData, String toUid, String status) {
        // The put calls change the caller's params object itself, so to_uid and online_status stay
        // on it after this call. A later card event that reuses the same object starts with those
        // values.
        originData.put("to_uid", toUid);
        originData.put("online_status", status);
        JSONObject json = new JSONObject(originData);
        EventTracker.getInstance().sendEvent("card_receive", json);
    }

    /**
     * Adds only to_uid to the shared params object before sending.
     */
    public static void cardReportClickEvent(VideoCallExposureParams originData, String toUid) {
        originData.put("to_uid", toUid);
        JSONObject json = new JSONObject(originData);
        EventTracker.getInstance().sendEvent("card_report_click", json);
    }


    /**
     * Adds type, to_uid and online_status to the caller's params object and sends the result under
     * "card__succ".
     */
    public static void cardSuccessEvent(VideoCallExposureParams originData, String type, String toUid, String status) {
        originData.put("type", type);
        originData.put("to_uid", toUid);
        originData.put("online_status", status);
        JSONObject json = new JSONObject(originData);
        EventTracker.getInstance().sendEvent("card__succ", json);
    }

    /**
     * The swipe action is stored on the params object along with uid and status, so it remains
     * there for later reuse.
     */
    public static void cardSwipeEvent(VideoCallExposureParams originData, String toUid, String status, String action) {
        originData.put("to_uid", toUid);
        originData.put("online_status", status);
        originData.put("action", action);
        JSONObject json = new JSONObject(originData);
        EventTracker.getInstance().sendEvent("card_swipe", json);
    }

    /**
     * diamondCount is put as an int, so it is sent as a number. The other added values are
     * strings.
     */
    public static void cardInfoEvent(VideoCallExposureParams originData, String type, String toUid, String status, String action, int diamondCount) {
        originData.put("type", type);
        originData.put("to_uid", toUid);
        originData.put("online_status", status);
        originData.put("action", action);
        originData.put("diamond", diamondCount);
        JSONObject json = new JSONObject(originData);
        EventTracker.getInstance().sendEvent("card__info", json);
    }

    /**
     * reason_char is added only when a non-empty reason is given, so a success result usually
     * carries just result.
     */
    public static void cardRequestResultEvent(String result, String reason) {
        Map<String, String> data = new HashMap<>();
        data.put("result", result);
        if (!TextUtils.isEmpty(reason)) {
            data.put("reason_char", reason);
        }
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("card_request_result", json);

    }

    public static void homeCardShowEvent() {
        EventTracker.getInstance().sendEvent("home_card_show");
    }

    /**
     * The argument is sent under fiery_videos_show, in an event named home_chat_show.
     */
    public static void fieryVideosShowEvent(String fiery_videos_show) {
        Map<String, String> data = new HashMap<>();
        data.put("fiery_videos_show", fiery_videos_show);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("home_chat_show", json);
    }

    public static void fieryVideosClickEvent() {
        EventTracker.getInstance().sendEvent("im_fiery_videos_click");
    }

    /**
     * call_price and rule_id are sent as numbers, and the uid as a string.
     */
    public static void fieryVideosItemShowEvent(long toUid, String streamer_level, String streamer_country, int callPrice, String videoCallUrl, int isOnline, int ruleId, String resourceType) {
        Map<String, Object> data = new HashMap<>();
        data.put("to_uid", String.valueOf(toUid));
        data.put("streamer_level", streamer_level);
        data.put("streamer_country", streamer_country);
        data.put("video_url", videoCallUrl);
        data.put("call_price", callPrice);
        String status = "busy";
        // isOnline is mapped to text: 0 gives "offline", 1 gives "online", and any other value,
        // such as 2, stays "busy".
        if (isOnline == 0) {
            status = "offline";
        } else if (isOnline == 1) {
            status = "online";
        }
        data.put("status", status);
        data.put("rule_id", ruleId);
        data.put("resource_type", resourceType);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("fiery_videos_item_show", json);
    }

    /**
     * Builds exactly the same properties as the show event, including the status mapping, but
     * sends fiery_videos_item_click.
     */
    public static void fieryVideosItemClickEvent(long toUid, String
            streamer_level, String streamer_country, int callPrice, String videoCallUrl, int isOnline, int ruleId, String resourceType) {
        Map<String, Object> data = new HashMap<>();
        data.put("to_uid", String.valueOf(toUid));
        data.put("streamer_level", streamer_level);
        data.put("streamer_country", streamer_country);
        data.put("call_price", callPrice);
        data.put("video_url", videoCallUrl);
        String status = "busy";
        if (isOnline == 0) {
            status = "offline";
        } else if (isOnline == 1) {
            status = "online";
        }
        data.put("status", status);
        data.put("rule_id", ruleId);
        data.put("resource_type", resourceType);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("fiery_videos_item_click", json);
    }

    public static void freeDiamondRvLoadSuccessEvent() {
        EventTracker.getInstance().sendEvent("free_diamond_rv_load_succ");
    }

    public static void freeDiamondRvPlayCompleteEvent() {
        EventTracker.getInstance().sendEvent("free_diamond_rv_play_complete");
    }

    /**
     * diamond and receive_cnt are numbers, and is_double is turned into a string. reason is left
     * out when it is null or empty.
     */
    public static void freeDiamondPopupResultEvent(long diamond, String status, String reason, String free_diamond_type, int receiveCnt, String from, int isDouble) {
        Map<String, Object> data = new HashMap<>();
        data.put("diamond", diamond);
        data.put("status", status);
        if (!TextUtils.isEmpty(reason)) {
            data.put("reason", reason);
        }
        data.put("type", free_diamond_type);
        data.put("from", from);
        data.put("receive_cnt", receiveCnt);
        data.put("is_double", String.valueOf(isDouble));
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("free_diamond_receive_result", json);
        LogUtils.i("AnalyticsUtils", "freeDiamondPopupResultEvent " + json);
    }

    /**
     * receiveCnt is recorded under show_cnt, and rv_status is sent as a string.
     */
    public static void freeDiamondPopupClickEvent(long diamond, String action, String type, int receiveCnt, int rv_status) {
        Map<String, Object> data = new HashMap<>();
        data.put("diamond", diamond);
        data.put("action", action);
        data.put("type", type);
        data.put("show_cnt", receiveCnt);
        data.put("rv_status", String.valueOf(rv_status));
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("free_diamond_popup_click", json);
        LogUtils.i("AnalyticsUtils", "freeDiamondPopupClickEvent " + json);
    }


    /**
     * Same keys as the click event, minus action.
     */
    public static void freeDiamondPopupShowEvent(long diamond,String type, int receiveCnt, int rv_status) {
        Map<String, Object> data = new HashMap<>();
        data.put("diamond", diamond);
        data.put("type", type);
        data.put("show_cnt", receiveCnt);
        data.put("rv_status", String.valueOf(rv_status));
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("free_diamond_popup_show", json);
        LogUtils.i("AnalyticsUtils", "freeDiamondPopupShowEvent " + json);
    }

    /**
     * duration is sent as a long number, with no unit conversion.
     */
    public static void freeDiamondPopupCloseEvent(long diamond, String type, int receiveCnt,int rv_status,long duration ) {
        Map<String, Object> data = new HashMap<>();
        data.put("diamond", diamond);
        data.put("type", type);
        data.put("show_cnt", receiveCnt);
        data.put("rv_status", String.valueOf(rv_status));
        data.put("duration", duration);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("free_diamond_popup_close", json);
    }

    /**
     * The gender choice is sent as given under gender_option.
     */
    public static void freeGenderPopupClickEvent(long diamond, String type, String genderOption) {
        Map<String, Object> data = new HashMap<>();
        data.put("diamond", diamond);
        data.put("type", type);
        data.put("gender_option", genderOption);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("gender_option_popup_click", json);
    }

    /**
     * Sends the diamond amount as a number together with the popup type.
     */
    public static void freeGenderPopupShowEvent(long diamond, String type) {
        Map<String, Object> data = new HashMap<>();
        data.put("diamond", diamond);
        data.put("type", type);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("gender_option_popup_show", json);
    }

    /**
     * diamond here is an int, so the property is also a number.
     */
    public static void genderGuideDialogClickEvent(int diamond, String genderOption, String action) {
        Map<String, Object> data = new HashMap<>();
        data.put("diamond", diamond);
        data.put("gender_option", genderOption);
        data.put("action", action);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("gender_option_guide_click", json);
    }

    public static void genderGuideDialogShowEvent() {
        EventTracker.getInstance().sendEvent("gender_option_guide_show");
    }

    /**
     * Both ints are sent as strings. The click variant below uses the same keys.
     */
    public static void diamondFirstBannerShowEvent(int type, int from) {
        Map<String, String> data = new HashMap<>();
        data.put("from", String.valueOf(from));
        data.put("type", String.valueOf(type));

        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("diamond_firstpay_banner_show", json);
    }

    public static void diamondFirstBannerClickEvent(int type, int from) {
        Map<String, String> data = new HashMap<>();
        data.put("from", String.valueOf(from));
        data.put("type", String.valueOf(type));

        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("diamond_firstpay_banner_click", json);
    }


    /**
     * @param diamond 钻石数
     */
    public static void diamondFirstBannerSuccessEvent(int diamond) {
        // The diamond count is the only property, sent as a number.
        Map<String, Object> data = new HashMap<>();
        data.put("diamond", diamond);

        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("diamond_firstpay_banner_succ", json);
    }

    public static void vipAppRatingShow() {
        EventTracker.getInstance().sendEvent("app_rating_show");
    }

    /**
     * @param rating_cnt 评价次数
     */
    public static void vipAppRatingClick(int action, int rating_cnt) {
        // action is converted to a string, and rating_cnt stays a number.
        Map<String, Object> data = new HashMap<>();
        data.put("action", String.valueOf(action));
        data.put("rating_cnt", rating_cnt);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("app_rating_click", json);
    }

    public static void vipAppRatingFeedback() {
        EventTracker.getInstance().sendEvent("app_rating_feedback");
    }

    public static void vipExitConfirmShowEvent() {
    }

    public static void vipExitConfirmThinkEvent() {
    }

    public static void vipExitConfirmCloseEvent() {
    }

    /**
     * @param diamond 钻石数量
     */
    public static void vipDiamondReceiveEvent(String type, int diamond) {
        // The diamond count goes under diamond_receive, not under diamond as in the other diamond
        // events.
        Map<String, Object> data = new HashMap<>();
        data.put("type", type);
        data.put("diamond_receive", diamond);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("vip_diamond_receive", json);
        LogUtils.i("AnalyticsUtils", "vipDiamondReceiveEvent " + json);
    }

    /**
     * The list must be non-null. Each channel is sent as a string inside a channels_list array,
     * and from is added to a copy of the map.
     */
    public static void vipPaymentChannelShowEvent(List<ProductChannels> productChannels, int from) {
        List<String> packageList = new ArrayList<>();
        for (ProductChannels productChannels1 : productChannels) {
            packageList.add("" + productChannels1.getChannel());
        }
        Map<String, Object> data = new HashMap<>();
        data.put("channels_list", packageList);
        Map<String, Object> totalData = new HashMap<>(data);
        totalData.put("from", String.valueOf(from));
        JSONObject json = new JSONObject(totalData);
        EventTracker.getInstance().sendEvent("vip_payment_channel_show", json);
        LogUtils.i("AnalyticsUtils", "vipPaymentChannelShowEvent " + json);
    }

    /**
     * The result holds channel_id, package_id and from, all as strings.
     */
    public static void vipPaymentChannelClickEvent(int channel, int packageId, int from) {
        Map<String, Object> totalData = new HashMap<>();
        totalData.put("channel_id", "" + channel);
        Map<String, Object> data = new HashMap<>(totalData);
        data.put("package_id", "" + packageId);
        data.put("from", String.valueOf(from));
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("vip_payment_channel_click", json);
        LogUtils.i("AnalyticsUtils", "vipPaymentChannelClickEvent " + json);
    }

    /**
     * Same three string properties as the click event, sent under vip_payment_channel_pay.
     */
    public static void vipPaymentChannelPayEvent(int channel, int packageId, int from) {
        Map<String, Object> totalData = new HashMap<>();
        totalData.put("channel_id", "" + channel);
        totalData.put("package_id", "" + packageId);
        Map<String, Object> data = new HashMap<>(totalData);
        data.put("from", String.valueOf(from));
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("vip_payment_channel_pay", json);
        LogUtils.i("AnalyticsUtils", "vipPaymentChannelPayEvent " + json);
    }

    /**
     * The from argument is recorded under type, and purchaseFrom under from. level becomes kind.
     * The channel list must be non-null.
     */
    public static void diamondPaymentChannelShowEvent(int from, List<ProductChannels> channelList, int purchaseFrom, int level, int isHotType, String profileFrom, int isShow) {
        List<String> packageList = new ArrayList<>();
        for (ProductChannels productChannels : channelList) {
            packageList.add("" + productChannels.getChannel());
        }
        Map<String, Object> data = new HashMap<>();
        data.put("type", String.valueOf(from));
        data.put("channels_list", packageList);
        Map<String, Object> totalData = new HashMap<>(data);
        totalData.put("from", String.valueOf(purchaseFrom));
        totalData.put("kind", "" + level);
        totalData.put("is_hot", "" + isHotType);
        totalData.put("is_show", "" + isShow);
        totalData.put("profile_from", profileFrom);
        JSONObject json = new JSONObject(totalData);
        EventTracker.getInstance().sendEvent("diamond_payment_channel_show", json);
        LogUtils.i("AnalyticsUtils", "diamondPaymentChannelShowEvent " + json);
    }

    /**
     * productChannelId is recorded as package_id, and every int is sent as a string.
     */
    public static void diamondPaymentChannelClickEvent(int purchaseFrom, int type, int channelId, int level, int isHotType, int productChannelId, String profileFrom, int isShow) {
        Map<String, Object> data = new HashMap<>();
        data.put("type", String.valueOf(type));
        data.put("channel_id", "" + channelId);
        Map<String, Object> totalData = new HashMap<>(data);
        totalData.put("package_id", "" + productChannelId);
        totalData.put("from", String.valueOf(purchaseFrom));
        totalData.put("kind", "" + level);
        totalData.put("is_hot", "" + isHotType);
        totalData.put("is_show", "" + isShow);
        totalData.put("profile_from", profileFrom);
        JSONObject json = new JSONObject(totalData);
        EventTracker.getInstance().sendEvent("diamond_payment_channel_click", json);
        LogUtils.i("AnalyticsUtils", "diamondPaymentChannelClickEvent " + json);
    }


    /**
     * Sends the same kind, is_hot and profile_from fields as the click event, but with no is_show.
     */
    public static void paymentChannelPayEvent(int channelId, int productChannelId, int level, int isHotType, int purchaseFrom, int type, String profileFrom) {
        Map<String, Object> data = new HashMap<>();
        data.put("channel_id", "" + channelId);
        data.put("package_id", "" + productChannelId);
        Map<String, Object> totalData = new HashMap<>(data);
        totalData.put("from", String.valueOf(purchaseFrom));
        totalData.put("kind", "" + level);
        totalData.put("is_hot", "" + isHotType);
        totalData.put("profile_from", profileFrom);
        totalData.put("type", String.valueOf(type));
        JSONObject json = new JSONObject(totalData);
        EventTracker.getInstance().sendEvent("diamond_payment_channel_pay", json);
        LogUtils.i("AnalyticsUtils", "paymentChannelPayEvent " + json);
    }


    //礼物充值弹窗关闭
    public static void diamondWindowCloseEventIM(List<IMGiftShopBean> productChannels, int purchaseFrom, int level) {
        // With a null list, packages is left out and only type and from are sent. Each bean's
        // organicData must be a ShopProductInfo.
        Map<String, Object> data = new HashMap<>();
        if (productChannels != null) {
            List<String> packageList = new ArrayList<>();
            for (IMGiftShopBean productChannels1 : productChannels) {
                packageList.add("" + ((ShopProductInfo)productChannels1.organicData).getPackageId());
            }
            data.put("packages", packageList);
        }
        data.put("type", "" + level);
        Map<String, Object> totalData = new HashMap<>(data);
        totalData.put("from", String.valueOf(purchaseFrom));
        JSONObject json = new JSONObject(totalData);
        EventTracker.getInstance().sendEvent("diamond_close", json);
        LogUtils.i("AnalyticsUtils", "diamondWindowCloseEventIM " + json);
    }
    //充值弹窗关闭
    public static void diamondWindowCloseEvent(ArrayList<ShopProductInfo> productChannels, int purchaseFrom, int level) {
        // Sends the same diamond_close event as the IM variant. Here the list must be non-null,
        // and packages is always present, possibly as an empty array.
        List<String> packageList = new ArrayList<>();
        for (ShopProductInfo productChannels1 : productChannels) {
            packageList.add("" + productChannels1.getPackageId());
        }
        Map<String, Object> data = new HashMap<>();
        data.put("packages", packageList);
        data.put("type", "" + level);
        Map<String, Object> totalData = new HashMap<>(data);
        totalData.put("from", String.valueOf(purchaseFrom));
        JSONObject json = new JSONObject(totalData);
        EventTracker.getInstance().sendEvent("diamond_close", json);
        LogUtils.i("AnalyticsUtils", "diamondWindowCloseEvent " + json);
    }

    /**
     * GP 充值第三方支付失败回调
     */
    public static void payGoogleFailEvent(int productId, String orderId, String purchaseToken) {
        // productId is sent as a string, and the order id and token are passed through unchanged.
        Map<String, Object> data = new HashMap<>();
        data.put("product_id", productId + "");
        data.put("order_id", orderId);
        data.put("purchase_token", purchaseToken);
        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("pay_google_fail", json);
    }

    /**
     * Sends only when the message carries a MsgGuideEntity. For any other payload, or a null
     * message, it returns without sending anything.
     */
    public static void systemMessageClickResultEvent(String result, String status, String location, IMMessage message) {
        if (message != null && message.extensionData instanceof MsgGuideEntity) {
            String excuteId = "";
            String eventId = "";
            MsgGuideEntity msgEntity = (MsgGuideEntity) message.extensionData;
            try {
                Gson gson = new Gson();
                // Gson is asked to parse extra before the emptiness check. For empty or null input
                // it returns null instead of throwing, and the check below then keeps both ids at
                // "".
                Map<String, String> map = gson.fromJson(msgEntity.extra, new TypeToken<Map<String, String>>() {
                }.getType());
                // taskId and event are read only from a non-empty map. A missing key gives null
                // for that property.
                if (!TextUtils.isEmpty(msgEntity.extra) && map != null && map.size() > 0) {
                    excuteId = map.get("taskId");
                    eventId = map.get("event");
                }
            } catch (Exception e) {
                // A JSON syntax error thrown by fromJson lands here before either id is assigned,
                // so both stay "" and the event is still sent.
                eventId = "";
            }
            Map<String, String> map = new HashMap<>();
            map.put("result", result);
            map.put("status", status);
            map.put("location", location);
            map.put("task_id", excuteId);
            // templateId is turned into a string with String.valueOf.
            map.put("content_id", String.valueOf(msgEntity.templateId));
            map.put("event", eventId);
            JSONObject object = new JSONObject(map);
            EventTracker.getInstance().sendEvent("system_message_click_result", object);
        }
    }

    /**
     * Carries the same eight string keys as systemMessageShowEvent. Only the event name differs.
     */
    public static void systemMessageClickEvent(String messageId, String msgType, String showType, String location, String taskId, String contentId, String event, String from) {
        Map<String, String> map = new HashMap<>();
        map.put("message_id", messageId);
        map.put("msg_type", msgType);
        map.put("show_type", showType);
        map.put("location", location);
        map.put("task_id", taskId);
        map.put("content_id", contentId);
        map.put("event", event);
        map.put("from", from);
        JSONObject object = new JSONObject(map);
        EventTracker.getInstance().sendEvent("system_message_click", object);
    }


    /**
     * Takes the same arguments as the click event, sent under system_message_show.
     */
    public static void systemMessageShowEvent(String messageId, String msgType, String showType, String location, String taskId, String contentId, String event, String from) {
        Map<String, String> map = new HashMap<>();
        map.put("message_id", messageId);
        map.put("msg_type", msgType);
        map.put("show_type", showType);
        map.put("location", location);
        map.put("task_id", taskId);
        map.put("content_id", contentId);
        map.put("event", event);
        map.put("from", from);
        JSONObject object = new JSONObject(map);
        EventTracker.getInstance().sendEvent("system_message_show", object);
    }


    /**
     * The entered code, target uid and status are always sent. reason_char is added only when
     * non-empty.
     */
    public static void invitationStatusEvent(String inputData, String status, String userId, String reason) {
        Map<String, String> map = new HashMap<>();
        map.put("invitation_code", inputData);
        map.put("to_uid", userId);
        map.put("status", status);
        if (!TextUtils.isEmpty(reason)) {
            map.put("reason_char", reason);
        }
        JSONObject object = new JSONObject(map);
        EventTracker.getInstance().sendEvent("invitation_status", object);
    }

    public static void invitationButtonClickEvent() {
        EventTracker.getInstance().sendEvent("invitation_button_click");
    }

    public static void invitationCodeInputEvent(String inputData) {
        Map<String, String> map = new HashMap<>();
        map.put("invitation_code", inputData);
        JSONObject object = new JSONObject(map);
        EventTracker.getInstance().sendEvent("invitation_code_input", object);
    }

    /**
     * All three values are sent as given, including reasonChar even when it is empty.
     */
    public static void pushConfigPullResultEvent(String state, String action, String reasonChar) {
        Map<String, String> map = new HashMap<>();
        map.put("state", state);
        map.put("action", action);
        map.put("reason_char", reasonChar);
        JSONObject object = new JSONObject(map);
        EventTracker.getInstance().sendEvent("pushconfig_pull_result", object);
    }

    /**
     * The result argument is recorded under the key state.
     */
    public static void pushFirstShowResultEvent(String result, String reasonChar) {
        Map<String, String> map = new HashMap<>();
        map.put("state", result);
        map.put("reason_char", reasonChar);
        JSONObject object = new JSONObject(map);
        EventTracker.getInstance().sendEvent("push_firstshow_result", object);
    }


    /**
     * Uses the same three keys as the push config event, under freecoinconfig_pull_result.
     */
    public static void freeCoinConfigPullResultEvent(String state, String action, String reasonChar) {
        Map<String, String> map = new HashMap<>();
        map.put("state", state);
        map.put("action", action);
        map.put("reason_char", reasonChar);
        JSONObject object = new JSONObject(map);
        EventTracker.getInstance().sendEvent("freecoinconfig_pull_result", object);
    }

    /**
     * Sends state and reasonChar as given.
     */
    public static void freeCoinFirstShowResultEvent(String state, String reasonChar) {
        Map<String, String> map = new HashMap<>();
        map.put("state", state);
        map.put("reason_char", reasonChar);
        JSONObject object = new JSONObject(map);
        EventTracker.getInstance().sendEvent("freecoin_firstshow_result", object);
    }

    /**
     * type is sent as a number.
     */
    public static void onMsgVipReceiveFailEvent(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        JSONObject object = new JSONObject(map);
        EventTracker.getInstance().sendEvent("msg_receive_fail", object);
    }

    /**
     * status is a number, while msg_type is a fixed string constant.
     */
    public static void onMsgVipReceiveShowEvent(int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("msg_type", "206");
        JSONObject object = new JSONObject(map);
        EventTracker.getInstance().sendEvent("app_message_show", object);
    }

    /**
     * Adds is_show_price_type, "1" or "0", to the caller's params from the stored user config. Any
     * exception, including one from reading the config, is logged and the event is not sent.
     */
    public static void videoCallReceiveClickEvent(CallEventParams params) {
        try {
            params.put("is_show_price_type",
                    LocalDataSourceImpl.getInstance().getUserConfig().isPhoneTypeDisplay() ? "1" : "0");
            EventTracker.getInstance().sendEvent("video_call_receive_click", params);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * The message type is sent as a string. The try is needed because JSONObject.put declares a
     * checked exception.
     */
    public static void appMessageClick(int msgType) {
        try {
            JSONObject data = new JSONObject();
            data.put("msg_type", String.valueOf(msgType));
            EventTracker.getInstance().sendEvent("app_message_click", data);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Only the type string is sent.
     */
    public static void offlinePopupPushClickEvent(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        JSONObject object = new JSONObject(map);
        EventTracker.getInstance().sendEvent("offline_popup_push_click", object);
    }


    public static void diamondLimitedTimeSPayEvent(String  packageId) {
    }

    public static void diamondLimitedTimeCloseEvent(String  packageId) {
    }

    public static void diamondLimitedTimeShowEvent(String  packageType) {
    }

    /**
     * payType is recorded under type and packageType under from. The package list must be
     * non-null.
     */
    public static void diamondLimitedCloseEvent(ArrayList<ShopProductInfo> packages, String payType, String packageType) {
        List<String> packageList = new ArrayList<>();
        for (ShopProductInfo productChannels : packages) {
            packageList.add("" + productChannels.getPackageId());
        }
        Map<String, Object> data = new HashMap<>();
        data.put("packages", packageList);
        data.put("type", payType);
        data.put("from", packageType);

        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("diamond_limited_time_close", json);
        LogUtils.i("AnalyticsUtils", "diamondLimitedCloseEvent " + json);
    }

    /**
     * Uses the same type and from mapping as the close event, with a single package_id.
     */
    public static void diamondLimitedPayEvent(String packageId, String payType, String packageType) {

        Map<String, Object> data = new HashMap<>();
        data.put("package_id", packageId);
        data.put("type", payType);
        data.put("from", packageType);

        JSONObject json = new JSONObject(data);
        EventTracker.getInstance().sendEvent("diamond_limited_time_pay", json);
        LogUtils.i("AnalyticsUtils", "diamondLimitedPayEvent " + json);
    }

    public static void avatarGuideCloseEvent() {
    }

    public static void avatarGuideShowEvent() {
    }

    public static void avatarGuideUploadEvent() {
    }
}
