package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.ConvType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.quatelor.live.R;
import com.quatelor.live.app.VideoChatApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored conversations of the local IM store: one row per other user with the last message,
 * the unread count, the friend relation and the greeting state.
 */
public class UnreadMessageManager {
    private static final UnreadMessageManager INSTANCE = new UnreadMessageManager();

    public static UnreadMessageManager getInstance() {
        return INSTANCE;
    }

    /** The stored conversation with the user, or null. */
    public synchronized ConversationPO queryConversationByConId(long convId) {
        try (Cursor c = IMDatabase.get().query(IMDatabase.T_CONVERSATION, null, "conv_id=?",
                new String[]{String.valueOf(convId)}, null, null, null)) {
            return c.moveToFirst() ? ConversationPO.fromCursor(c) : null;
        }
    }

    /** Every stored conversation, newest message first. */
    public synchronized List<ConversationPO> queryConversations() {
        List<ConversationPO> result = new ArrayList<>();
        try (Cursor c = IMDatabase.get().query(IMDatabase.T_CONVERSATION, null, null, null, null, null,
                "last_time DESC")) {
            while (c.moveToNext()) {
                result.add(ConversationPO.fromCursor(c));
            }
        }
        return result;
    }

    /** Stores the row, replacing the stored one. */
    public synchronized void update(ConversationPO conversation) {
        IMDatabase.get().insertWithOnConflict(IMDatabase.T_CONVERSATION, null, conversation.toValues(),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Deletes the conversation's row (its messages stay unless deleted separately). */
    public synchronized void delete(long convId) {
        IMDatabase.get().delete(IMDatabase.T_CONVERSATION, "conv_id=?", new String[]{String.valueOf(convId)});
    }

    /** Takes the user's profile into the conversation with them, if there is one. */
    public synchronized void insertOrUpdate(IMUser user) {
        ConversationPO po = queryConversationByConId(user.getUid());
        if (po == null) {
            return;
        }
        applyProfile(po, user);
        update(po);
    }

    /** Unread messages over all conversations. */
    public synchronized int queryAllUnreadCount() {
        try (Cursor c = IMDatabase.get().rawQuery("SELECT SUM(unread) FROM " + IMDatabase.T_CONVERSATION, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /**
     * Puts a new message into its conversation, making the row if needed: the last message, one
     * more unread when countUnread, and the greeting state (a stranger's first message starts a
     * greeting; a message of this user ends it).
     */
    public synchronized ConversationPO onMessage(IMMessage message, boolean countUnread, ConvType convType) {
        ConversationPO po = queryConversationByConId(message.convId);
        boolean received = !message.isSend();
        if (po == null) {
            po = new ConversationPO(message.convId);
            po.setConvType(convType);
            po.setGreet(received && convType == ConvType.SINGLE && message.msgType != ChatType.TIP);
            IMUser known = IMUserManager.getInstance().queryUser(message.convId);
            if (known != null) {
                applyProfile(po, known);
            }
        }
        if (received && message.fromUser != null) {
            applyProfile(po, message.fromUser);
        }
        if (!received && message.msgType != ChatType.TIP && message.msgType != ChatType.ANSWER) {
            if (po.isGreet()) {
                po.setGreeted(true);
            }
            po.setGreet(false);
        }
        if (po.getFriend() == 1) {
            po.setGreet(false);
        }
        po.setLastMessage(message.msgId, message.msgType, summary(message), received, message.timestamp);
        if (countUnread) {
            po.setUnread(po.getUnread() + 1);
        }
        update(po);
        return po;
    }

    /** Sets the conversation's unread count to 0; false when it already was. */
    public synchronized boolean clearUnread(long convId) {
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        return IMDatabase.get().update(IMDatabase.T_CONVERSATION, values, "conv_id=? AND unread>0",
                new String[]{String.valueOf(convId)}) > 0;
    }

    /**
     * Stores the friend relation with the user; makes the conversation when there is none yet and
     * the user is known. Null when there is no row to hold it.
     */
    public synchronized ConversationPO setFriend(long uid, int friend, long now) {
        ConversationPO po = queryConversationByConId(uid);
        if (po == null) {
            IMUser user = IMUserManager.getInstance().queryUser(uid);
            if (user == null) {
                return null;
            }
            po = new ConversationPO(uid);
            applyProfile(po, user);
            po.setLastMessage(null, 0, "", false, now);
        }
        po.setFriend(friend);
        if (friend == 1) {
            po.setGreet(false);
        }
        po.setLastUpdateTime(now);
        update(po);
        return po;
    }

    private static void applyProfile(ConversationPO po, IMUser user) {
        if (user.getNickname() != null) {
            po.setNickname(user.getNickname());
        }
        if (user.getAvatar() != null) {
            po.setAvatar(user.getAvatar());
        }
        if (user.getCountry() != null) {
            po.setCountry(user.getCountry());
        }
        po.setGender(user.getGender());
        po.setUserType(user.getUserType());
        po.setVip(user.isVip());
    }

    /** The one line that stands for the message in the conversation list and notifications. */
    public static String summary(IMMessage message) {
        VideoChatApp app = VideoChatApp.get();
        switch (message.msgType) {
            case ChatType.IMAGE:
                return app.getString(R.string.im_summary_picture);
            case ChatType.VOICE:
                return app.getString(R.string.im_summary_voice);
            case ChatType.GIFT:
                String gift = message.extensionData instanceof MsgGiftEntity ? ((MsgGiftEntity) message.extensionData).name : "";
                return app.getString(R.string.im_summary_gift, gift == null ? "" : gift);
            case ChatType.GIFT_REQUEST:
                return app.getString(R.string.im_summary_gift_request);
            case ChatType.MEDIA_CALL:
            case ChatType.MEDIA_CALL_END:
                return app.getString(R.string.im_summary_video_call);
            case ChatType.QUESTION:
                return message.extensionData instanceof MsgQuestionEntity
                        ? ((MsgQuestionEntity) message.extensionData).text : message.content;
            case ChatType.GUIDANCE:
                if (message.extensionData instanceof MsgGuideEntity
                        && !TextUtils.isEmpty(((MsgGuideEntity) message.extensionData).title)) {
                    return ((MsgGuideEntity) message.extensionData).title;
                }
                return message.content;
            default:
                return message.content == null ? "" : message.content;
        }
    }
}
