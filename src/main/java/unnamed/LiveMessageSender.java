package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.im.IMCallback;
import com.android.im.IMClient;
import com.android.im.http.model.IMGiftBean;
import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallError;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.CmdType;
import com.android.im.model.message.ConvType;
import com.android.im.model.message.GiftScene;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgExtensionData;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.android.im.model.newmsg.MsgVoiceEntity;

import java.io.File;
import java.util.Collections;

/**
 * Sends the signed-in user's messages through the IM hub. A chat message is stored and shown
 * (handed to the message handlers) at once as SENDING, then becomes SEND_SUCCESS or SEND_FAIL with
 * the hub's answer. Messages of a live call are shown in the call only. Also runs the periodic call
 * permission requests of a call.
 */
public class LiveMessageSender {
    /** The hub's code for a gift the sender can't pay. */
    public static final int CODE_INSUFFICIENT_BALANCE = 20000;
    /** Pause between two call permission requests. */
    private static final long PERMISSION_INTERVAL_MS = 5000;
    /** Shortest pause between two typing notices to one user. */
    private static final long TYPING_INTERVAL_MS = 3000;

    private static final LiveMessageSender INSTANCE = new LiveMessageSender();

    private final Handler main = new Handler(Looper.getMainLooper());
    private String permissionRoom;
    private IMMediaCallType permissionType;
    private long lastTypingTime;
    private long lastTypingUid;

    public static LiveMessageSender getInstance() {
        return INSTANCE;
    }

    /** True while no IM user is signed in: nothing can be sent. */
    public boolean isNullUser() {
        return IMHandlerManager.getInstance().getUser() == null;
    }

    /** Sends a chat message (text, question, call notice) to target. */
    public void sendMessage(IMMessage message, IMUser target, boolean needTranslate) {
        message.needTranslate = needTranslate;
        send(message, target);
    }

    /** Sends a picture or voice message: a local file is uploaded first, then the message sent. */
    public void sendFileMessage(IMMessage message, IMUser target, boolean needTranslate) {
        message.needTranslate = needTranslate;
        String path = localPath(message.extensionData);
        if (path == null) {
            send(message, target);
            return;
        }
        show(message, target);
        upload(message, path);
    }

    // Uploads the local file of the message, then sends the message.
    private void upload(IMMessage message, String path) {
        IMClient.get().upload(new File(path), new IMCallback<String[]>() {
            @Override
            public void onSuccess(String[] file) {
                setFile(message.extensionData, file[0], file[1]);
                MessageExtensionManager.getInstance().updateExtension(message);
                deliver(message);
            }

            @Override
            public void onError(int code, String error) {
                AppLogger.w("LiveMessageSender", "upload " + path + ": " + error);
                fail(message, code);
            }
        });
    }

    /** Sends a gift of the chat; the hub takes its price from the sender's diamonds. */
    public void sendGift(long convId, IMUser target, IMGiftBean gift, GiftScene scene) {
        send(giftMessage(convId, gift, scene), target);
    }

    /** Sends a gift during a call; it shows in the call and is kept in the conversation too. */
    public void sendLiveGift(long convId, IMUser target, IMGiftBean gift, GiftScene scene) {
        IMMessage message = giftMessage(convId, gift, scene);
        send(message, target);
        IMHandlerManager.getInstance().getMessageDispatcher().dispatchLiveMessage(message);
    }

    private static IMMessage giftMessage(long convId, IMGiftBean gift, GiftScene scene) {
        IMMessage message = LiveMessageBuilder.newBuilder(convId).build();
        MsgGiftEntity entity = gift.toEntity();
        entity.scene = scene.value();
        message.msgType = ChatType.GIFT;
        message.extensionData = entity;
        message.content = gift.getName();
        return message;
    }

    /** Sends a question card to target. */
    public void sendQuestionMsg(long convId, IMUser target, MsgQuestionEntity question) {
        IMMessage message = LiveMessageBuilder.newBuilder(convId).build();
        message.msgType = ChatType.QUESTION;
        message.content = question.text;
        message.extensionData = question;
        send(message, target);
    }

    /** Tells the other user this user is typing (at most every three seconds). */
    public void sendTyping(long convId) {
        long now = System.currentTimeMillis();
        if (isNullUser() || (convId == lastTypingUid && now - lastTypingTime < TYPING_INTERVAL_MS)) {
            return;
        }
        lastTypingUid = convId;
        lastTypingTime = now;
        IMClient.get().typing(convId);
    }

    /**
     * Puts a local tip line (not sent) into the conversation, e.g. the hint that a friend request
     * was sent; unread: whether it counts as unread.
     */
    public void insertSendFriendRequest(long convId, IMUser target, String tip, boolean unread) {
        IMMessage message = LiveMessageBuilder.newBuilder(convId).build();
        message.msgType = ChatType.TIP;
        message.content = tip;
        message.status = ChatStatus.SEND_SUCCESS;
        insertLocal(message, target, unread);
        IMHandlerManager.getInstance().getMessageDispatcher().dispatchMessage(Collections.singletonList(message));
    }

    /**
     * Puts this user's answer to a question card into the conversation (the hub gets the answer
     * event); it is shown when the answer event is dispatched (MessageDispatcher.dispatchEvent).
     */
    public IMMessage insertQuestionAnswer(long convId, IMUser target, String answer) {
        IMMessage message = LiveMessageBuilder.newBuilder(convId).build();
        message.msgType = ChatType.ANSWER;
        message.content = answer;
        message.status = ChatStatus.SEND_SUCCESS;
        insertLocal(message, target, false);
        return message;
    }

    private void insertLocal(IMMessage message, IMUser target, boolean unread) {
        if (target != null) {
            IMUserManager.getInstance().merge(target);
        }
        MessageExtensionManager.getInstance().save(message);
        ConversationPO po = UnreadMessageManager.getInstance().onMessage(message, unread, ConvType.SINGLE);
        IMHandlerManager.getInstance().getMessageDispatcher()
                .dispatchConversionChanged(ConversationConverter.parseFromConversationPO(po));
        if (unread) {
            IMHandlerManager.getInstance().dispatchTotalUnread();
        }
    }

    // ---- live call ----

    /** Sends a text of a call (shown in the call, not kept). liveType: the call kind, 1 = video call. */
    public void sendLiveTextMsg(long convId, IMUser target, int liveType, String text) {
        IMMessage message = LiveMessageBuilder.newBuilder(convId).buildText(text).build();
        message.live = true;
        sendLive(message);
    }

    /** Sends a picture of the web (GIF) during a call. liveType: the call kind, 1 = video call. */
    public void sendLiveImageMsg(long convId, IMUser target, int liveType, String url, int width, int height, long size) {
        IMMessage message = LiveMessageBuilder.newBuilder(convId).buildImage(url, width, height, size).build();
        message.live = true;
        sendLive(message);
    }

    /** Tells the other side of a call that this user waits for the switch to a friend call (json: its terms). */
    public void sendLiveSuperToFriendWaitingMsg(long convId, IMUser target, int liveType, String json) {
        IMMessage message = LiveMessageBuilder.newBuilder(convId).build();
        message.msgType = ChatType.LIVE_SUPER_TO_FRIEND_WAITING;
        message.content = json;
        message.live = true;
        IMClient.get().send(message, new IMCallback<IMMessage>() {
            @Override
            public void onSuccess(IMMessage result) {
            }

            @Override
            public void onError(int code, String error) {
                AppLogger.w("LiveMessageSender", "waiting message: " + error);
            }
        });
    }

    private void sendLive(IMMessage message) {
        IMHandlerManager.getInstance().getMessageDispatcher().dispatchLiveMessage(message);
        IMClient.get().send(message, new IMCallback<IMMessage>() {
            @Override
            public void onSuccess(IMMessage result) {
            }

            @Override
            public void onError(int code, String error) {
                message.status = ChatStatus.SEND_FAIL;
                IMHandlerManager.getInstance().getMessageDispatcher().dispatchLiveMessage(message);
            }
        });
    }

    /** Tells the other side of a call whether this user's face is in the picture. */
    public void sendFaceDiscover(long toUid, String roomId, boolean face) {
        if (!isNullUser()) {
            IMClient.get().faceDiscover(toUid, roomId, face);
        }
    }

    /**
     * Asks the hub every five seconds whether the call in the room may go on; the answers go to
     * the media call handlers (onPermission) until stopMediaCallPermissionReq. A new room replaces
     * the old one.
     */
    public void startMediaCallPermissionReq(String roomId, IMMediaCallType type) {
        main.removeCallbacks(permissionTick);
        permissionRoom = roomId;
        permissionType = type;
        main.post(permissionTick);
    }

    public void stopMediaCallPermissionReq() {
        permissionRoom = null;
        main.removeCallbacks(permissionTick);
    }

    private final Runnable permissionTick = new Runnable() {
        @Override
        public void run() {
            String room = permissionRoom;
            if (room == null || isNullUser()) {
                return;
            }
            IMClient.get().mediaCallPermission(room, permissionType, new IMCallback<IMMediaCallPermissionInfo>() {
                @Override
                public void onSuccess(IMMediaCallPermissionInfo info) {
                    if (TextUtils.equals(room, permissionRoom)) {
                        IMHandlerManager.getInstance().dispatchPermission(info);
                    }
                }

                @Override
                public void onError(int code, String error) {
                    if (TextUtils.equals(room, permissionRoom)) {
                        IMMediaCallPermissionInfo info = new IMMediaCallPermissionInfo();
                        info.roomId = room;
                        info.error = IMMediaCallError.NETWORK;
                        IMHandlerManager.getInstance().dispatchPermission(info);
                    }
                }
            });
            main.postDelayed(this, PERMISSION_INTERVAL_MS);
        }
    };

    /**
     * Ends the call with target: the call record (its length in ms) goes into the conversation of
     * both users, and the other side gets the END signal. source: the LiveVideoType source of the
     * call.
     */
    public void endMediaCall(long convId, IMUser target, IMMediaCallType type, int duration, String roomId, int source) {
        stopMediaCallPermissionReq();
        if (isNullUser()) {
            return;
        }
        IMClient.get().mediaCallSignal(convId, roomId, IMMediaCallMsgType.END, duration);
        IMMessage record = LiveMessageBuilder.newBuilder(convId)
                .buildMediaCall(type, IMMediaCallMsgType.END, duration, roomId, true, 0)
                .build();
        send(record, target);
    }

    /** Sends a failed message again, under its id. */
    public void resend(IMMessage message, IMUser target) {
        message.status = ChatStatus.SENDING;
        MessageExtensionManager.getInstance().updateStatus(message.msgId, -1, ChatStatus.SENDING);
        IMHandlerManager.getInstance().getMessageDispatcher().dispatchMessageStatus(message.msgId, ChatStatus.SENDING, true);
        if (localPath(message.extensionData) != null && fileId(message.extensionData) == null) {
            upload(message, localPath(message.extensionData));
        } else {
            deliver(message);
        }
    }

    // ---- common ----

    private void send(IMMessage message, IMUser target) {
        show(message, target);
        deliver(message);
    }

    // Stores the new message, updates its conversation and hands it to the message handlers.
    private void show(IMMessage message, IMUser target) {
        message.fromId = IMHandlerManager.getInstance().getUserId();
        message.toId = message.convId;
        if (target != null) {
            IMUserManager.getInstance().merge(target);
        }
        MessageExtensionManager.getInstance().save(message);
        ConvType convType = message.convId == IMHandlerManager.getInstance().getOfficialUid() ? ConvType.OFFICIAL : ConvType.SINGLE;
        ConversationPO po = UnreadMessageManager.getInstance().onMessage(message, false, convType);
        IMHandlerManager.MessageDispatcher dispatcher = IMHandlerManager.getInstance().getMessageDispatcher();
        dispatcher.dispatchMessage(Collections.singletonList(message));
        dispatcher.dispatchConversionChanged(ConversationConverter.parseFromConversationPO(po));
    }

    private void deliver(IMMessage message) {
        IMClient.get().send(message, new IMCallback<IMMessage>() {
            @Override
            public void onSuccess(IMMessage sent) {
                MessageExtensionManager.getInstance().updateStatus(sent.msgId, sent.timestamp, ChatStatus.SEND_SUCCESS);
                if (sent.tranlatedContent != null) {
                    MessageExtensionManager.getInstance().updateTranslate(sent);
                }
                IMHandlerManager.getInstance().getMessageDispatcher()
                        .dispatchMessageStatus(sent.msgId, ChatStatus.SEND_SUCCESS, true);
            }

            @Override
            public void onError(int code, String error) {
                fail(message, code);
            }
        });
    }

    private void fail(IMMessage message, int code) {
        message.status = ChatStatus.SEND_FAIL;
        MessageExtensionManager.getInstance().updateStatus(message.msgId, -1, ChatStatus.SEND_FAIL);
        IMHandlerManager.getInstance().getMessageDispatcher().dispatchMessageStatus(message.msgId, ChatStatus.SEND_FAIL, true);
        if (code == CODE_INSUFFICIENT_BALANCE) {
            IMHandlerManager.getInstance().dispatchCommand(CmdType.INSUFFICIENT_BALANCE, 0, message);
        }
    }

    private static String localPath(MsgExtensionData data) {
        if (data instanceof MsgPictureEntity) {
            return ((MsgPictureEntity) data).localPath;
        }
        if (data instanceof MsgVoiceEntity) {
            return ((MsgVoiceEntity) data).localPath;
        }
        return null;
    }

    private static String fileId(MsgExtensionData data) {
        if (data instanceof MsgPictureEntity) {
            return ((MsgPictureEntity) data).fileId;
        }
        if (data instanceof MsgVoiceEntity) {
            return ((MsgVoiceEntity) data).fileId;
        }
        return null;
    }

    private static void setFile(MsgExtensionData data, String fileId, String url) {
        if (data instanceof MsgPictureEntity) {
            ((MsgPictureEntity) data).fileId = fileId;
            ((MsgPictureEntity) data).url = url;
        } else if (data instanceof MsgVoiceEntity) {
            ((MsgVoiceEntity) data).fileId = fileId;
            ((MsgVoiceEntity) data).url = url;
        }
    }
}
