/*
 * Routes app links, both custom-scheme links and plain http or https addresses, to screens,
 * dialogs or background actions. A single shared instance implements MessageHandler2, and every
 * handleMessage overload fills in defaults and passes to the nine-argument version. That version
 * checks login, splits the query string with parseUrl and tests URL prefixes in a fixed order.
 * Most branches build an Intent, which openPage starts from the top activity or through a
 * PendingIntent. Others start background work or a dialog and return false, and the video-call
 * branch loads the user and price off the main thread before choosing a confirm dialog, a direct
 * call or a not-enough dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.notify.SysNotifyType;
import com.common.architecture.base.BaseDialogFragment;
import com.common.architecture.http.base.BaseResponse;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.source.http.HttpDataSourceImpl;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.CommodityResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.module.chat.IMChatActivity;
import com.quatelor.live.module.common.CommonContainerActivity;
import com.quatelor.live.module.deeplink.BottomWebDialog;
import com.quatelor.live.module.deeplink.VideoCallIMUser;
import com.quatelor.live.module.deeplink.WebViewActivity;
import com.quatelor.live.module.friend.FriendsFragment;
import com.quatelor.live.module.lrpush.PushDialogType;
import com.quatelor.live.module.main.MainActivity;
import com.quatelor.live.module.match.connect.CallFragment;
import com.quatelor.live.module.match.history.QuickMatchHistoryFragment;
import com.quatelor.live.module.member.MemberActivity;
import com.quatelor.live.module.message.OfficialMessageActivity;
import com.quatelor.live.module.moments.MomentsListFragment;
import com.quatelor.live.module.pay.OtherSceneCallConfirmDialog;
import com.quatelor.live.module.profile.detail.OnlineProfileFragment;
import com.quatelor.live.module.profile.detail.ProfileFragment;
import com.quatelor.live.module.profile.edit.EditProfileActivity;
import com.quatelor.live.module.settings.language.AppLanguageFragment;
import com.quatelor.live.module.settings.language.LanguageFragment;
import com.quatelor.live.module.settings.language.SpeakLanguageFragment;
import com.quatelor.live.module.shop.ShopActivity;
import com.quatelor.live.module.shop.ShopDialog;
import com.module.common.analytics.constant.TGAConstant.PayDiamondFrom;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import java.util.HashMap;
import java.util.Set;

public class DeepLinkRouter implements MessageHandler2 {

    /**
     * Created eagerly when the class loads; with the private constructor this is the only
     * instance, and get hands it out typed as the interface.
     */
    public static DeepLinkRouter instance = new DeepLinkRouter();

    public static MessageHandler2 get() {
        return instance;
    }

    private DeepLinkRouter() {

    }

    @Override
    public boolean handleMessage(Context context, String url) {
        // No title is given, so this goes through the title overload and takes all of its
        // defaults.
        return handleMessage(context, url, null);
    }

    @Override
    public boolean handleMessage(Context context, String url, String title) {

        // A type of -1 makes the shop branches take their non-GEM_GOLD choice, unless -1 equals
        // one of those notify values; a dialogType of -1 makes the shop dialog derive its type
        // from type.
        return handleMessage(context, url, title, -1, false, -1);
    }

    @Override
    public boolean handleMessage(Context context, String url, int type) {

        return handleMessage(context, url, null, type, false, -1);
    }

    @Override
    public boolean handleMessage(Context context, String url, int type, String msgId, String productId, IMMessage message) {
        // Keeps the caller's analytics message id, product id and message, while using defaults
        // for the title, toolbar and dialog type.
        return handleMessage(context, url, null, type, false, -1, msgId, productId, message);
    }

    @Override
    public boolean handleMessage(Context context, String url, String title, int type, boolean hideToolbar) {

        return handleMessage(context, url, title, type, hideToolbar, -1);
    }

    @Override
    public boolean handleMessage(Context context, String url, String title, int type, boolean hideToolbar, int dialogType) {
        // Analytics defaults: message id "0", empty product id and no IMMessage; productId flows
        // into the shop and shop-dialog branches.
        return handleMessage(context, url, title, type, hideToolbar, dialogType, "0", "", null);
    }

    /**
     * Returns true only when an Intent was built and started, or when browser type 2 handed off to
     * the bottom web dialog. An empty URL records result "2", a success records "0", and any
     * exception escaping a branch records "1". Branches that run asynchronously or show a dialog
     * return false even when they go on to open something.
     */
    @Override
    public boolean handleMessage(Context context, String url, String title, int type, boolean hideToolbar, int dialogType, String msgId, String productId, IMMessage message) {
        Intent intent = null;

        try {
            if (TextUtils.isEmpty(url)) {
                AnalyticsUtils.systemMessageClickResultEvent("2", "-1", msgId, message);
                return false;
            }

            if (TextUtils.isEmpty(url)) return false;

            LocalDataSourceImpl localDataSource = LocalDataSourceImpl.getInstance();
            // A logged-out user gets false with no analytics event, so no link opens anything
            // before login.
            if (!localDataSource.isLoggedIn()) return false;

            // params is read later by background tasks and the delayed popup callback; this works
            // because the map is never reassigned after this line.
            HashMap<String, String> params = parseUrl(url);

            // Prefix order matters: the chat prefix must come before the bare "/im" branch below,
            // or chat links would open the message tab instead.
            if (url.startsWith("yumy://yumy.live/browser/external?url=")) {
                String targetUrl = params.get("url");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
                if (!(context instanceof Activity)) {
                    // Starting an activity from a non-Activity context requires a new task;
                    // openPage can fall back to starting with this context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } else if (url.startsWith("yumy://yumy.live/browser/internal?url=")) {
                String targetUrl = params.get("url");
                // A missing type gives -1. A non-numeric type throws into the outer catch and
                // records "1". Any type other than 1 or 2 leaves intent null, so the call returns
                // false.
                int browserType = params.containsKey("type") ? Integer.parseInt(params.get("type")) : -1;
                if (browserType == 1) {
                    intent = WebViewActivity.getOpenIntent(context, targetUrl, title, null);
                } else if (browserType == 2) {
                    showWebDialog(targetUrl);
                    // True is returned once the dialog is requested, even if showWebDialog found
                    // no usable activity and showed nothing.
                    return true;
                }
            } else if (url.startsWith("yumy://yumy.live/friends")) {
                intent = getOpenIntent(context, FriendsFragment.class.getCanonicalName(), null);
            } else if (url.startsWith("yumy://yumy.live/im/chat?uid=")) {

                // Looks in the local IM user store first and only then makes a blocking HTTP call,
                // which is allowed because doInBackground runs off the main thread.
                ThreadUtils.execute(new BackgroundTask<Intent>() {
                    @Override
                    public Intent doInBackground() {

                        try {
                            String uidStr = params.get("uid");
                            // A missing or non-numeric uid throws here; the catch logs it and the
                            // task yields null, so no chat opens.
                            long uid = Long.parseLong(uidStr);
                            IMUser user = IMUserManager.getInstance().queryUser(uid);
                            if (user == null) {
                                BaseResponse<UserInfoEntity> response = HttpDataSourceImpl.getInstance().getUserInfo("V1", uid).execute();
                                UserInfoEntity body = response.getData();
                                user = IMUserFactory.createIMUser(body);
                            }

                            if (user != null) {
                                // The entry code 5 and the "DeepLink" source tag go to the chat
                                // screen unchanged.
                                return IMChatActivity.getOpenIntent(context, uid, user, 5, "DeepLink");
                            }

                        } catch (Throwable t) {
                            LogUtils.e(t);
                        }

                        return null;
                    }

                    @Override
                    public void onSuccess(Intent result) {

                        if (result != null) {
                            // A null result means the lookup failed or found no user, so nothing
                            // is opened.
                            openPage(context, result);
                        }

                    }
                });

                // the chat page is opened asynchronously, nothing is opened here
                return false;
            } else if (url.startsWith("yumy://yumy.live/profile?uid=")) {

                try {
                    String uidStr = params.get("uid");
                    // A bad uid is caught locally, leaving intent null, so the method later
                    // returns false without an analytics event.
                    long uid = Long.parseLong(uidStr);
                    intent = getOpenIntent(context, OnlineProfileFragment.class.getCanonicalName(), ProfileFragment.createBundle(uid, 11, getPageNode(), ServerProtocol.LiveVideoType.MEDIA_CALL_DEEP_LINK));
                } catch (Throwable t) {
                    LogUtils.e(t);
                }

            } else if (url.startsWith("yumy://yumy.live/explore?index=")) {

                try {
                    // Example: "…/explore?index=2" opens the main screen on the discover page with
                    // second_page 2. A non-numeric index is caught, and no Intent is built.
                    int position = 0;
                    if (params.containsKey("index")) {
                        String position_str = params.get("index");
                        position = Integer.parseInt(position_str);
                    }
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("first_page", "discover_page");
                    intent.putExtra("second_page", position);
                } catch (Throwable t) {
                    LogUtils.e(t);
                }

            } else if (url.startsWith("yumy://yumy.live/history?index=")) {

                try {
                    // The index in this link is not read; the history screen always opens in its
                    // default state.
                    intent = getOpenIntent(context, QuickMatchHistoryFragment.class.getCanonicalName(), null);
                } catch (Throwable t) {
                    LogUtils.e(t);
                }

            } else if (url.startsWith("yumy://yumy.live/me/edit")) {

                try {
                    intent = new Intent(context, EditProfileActivity.class);
                } catch (Throwable t) {
                    LogUtils.e(t);
                }

            } else if (url.startsWith("yumy://yumy.live/diamond/shop")) {

                try {
                    intent = new Intent(context, ShopActivity.class);
                    // Shop entry data is 1005 when type matches either GEM_GOLD notify value and 1
                    // otherwise; productId is forwarded for preselection even when empty.
                    intent.putExtra("data", type == SysNotifyType.GEM_GOLD_1.value() || type == SysNotifyType.GEM_GOLD_2.value() ? 1005 : 1);
                    intent.putExtra("bundle_data", 1);
                    intent.putExtra("id",productId);
                } catch (Throwable t) {
                    LogUtils.e(t);
                }

            } else if (url.startsWith("yumy://yumy.live/diamond/dialog")) {

                try {
                    // If the top activity is not an AppCompatActivity, the cast throws; the local
                    // catch swallows it, and nothing is shown.
                    AppCompatActivity activity = (AppCompatActivity) TopActivityHolder.getInstance().getTopActivity();
                    if (activity == null || activity.isDestroyed() || activity.isFinishing()) return false;

                    ShopDialog dialog;
                    // A dialogType of -1 means derive it from type, as the shop page does; any
                    // other value goes to ShopDialog unchanged.
                    if (dialogType == -1) {
                        dialog = type == SysNotifyType.GEM_GOLD_1.value() || type == SysNotifyType.GEM_GOLD_2.value() ?
                                ShopDialog.create(1005, 2, getPageNode(),productId) : ShopDialog.create(1, 2, getPageNode(),productId);
                    } else {
                        dialog = ShopDialog.create(dialogType, 2, getPageNode(),productId);
                    }

                    dialog.showDialog(activity, activity.getSupportFragmentManager());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // False even after the dialog is shown, so no "0" analytics event is recorded for
                // this route.
                return false;
            } else if (url.startsWith("yumy://yumy.live/vip?index=")) {

                try {
                    int position = 0;
                    if (params.containsKey("index")) {
                        String position_str = params.get("index");
                        position = Integer.parseInt(position_str);
                    }
                    // The page index selects the member screen tab; auto_loop and from are fixed
                    // values for links.
                    intent = new Intent(context, MemberActivity.class);
                    intent.putExtra("page", position);
                    intent.putExtra("auto_loop", false);
                    intent.putExtra("from", 1);
                } catch (Throwable t) {
                    LogUtils.e(t);
                }

            } else if (url.startsWith("yumy://yumy.live/im")) {

                try {
                    // Reached only for "/im" links that did not match the chat-with-uid prefix
                    // above.
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("first_page", "message_page");
                } catch (Throwable t) {
                    LogUtils.e(t);
                }

            } else if (url.startsWith("yumy://yumy.live/match")) {

                try {
                    // the index is only validated, it is not passed on
                    if (params.containsKey("index")) {
                        Integer.parseInt(params.get("index"));
                    }
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("first_page", "live_page");
                } catch (Throwable t) {
                    LogUtils.e(t);
                }

            } else if (url.startsWith("http://") || url.startsWith("https://")) {

                // With hideToolbar set, web links are not opened here at all and the call reports
                // false.
                if (!hideToolbar) {
                    String from = null;
                    if (params.containsKey("from")) {
                        from = params.get("from");
                    }
                    // Only a "from" parameter in the web address's own query string is forwarded
                    // to the web view.
                    intent = WebViewActivity.getOpenIntent(context, url, title, from);
                } else {
                    return false;
                }
            } else if (url.startsWith("yumy://yumy.live/language")) {

                // The language, app-language and speak-language routes each open a settings
                // fragment inside the shared container activity.
                intent = getOpenIntent(context, LanguageFragment.class.getCanonicalName(), null);
            } else if (url.startsWith("yumy://yumy.live/app_language")) {

                intent = getOpenIntent(context, AppLanguageFragment.class.getCanonicalName(), null);
            } else if (url.startsWith("yumy://yumy.live/speak_language")) {

                intent = getOpenIntent(context, SpeakLanguageFragment.class.getCanonicalName(), null);
            } else if (url.startsWith("yumy://yumy.live/offical_team")) {

                try {
                    // The branch leaves intent null, so the method returns false right away; the
                    // official conversation opens later, from onSuccess.
                    ThreadUtils.execute(new BackgroundTask<Long>() {
                        @Override
                        public Long doInBackground() {

                            try {
                                return IMConversationManager.getInstance().queryOfficialConvId();
                            } catch (Throwable t) {
                                LogUtils.e(t);
                            }

                            // -1 marks a failed lookup, and onSuccess treats it as the signal not
                            // to open anything.
                            return -1L;
                        }

                        @Override
                        public void onSuccess(Long result) {
                            if (result > -1) {
                                Bundle bundle = new Bundle();
                                // The conversation id reaches OfficialMessageActivity under the
                                // "bundle_data" key.
                                bundle.putLong("bundle_data", result);
                                Intent intent = new Intent(context, OfficialMessageActivity.class);
                                intent.putExtras(bundle);

                                openPage(context, intent);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.startsWith("yumy://yumy.live/videocall?uid=")) {

                try {
                    String uidStr = params.get("uid");
                    // The uid is parsed before scheduling, so a bad uid is caught by the local
                    // catch and no background work starts.
                    long uid = Long.parseLong(uidStr);
                    ThreadUtils.execute(new BackgroundTask<VideoCallIMUser>() {
                        @Override
                        public VideoCallIMUser doInBackground() {
                            try {
                                VideoCallIMUser videoCallIMUser = new VideoCallIMUser();
                                IMUser user = IMUserManager.getInstance().queryUser(uid);
                                if (user == null) {
                                    BaseResponse<UserInfoEntity> response = HttpDataSourceImpl.getInstance().getUserInfo("V1", uid).execute();
                                    UserInfoEntity body = response.getData();
                                    user = IMUserFactory.createIMUser(body);
                                }

                                // The price request asks for call type 1 with the deep-link
                                // source. Any exception here or in the user lookup makes the task
                                // return null, and no call or dialog follows.
                                BaseResponse<CommodityResponse> baseResponse = HttpDataSourceImpl.getInstance().getMediaCallPrice("V1", 1, uid, ServerProtocol.LiveVideoType.MEDIA_CALL_DEEP_LINK.source).execute();

                                // defaults used when the price request fails
                                int videoCallPrice = 60;
                                int priceType = 1;
                                if (baseResponse.getCode() == 0) {
                                    CommodityResponse data = baseResponse.getData();
                                    // If several entries have type 1, the last one wins. Example:
                                    // a result of {type 1, value 80, callType 2} yields price 80
                                    // and price type 2 instead of the 60 and 1 defaults.
                                    for (CommodityResponse.Data d : data.getResult()) {
                                        if (d.getType() == 1) {
                                            videoCallPrice = d.getValue();
                                            priceType = d.getCallType();
                                        }
                                    }
                                }
                                videoCallIMUser.setImUser(user);
                                videoCallIMUser.setVideoCallPrice(videoCallPrice);
                                videoCallIMUser.setPriceType(priceType);
                                return videoCallIMUser;
                            } catch (Throwable t) {
                                LogUtils.e(t);
                            }

                            return null;
                        }

                        @Override
                        public void onSuccess(VideoCallIMUser result) {
                            if (result != null) {
                                IMUser imUser = result.getImUser();
                                int videoCallPrice = result.getVideoCallPrice();
                                LocalDataSourceImpl localDataSource = LocalDataSourceImpl.getInstance();
                                IMLiveUserWrapper liveWrapperUser = IMUserFactory.createLiveWrapperUser(imUser, ServerProtocol.LiveVideoType.MEDIA_CALL_DEEP_LINK);
                                // A missing, empty or non-numeric "from" leaves payFrom at -1,
                                // which the dialogs replace with PayDiamondFrom.DEEP_LINK_CALL.
                                int payFrom = -1;
                                if (params.containsKey("from")) {
                                    try {
                                        String fromStr = params.get("from");
                                        payFrom = TextUtils.isEmpty(fromStr) ? -1 : Integer.parseInt(fromStr);
                                    } catch (Exception e) {
                                        payFrom = -1;
                                    }
                                }

                                // Example: with an asset of 100 and a price of 60, the call goes
                                // ahead, through the confirm dialog if the user enabled price
                                // confirmation. With an asset of 50, the not-enough dialog is
                                // shown.
                                if (localDataSource.getUserAsset() >= videoCallPrice) {
                                    if (localDataSource.isVideoCallConfirmPrice()) {
                                        showVideoCallConfirmPrice(context, liveWrapperUser, result.getVideoCallPrice(), result.getPriceType(), payFrom);
                                    } else {
                                        startMediaCallDirect(context, liveWrapperUser, result.getVideoCallPrice(), result.getPriceType());
                                    }
                                } else {
                                    showVideoCallNotEnough(liveWrapperUser, result.getVideoCallPrice(), payFrom);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (url.startsWith("yumy://yumy.live/update_account")) {

                // Only broadcasts a refresh request on the message bus; no page opens, so the
                // result is false.
                MessageBus.getDefault().sendNoMsg("token_get_user_info");
                return false;
            } else if (url.startsWith("yumy://yumy.live/popup?index=")) {

                // The no-argument Handler binds to the calling thread's Looper, so this branch
                // must be called on a thread that has one. The popup is prepared 3000 ms later.
                new Handler().postDelayed(() -> {
                    try {
                        String indexStr = params.get("index");
                        // An index that maps to no PushDialogType gives null, so only the
                        // analytics event fires. A non-numeric index throws before the analytics
                        // call and is only logged.
                        PushDialogType pushDialogType = PushDialogType.valueOf(Integer.parseInt(indexStr));
                        if (pushDialogType != null) {
                            PushDialogManager.getInstance().prepareToShow(pushDialogType);
                        }

                        AnalyticsUtils.offlinePopupPushClickEvent(indexStr);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                }, 3000);

                return false;
            } else if (url.startsWith("yumy://yumy.live/moments")) {

                // The moments list opens in the container with createBundle(0, 1), values passed
                // as they stand.
                intent = getOpenIntent(context, MomentsListFragment.class.getCanonicalName(), MomentsListFragment.createBundle(0, 1));
            }

            // Branches that leave intent null return false without recording any analytics result:
            // unmatched prefixes, errors caught inside a branch, the official-team route and the
            // video-call route.
            if (intent == null) return false;

            openPage(context, intent);

            // Recorded only after openPage returns; if openPage throws, the outer catch records
            // "1" instead.
            AnalyticsUtils.systemMessageClickResultEvent("0", "-1", msgId, message);

            return true;
        } catch (Exception e) {
            LogUtils.e(e);
            AnalyticsUtils.systemMessageClickResultEvent("1", "-1", msgId, message);
            return false;
        }
    }

    /**
     * Example: "…/videocall?uid=42&from=3" gives {uid=42, from=3}. For a repeated name,
     * getQueryParameter returns the first value, decoded. A URI that is not hierarchical makes
     * getQueryParameterNames throw, which the caller's outer catch handles.
     */
    private HashMap<String, String> parseUrl(String url) {
        HashMap<String, String> params = new HashMap<>();
        Uri uri = Uri.parse(url);
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        for (String para : queryParameterNames) {
            params.put(para, uri.getQueryParameter(para));
        }

        return params;
    }

    private void openPage(Context context, Intent intent) {

        // Prefers the live foreground activity, because it can start the Intent in the current
        // task.
        Activity activity = TopActivityHolder.getInstance().getTopActivity();

        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {

            activity.startActivity(intent);

        } else {

            // no usable foreground activity, start through a pending intent instead
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException ex) {
                // If the PendingIntent was cancelled, the app falls back to starting directly from
                // the given context.
                context.startActivity(intent);
            }

        }
    }

    /**
     * Offers a top-up when the balance is below the call price. No confirm listener is set, so
     * this dialog never starts the call itself.
     */
    private void showVideoCallNotEnough(IMLiveUserWrapper liveWrapperUser, int videoCallPrice, int payFrom) {

        try {
            AppCompatActivity activity = (AppCompatActivity) TopActivityHolder.getInstance().getTopActivity();
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;

            BaseDialogFragment dialog;
            // A payFrom of -1 means the link had no usable "from", so the default deep-link call
            // source is reported.
            if (payFrom == -1) {
                dialog = OtherSceneCallConfirmDialog.create("pageNode", PayDiamondFrom.DEEP_LINK_CALL, ServerProtocol.LiveVideoType.MEDIA_CALL_DEEP_LINK,
                        liveWrapperUser.getImUser(), videoCallPrice);
            } else {
                dialog = OtherSceneCallConfirmDialog.create("pageNode", payFrom, ServerProtocol.LiveVideoType.MEDIA_CALL_DEEP_LINK,
                        liveWrapperUser.getImUser(), videoCallPrice);
            }

            dialog.show(activity.getSupportFragmentManager(), "VideoCallNotEnoughDialog");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same dialog class as the not-enough case, but attaches a confirm listener that
     * starts the call. The listener captures the price and price type fetched in the background
     * task.
     */
    private void showVideoCallConfirmPrice(Context context, IMLiveUserWrapper liveWrapperUser, int videoCallPrice, int priceType, int payFrom) {

        try {

            AppCompatActivity activity = (AppCompatActivity) TopActivityHolder.getInstance().getTopActivity();
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;

            BaseDialogFragment dialog;
            if (payFrom == -1) {
                dialog = OtherSceneCallConfirmDialog.create("pageNode", PayDiamondFrom.DEEP_LINK_CALL, ServerProtocol.LiveVideoType.MEDIA_CALL_DEEP_LINK,
                        liveWrapperUser.getImUser(), videoCallPrice);
            } else {
                dialog = OtherSceneCallConfirmDialog.create("pageNode", payFrom, ServerProtocol.LiveVideoType.MEDIA_CALL_DEEP_LINK,
                        liveWrapperUser.getImUser(), videoCallPrice);
            }
            dialog.setDialogConfirmListener(baseDialogFragment -> {
                onCallConfirmed(context, liveWrapperUser, videoCallPrice, priceType, baseDialogFragment);
            });

            dialog.show(activity.getSupportFragmentManager(), "VideoCallNotEnoughDialog");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The dismissed dialog passed in is not used; confirming leads straight to the same direct
     * start as when confirmation is off.
     */
    private void onCallConfirmed(Context context, IMLiveUserWrapper liveWrapperUser, int videoCallPrice, int priceType, DialogFragment baseDialogFragment) {
        startMediaCallDirect(context, liveWrapperUser, videoCallPrice, priceType);
    }

    private void startMediaCallDirect(Context context, IMLiveUserWrapper liveWrapperUser, int videoCallPrice, int priceType) {
        // A null wrapper is skipped silently. Tracker values 15 and 14 go to VideoCallTrackerInfo
        // unchanged, along with the fetched price and price type.
        if (liveWrapperUser != null) {
            Bundle bundle = CallFragment.createBundle(liveWrapperUser,
                    new VideoCallTrackerInfo(
                            15,
                            14,
                            videoCallPrice,
                            priceType));
            Intent intent = getOpenIntent(context, CallFragment.class.getCanonicalName(), bundle);
            openPage(context, intent);
        }
    }

    public void showWebDialog(String targetUrl) {

        // Does nothing without a live AppCompatActivity on top; a top activity of another type
        // makes the cast throw to the caller.
        AppCompatActivity activity = (AppCompatActivity) TopActivityHolder.getInstance().getTopActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;

        BottomWebDialog bottomWebDialog = BottomWebDialog.create(getClass().getSimpleName(), targetUrl);
        bottomWebDialog.show(activity.getSupportFragmentManager());
    }

    /**
     * Builds an Intent for the shared container activity, which reads the fragment class name from
     * "fragment". The optional arguments go in "bundle", and a null bundle adds no extra.
     */
    public Intent getOpenIntent(Context context, String f, Bundle bundle) {
        Intent intent = new Intent(context, CommonContainerActivity.class);
        intent.putExtra("fragment", f);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        return intent;
    }

    public String getPageNode() {
        // Gives the simple class name, which the shop dialog and profile bundle receive as their
        // page node.
        return getClass().getSimpleName();
    }

}
