/*
 * Drives the IM session for the logged-in account and fans out what the IM client delivers. signIn
 * needs a stored user with an access token. It starts the client with a listener that routes each
 * kind of event to its own handler list, and with a state callback that sets server time, the
 * official uid and the block list. Received chat messages are saved and counted into their
 * conversations. They are then dispatched along with the changed conversations and a fresh unread
 * total. MessageDispatcher and dispatchTotalUnread deliver on the main thread, while the other
 * dispatch loops call handlers on the thread that invoked them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.im.IMCallback;
import com.android.im.IMClient;
import com.android.im.IMClientListener;
import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.CmdType;
import com.android.im.model.message.ConvType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.notify.FaceDiscoverInfo;
import com.android.im.model.notify.SingleNotifyInfo;
import com.android.im.model.notify.SysNotifyType;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatelor.live.R;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.eventbus.ShowAppBadgeEvent;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point to the IM client: signs the logged-in user in to the IM hub ({@link #signIn}),
 * stores what arrives (messages, conversations, users) and hands it to the registered handlers,
 * on the main thread. Holds the IM user the app is signed in as; null before sign-in.
 */
public class IMHandlerManager {
    private static final String TAG = "IMHandlerManager";
    private static final IMHandlerManager INSTANCE = new IMHandlerManager();

    /**
     * Volatile because client callbacks and UI code read it without a lock, while signIn and
     * signOut write it under the instance lock.
     */
    private volatile IMUser user;
    /** The session token the client signed in with. */
    private String token;
    /** The conversation on screen (chat or official screen); -1 for none. */
    private volatile long currentChattingId = -1;
    /**
     * Refreshed from stored preferences on each sign-in and from the hub's state. Messages in this
     * conversation are stored with the official type and never get a read receipt.
     */
    private volatile long officialUid = IMConversationManager.DEFAULT_OFFICIAL_UID;
    /**
     * Filled only from the sign-in state, which replaces the whole set; synchronized because
     * checkBlack can read it while onState refills it.
     */
    private final Set<Long> blackList = Collections.synchronizedSet(new HashSet<>());
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MessageDispatcher dispatcher = new MessageDispatcher();

    /**
     * Copy-on-write lists let a handler remove itself during a dispatch loop. Only the message,
     * online-status, media-call and conversation add methods skip duplicates. A handler added
     * twice to any other list is called twice.
     */
    private final List<IMDiamondMsgHandler> diamondMsgHandlers = new CopyOnWriteArrayList<>();
    private final List<MessageHandler> messageHandlers = new CopyOnWriteArrayList<>();
    private final List<ACommandHandler> commandHandlers = new CopyOnWriteArrayList<>();
    private final List<OnlineStatusHandler> onlineStatusHandlers = new CopyOnWriteArrayList<>();
    private final List<SysNotifyHandler> sysNotifyHandlers = new CopyOnWriteArrayList<>();
    private final List<MediaCallPermissionListener> mediaCallHandlers = new CopyOnWriteArrayList<>();
    private final List<LiveVideoMsgHandler> liveVideoMsgHandlers = new CopyOnWriteArrayList<>();
    private final List<FaceDiscoverHandler> faceDiscoverHandlers = new CopyOnWriteArrayList<>();
    private final List<TotalUnreadHandler> totalUnreadHandlers = new CopyOnWriteArrayList<>();
    private final List<ConversationHandler> conversationHandlers = new CopyOnWriteArrayList<>();

    public static IMHandlerManager getInstance() {
        return INSTANCE;
    }

    public IMUser getUser() {
        return user;
    }

    /** The signed-in user's uid, or 0 before sign-in. */
    public long getUserId() {
        // Read once into a local so a concurrent signOut cannot null it between the check and
        // getUid.
        IMUser current = user;
        return current == null ? 0 : current.getUid();
    }

    /** Set by the IM sign-in; null on sign-out. */
    public void setUser(IMUser user) {
        this.user = user;
    }

    // ---- session ----

    /**
     * Signs in to the hub as user with the logged-in session token, and starts receiving. A
     * sign-in of the user already signed in only takes the new profile.
     */
    public synchronized void signIn(IMUser user) {
        UserInfoEntity info = LocalDataSourceImpl.getInstance().getUserInfo();
        // Without a user or a stored access token the call returns and the field user keeps its
        // old value.
        if (user == null || info == null || TextUtils.isEmpty(info.getAccessToken())) {
            return;
        }
        IMUser previous = this.user;
        // Stored before the shortcut check, so a repeated sign-in of the same uid still takes the
        // new profile.
        this.user = user;
        // Skips reconnecting only when the same uid is still signed in with an unchanged token. A
        // new token or a stopped client goes on to a full sign-in.
        if (previous != null && previous.getUid() == user.getUid() && IMClient.get().isSignedIn()
                && info.getAccessToken().equals(token)) {
            return;
        }
        // Kept so the next call can compare tokens.
        token = info.getAccessToken();
        // Loaded from preferences before signing in, so messages that arrive before the hub's
        // state are sorted with the last known official uid.
        officialUid = IMConversationManager.getInstance().queryOfficialConvId();
        String baseUrl = VideoChatApp.get().getString(R.string.api_base_url);
        IMClient.get().signIn(baseUrl, info.getAccessToken(), user, listener, new IMCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject state) {
                onState(state);
            }

            @Override
            public void onError(int code, String message) {
                // An error is only logged; the client and the stored token are left as they are.
                AppLogger.w(TAG, "IM state: " + code + " " + message);
            }
        });
    }

    /** Stops receiving and forgets the user (logout). */
    public synchronized void signOut() {
        IMClient.get().signOut();
        // Pending media-call permission requests stop with the session. Resetting
        // currentChattingId means no conversation counts as on screen after logout.
        LiveMessageSender.getInstance().stopMediaCallPermissionReq();
        user = null;
        token = null;
        currentChattingId = -1;
    }

    /** Signs in again when a user is set but the client stopped (after a refusal or a logout). */
    public void checkConnect() {
        IMUser current = user;
        if (current != null && !IMClient.get().isSignedIn()) {
            // Clearing user first makes signIn treat this as a fresh sign-in. If no access token
            // is stored, signIn returns early and user stays null, so later calls here do nothing.
            user = null;
            signIn(current);
        }
    }

    public boolean isConnected() {
        return IMClient.get().isConnected();
    }

    private void onState(JsonObject state) {
        // Each key is optional, and a missing key leaves that value unchanged. The block list is
        // replaced, not merged. The unread total is pushed last, so badges match the database once
        // signed in.
        if (state.has("serverTime")) {
            TimeManager.get().setServerTime(state.get("serverTime").getAsLong());
        }
        if (state.has("officialUid")) {
            officialUid = state.get("officialUid").getAsLong();
            IMConversationManager.getInstance().setOfficialConvId(officialUid);
        }
        if (state.has("blackList")) {
            blackList.clear();
            for (JsonElement e : state.getAsJsonArray("blackList")) {
                blackList.add(e.getAsLong());
            }
        }
        dispatchTotalUnread();
    }

    /** The conversation on screen, -1 for none. */
    public long getCurrentChattingId() {
        return currentChattingId;
    }

    /**
     * Sets the conversation on screen; its messages then count as read as they come in, and what
     * was unread in it is read now.
     */
    public void setCurrentChattingId(long convId) {
        currentChattingId = convId;
        // Only a positive id marks anything read; -1 just clears the on-screen conversation.
        if (convId > 0) {
            markConversationRead(convId);
        }
    }

    /** Clears the conversation's unread count and tells the other side it was read. */
    public void markConversationRead(long convId) {
        // The row is redispatched and the total recomputed only when clearUnread reports a change.
        // The notification is cancelled and the read receipt sent either way.
        if (UnreadMessageManager.getInstance().clearUnread(convId)) {
            ConversationPO po = UnreadMessageManager.getInstance().queryConversationByConId(convId);
            if (po != null) {
                dispatcher.dispatchConversionChanged(ConversationConverter.parseFromConversationPO(po));
            }
            dispatchTotalUnread();
        }
        NotificationUtils.cancelNotificationByConversation(convId);
        // The official conversation never sends a read receipt, and none is sent while signed out.
        if (IMClient.get().isSignedIn() && convId != officialUid) {
            IMClient.get().read(convId);
        }
    }

    /** Whether the user is a robot (pre-recorded video) account. */
    public boolean isRobot(long uid) {
        IMUser known = IMUserManager.getInstance().queryUser(uid);
        return known != null && known.getUserType() == IMUserManager.USER_TYPE_ROBOT;
    }

    /** Whether the signed-in user has blocked the user (as the hub said at sign-in). */
    public boolean checkBlack(long uid) {
        // Reflects the list from the last sign-in state; blocks made later in the session are not
        // added here.
        return blackList.contains(uid);
    }

    public long getOfficialUid() {
        return officialUid;
    }

    /** Sends the failed message again. */
    public void reSendMessage(IMMessage message, IMUser target) {
        LiveMessageSender.getInstance().resend(message, target);
    }

    public MessageDispatcher getMessageDispatcher() {
        return dispatcher;
    }

    // ---- handlers ----

    public void addIMDiamondMsgHandler(IMDiamondMsgHandler handler) {
        diamondMsgHandlers.add(handler);
    }

    public void removeIMDiamondMsgHandler(IMDiamondMsgHandler handler) {
        diamondMsgHandlers.remove(handler);
    }

    public void addMessageHandler(MessageHandler handler) {
        // Duplicate registrations are ignored for this list, so a screen that registers on every
        // resume is still called once.
        if (!messageHandlers.contains(handler)) {
            messageHandlers.add(handler);
        }
    }

    public void removeMessageHandler(MessageHandler handler) {
        messageHandlers.remove(handler);
    }

    public void addCommandHandler(ACommandHandler handler) {
        commandHandlers.add(handler);
    }

    public void removeCommandHandler(ACommandHandler handler) {
        commandHandlers.remove(handler);
    }

    public void addOnlineStatusHandler(OnlineStatusHandler handler) {
        if (!onlineStatusHandlers.contains(handler)) {
            onlineStatusHandlers.add(handler);
        }
    }

    public void removeOnlineStatusHandler(OnlineStatusHandler handler) {
        onlineStatusHandlers.remove(handler);
    }

    public void addSysNotifyHandler(SysNotifyHandler handler) {
        sysNotifyHandlers.add(handler);
    }

    public void removeSysNotifyHandler(SysNotifyHandler handler) {
        sysNotifyHandlers.remove(handler);
    }

    public void addMediaCallHandler(MediaCallPermissionListener handler) {
        if (!mediaCallHandlers.contains(handler)) {
            mediaCallHandlers.add(handler);
        }
    }

    public void removeMediaCallHandler(MediaCallPermissionListener handler) {
        mediaCallHandlers.remove(handler);
    }

    public void addLiveVideoMsgHandler(LiveVideoMsgHandler handler) {
        liveVideoMsgHandlers.add(handler);
    }

    public void removeLiveVideoMsgHandler(LiveVideoMsgHandler handler) {
        liveVideoMsgHandlers.remove(handler);
    }

    public void addFaceDiscoverHandler(FaceDiscoverHandler handler) {
        faceDiscoverHandlers.add(handler);
    }

    public void removeFaceDiscoverHandler(FaceDiscoverHandler handler) {
        faceDiscoverHandlers.remove(handler);
    }

    public void addTotalUnreadHandler(TotalUnreadHandler handler) {
        totalUnreadHandlers.add(handler);
    }

    public void removeTotalUnreadHandler(TotalUnreadHandler handler) {
        totalUnreadHandlers.remove(handler);
    }

    public void addConversationHandler(ConversationHandler handler) {
        if (!conversationHandlers.contains(handler)) {
            conversationHandlers.add(handler);
        }
    }

    public void removeConversationHandler(ConversationHandler handler) {
        conversationHandlers.remove(handler);
    }

    /** Hands online states to the online status handlers. */
    public void dispatchOnlineStatus(ArrayList<SubOnlineStatusInfo> infos) {
        for (OnlineStatusHandler handler : onlineStatusHandlers) {
            handler.onlineStatusChanged(infos);
        }
    }

    void dispatchPermission(IMMediaCallPermissionInfo info) {
        for (MediaCallPermissionListener handler : mediaCallHandlers) {
            handler.onPermission(info);
        }
    }

    void dispatchCommand(CmdType type, long fromUid, Object data) {
        for (ACommandHandler handler : commandHandlers) {
            // A positive fromUid selects the user form, and 0 or less selects the simple form with
            // its data. onRead passes the peer uid, so READ takes the user form whenever that uid
            // is positive.
            if (fromUid > 0) {
                handler.onUserCommand(type, fromUid);
            } else {
                handler.onSimpleCommand(type, data);
            }
        }
    }

    /** Tells the unread handlers (and the launcher badge) the unread total. */
    void dispatchTotalUnread() {
        // The total is counted inside the runnable, so when posted it reflects the database at the
        // time it runs. Handlers and the badge event get the same number.
        Runnable r = () -> {
            int total = UnreadMessageManager.getInstance().queryAllUnreadCount();
            for (TotalUnreadHandler handler : totalUnreadHandlers) {
                handler.onTotalUnreadCountChanged(total);
            }
            EventBus.getDefault().send(new ShowAppBadgeEvent(total), ShowAppBadgeEvent.class);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }

    // ---- receiving ----

    private final IMClientListener listener = new IMClientListener() {
        @Override
        public void onConnectionChanged(boolean connected) {
            // Connection changes go out on the event bus under this key instead of a handler list;
            // onSignedOut sends false on the same key.
            EventBus.getDefault().send(connected, "token_im_connection_changed");
        }

        @Override
        public void onMessages(List<IMMessage> messages) {
            receive(messages);
        }

        @Override
        public void onCommand(CmdType type, long fromUid, JsonObject data) {
            dispatchCommand(type, fromUid, data);
        }

        @Override
        public void onRead(long peerUid) {
            // Each sent message to this peer that markSentRead returns is reported as read with
            // refresh on. After that, the command handlers get READ from the peer.
            for (String msgId : MessageExtensionManager.getInstance().markSentRead(peerUid)) {
                dispatcher.dispatchMessageStatus(msgId, ChatStatus.SEND_READED, true);
            }
            dispatchCommand(CmdType.READ, peerUid, null);
        }

        @Override
        public void onNotify(List<SingleNotifyInfo> notices) {
            for (SysNotifyHandler handler : sysNotifyHandlers) {
                handler.onLiveReport(notices);
            }
        }

        @Override
        public void onMediaCall(IMMediaCallMsgType type, long fromUid, String roomId, int duration) {
            // A new info object is built for each handler, so handlers never share a mutable
            // instance. Any type other than ACCEPT or REQUEST counts as a call end, and the type
            // is kept to tell which kind of end.
            for (MediaCallPermissionListener handler : mediaCallHandlers) {
                if (type == IMMediaCallMsgType.ACCEPT) {
                    IMMediaCallAcceptedInfo info = new IMMediaCallAcceptedInfo();
                    info.uid = fromUid;
                    info.roomId = roomId;
                    handler.onAccepted(info);
                } else if (type == IMMediaCallMsgType.REQUEST) {
                    handler.onRequest(fromUid, roomId);
                } else {
                    IMMediaCallFinishInfo info = new IMMediaCallFinishInfo();
                    info.uid = fromUid;
                    info.roomId = roomId;
                    info.msgType = type;
                    info.duration = duration;
                    handler.onFinished(info);
                }
            }
        }

        @Override
        public void onFaceDiscover(FaceDiscoverInfo info) {
            for (FaceDiscoverHandler handler : faceDiscoverHandlers) {
                handler.onFaceDiscover(info);
            }
        }

        @Override
        public void onSignedOut(int code) {
            AppLogger.w(TAG, "IM session refused: " + code);
            EventBus.getDefault().send(false, "token_im_connection_changed");
        }
    };

    // Stores the received messages and hands them on: live-call messages to the live handlers,
    // diamond and VIP notices to the diamond handlers, the rest to the message handlers, with the
    // changed conversations and a notification for what the user is not looking at.
    private void receive(List<IMMessage> messages) {
        List<IMMessage> chat = new ArrayList<>();
        Map<Long, IMConversation> changed = new LinkedHashMap<>();
        // Read once for the whole batch.
        boolean foreground = TopActivityHolder.getInstance().isAppForeground();
        for (IMMessage message : messages) {
            // Live messages skip storage, unread counting and notifications.
            if (message.live) {
                dispatcher.dispatchLiveMessage(message);
                continue;
            }
            if (message.fromUser != null) {
                // Merged before the diamond check, so even the dropped signals update the cached
                // sender profile.
                IMUserManager.getInstance().merge(message.fromUser);
            }
            // Countdown and VIP-expiry signals stop here, while awards and daily rewards carry on
            // and are stored like chat.
            if (dispatchDiamond(message)) {
                continue;
            }
            boolean official = message.convId == officialUid;
            // A message counts as seen only when the app is in the foreground and its conversation
            // is the one on screen; otherwise it adds to unread.
            boolean onScreen = foreground && message.convId == currentChattingId;
            MessageExtensionManager.getInstance().save(message);
            ConversationPO po = UnreadMessageManager.getInstance().onMessage(message, !onScreen,
                    official ? ConvType.OFFICIAL : ConvType.SINGLE);
            if (message.msgType == ChatType.FRIEND_REQUEST) {
                // A friend request or agreement overwrites the row returned by onMessage with the
                // newer one. Status 2 means the other user asked, and 1 means friends.
                po = UnreadMessageManager.getInstance().setFriend(message.convId, 2, message.timestamp);
            } else if (message.msgType == ChatType.FRIEND_AGREE) {
                po = UnreadMessageManager.getInstance().setFriend(message.convId, 1, message.timestamp);
            }
            if (po != null) {
                // Keyed by conversation, so several messages in one conversation give a single
                // change. The last row wins, in the order each conversation first appeared.
                changed.put(message.convId, ConversationConverter.parseFromConversationPO(po));
            }
            chat.add(message);
            // Gifts show in chat and also reach the live handlers.
            if (message.msgType == ChatType.GIFT) {
                dispatcher.dispatchLiveMessage(message);
            }
            // An on-screen message is reported read at once, except in the official conversation.
            // An off-screen one raises a notification, except a diamond award, which
            // dispatchDiamond already notified.
            if (onScreen) {
                if (!official) {
                    IMClient.get().read(message.convId);
                }
            } else if (guideType(message) != SysNotifyType.DIAMOND_AWARD) {
                NotificationUtils.showMessageNotification(VideoChatApp.get(), message);
            }
        }
        // The whole batch goes out in one call, then each changed conversation, and the total only
        // when some conversation changed.
        if (!chat.isEmpty()) {
            dispatcher.dispatchMessage(chat);
        }
        for (IMConversation conversation : changed.values()) {
            dispatcher.dispatchConversionChanged(conversation);
        }
        if (!changed.isEmpty()) {
            dispatchTotalUnread();
        }
    }

    // Diamond and VIP notices go to the diamond handlers; the countdown and the VIP expiry are
    // only signals and are not kept. True when the message was such a signal.
    private boolean dispatchDiamond(IMMessage message) {
        SysNotifyType type = guideType(message);
        if (type == null) {
            return false;
        }
        switch (type) {
            case DIAMOND_COUNT_DOWN:
                for (IMDiamondMsgHandler handler : diamondMsgHandlers) {
                    handler.onMessageCountDown(message);
                }
                return true;
            case DIAMOND_AWARD:
                for (IMDiamondMsgHandler handler : diamondMsgHandlers) {
                    handler.onMessageReceived(message);
                }
                ImNotificationUtils.showImDiamondNotification(message);
                // False lets the award be stored and shown in chat as well as notifying the
                // diamond handlers.
                return false;
            case VIP_EXPIRED:
                for (IMDiamondMsgHandler handler : diamondMsgHandlers) {
                    handler.onVipMessageExpired(message);
                }
                return true;
            case VIP_DAILY_REWARD:
                for (IMDiamondMsgHandler handler : diamondMsgHandlers) {
                    handler.onVipMessageReceived(message);
                }
                // The daily reward is also kept as a chat message after the handlers run.
                return false;
            default:
                return false;
        }
    }

    // The system type of a guide (system) message; null for any other message.
    private static SysNotifyType guideType(IMMessage message) {
        // Requires both the GUIDANCE type and a MsgGuideEntity payload; a guidance message with
        // any other payload is treated as plain chat.
        if (message.msgType != ChatType.GUIDANCE || !(message.extensionData instanceof MsgGuideEntity)) {
            return null;
        }
        return SysNotifyType.valueOf(((MsgGuideEntity) message.extensionData).type);
    }

    /**
     * Hands messages and conversation changes to the registered handlers. Every dispatch runs on
     * the main thread (a call from another thread is posted there).
     */
    public class MessageDispatcher {

        /** Hands chat messages (received or sent) to the message handlers. */
        public void dispatchMessage(List<IMMessage> messages) {
            onMain(() -> {
                for (MessageHandler handler : messageHandlers) {
                    handler.onMessagesReceived(messages);
                }
            });
        }

        /** Hands a live-call message (received, sent or made locally) to the live handlers. */
        public void dispatchLiveMessage(IMMessage message) {
            onMain(() -> {
                for (LiveVideoMsgHandler handler : liveVideoMsgHandlers) {
                    handler.onLiveMessage(message);
                }
            });
        }

        public void dispatchMessageStatus(String msgId, ChatStatus status, boolean refresh) {
            onMain(() -> {
                for (MessageHandler handler : messageHandlers) {
                    handler.onMessageStatusChanged(msgId, status, refresh);
                }
            });
        }

        /** A stored conversation changed (its row should be redrawn). */
        public void dispatchConversionChanged(IMConversation conversation) {
            onMain(() -> {
                for (ConversationHandler handler : conversationHandlers) {
                    handler.onConversationChanged(conversation);
                }
            });
        }

        /** A stored conversation was deleted. */
        public void dispatchConversationDelete(IMConversation conversation) {
            onMain(() -> {
                for (ConversationHandler handler : conversationHandlers) {
                    handler.onConversationDeleted(conversation);
                }
                // Runs after the delete handlers inside the same main-thread block;
                // dispatchTotalUnread then runs inline because it is already on the main thread.
                dispatchTotalUnread();
            });
        }

        /**
         * A local event about a message (e.g. "im_system_message_answer" once a question is
         * answered): reported to analytics and, for an answer, shown as the answer message.
         */
        public void dispatchEvent(String event, IMMessage message) {
            onMain(() -> {
                // Only the answer event has a follow-up message; every other event is just
                // reported to analytics.
                if ("im_system_message_answer".equals(event)) {
                    AnalyticsUtils.sendIMStrategyAnswerEvent(message);
                    if (message.answerEventMessage != null) {
                        // The answer message reaches the message handlers through dispatchMessage
                        // without being stored here.
                        dispatchMessage(Collections.singletonList(message.answerEventMessage));
                    }
                } else {
                    AnalyticsUtils.sendIMStrategySystemEvent(event, message);
                }
            });
        }

        private void onMain(Runnable r) {
            // Runs inline on the main thread, so handlers finish before the dispatch returns.
            // Calls from other threads run later, in posting order.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                r.run();
            } else {
                main.post(r);
            }
        }
    }
}
