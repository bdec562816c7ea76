/*
 * Singleton store over the IMDatabase message table, where all reads and writes go through methods
 * synchronized on the one instance. toValues flattens an IMMessage into columns and fromCursor
 * rebuilds it. Direction is stored as its enum ordinal, status as its numeric value, the payload
 * as JSON from IMCodec and the sender as Gson JSON. The queries filter on these same encodings, so
 * changing how a field is stored also changes what its queries match.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.im.IMCodec;
import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgPictureEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stored messages of the local IM store: saving, paging a conversation, and the status,
 * payload and translation changes of single messages. Live-call messages are not stored.
 */
public class MessageExtensionManager {
    /** Messages in one page of loadChatList. */
    public static final int PAGE_SIZE = 20;

    /**
     * Created eagerly; its monitor is the lock every public method takes, so a read never
     * interleaves with a write made through this class.
     */
    private static final MessageExtensionManager INSTANCE = new MessageExtensionManager();

    public static MessageExtensionManager getInstance() {
        return INSTANCE;
    }

    /** Stores the message, replacing a stored one with the same id. */
    public synchronized void save(IMMessage message) {
        // A conflicting row is replaced whole from toValues, so its status, translation and
        // payload all come from the passed message rather than from what was stored.
        IMDatabase.get().insertWithOnConflict(IMDatabase.T_MESSAGE, null, toValues(message),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Whether any message with the user is stored. */
    public synchronized boolean hasMessageRecord(long uid) {
        // LIMIT 1 stops at the first match, and try-with-resources closes the cursor even when the
        // check returns early.
        try (Cursor c = IMDatabase.get().rawQuery("SELECT 1 FROM " + IMDatabase.T_MESSAGE + " WHERE conv_id=? LIMIT 1",
                new String[]{String.valueOf(uid)})) {
            return c.moveToFirst();
        }
    }

    /** Whether this user has sent a message of the type (a ChatType) in the conversation. */
    public synchronized boolean hasSentMessage(long convId, int msgType) {
        // Direction is compared as the ordinal string, matching how toValues stores it; reordering
        // ChatDirection would change which stored rows match.
        try (Cursor c = IMDatabase.get().rawQuery("SELECT 1 FROM " + IMDatabase.T_MESSAGE
                        + " WHERE conv_id=? AND direction=? AND msg_type=? LIMIT 1",
                new String[]{String.valueOf(convId), String.valueOf(ChatDirection.SEND.ordinal()),
                        String.valueOf(msgType)})) {
            return c.moveToFirst();
        }
    }

    /** The pictures of the conversation, oldest first (the image viewer's pages). */
    public synchronized List<MsgPictureEntity> queryAllImageMsgs(long convId) {
        List<MsgPictureEntity> result = new ArrayList<>();
        // Rows are picked by msg_type, and the instanceof check below still drops any whose ext
        // did not decode to a picture entity.
        try (Cursor c = IMDatabase.get().query(IMDatabase.T_MESSAGE, null, "conv_id=? AND msg_type=?",
                new String[]{String.valueOf(convId), String.valueOf(ChatType.IMAGE)}, null, null, "timestamp ASC")) {
            while (c.moveToNext()) {
                IMMessage message = fromCursor(c);
                if (message.extensionData instanceof MsgPictureEntity) {
                    result.add((MsgPictureEntity) message.extensionData);
                }
            }
        }
        return result;
    }

    /**
     * A page of the conversation, oldest first: the PAGE_SIZE messages before the time
     * beforeTimestamp, or the newest ones when it is 0 or less.
     */
    public synchronized List<IMMessage> loadChatList(long convId, long beforeTimestamp) {
        // Example: beforeTimestamp 0 loads the newest page; passing T, the oldest timestamp of the
        // shown page, loads the 20 strictly older messages, so no message at time T is fetched a
        // second time.
        String where = beforeTimestamp > 0 ? "conv_id=? AND timestamp<?" : "conv_id=?";
        String[] args = beforeTimestamp > 0
                ? new String[]{String.valueOf(convId), String.valueOf(beforeTimestamp)}
                : new String[]{String.valueOf(convId)};
        List<IMMessage> result = new ArrayList<>();
        // Newest first with the PAGE_SIZE limit selects the 20 latest matching rows.
        try (Cursor c = IMDatabase.get().query(IMDatabase.T_MESSAGE, null, where, args, null, null,
                "timestamp DESC", String.valueOf(PAGE_SIZE))) {
            while (c.moveToNext()) {
                result.add(fromCursor(c));
            }
        }
        // The rows came newest first; reversing turns, say, times 30 down to 11 into 11 up to 30
        // for display.
        Collections.reverse(result);
        return result;
    }

    /** The stored message, or null. */
    public synchronized IMMessage queryMessage(String msgId) {
        try (Cursor c = IMDatabase.get().query(IMDatabase.T_MESSAGE, null, "msg_id=?", new String[]{msgId},
                null, null, null)) {
            // moveToFirst is false on no match, giving null rather than an exception.
            return c.moveToFirst() ? fromCursor(c) : null;
        }
    }

    /** The newest stored message of the conversation, or null. */
    public synchronized IMMessage queryLastMessage(long convId) {
        try (Cursor c = IMDatabase.get().query(IMDatabase.T_MESSAGE, null, "conv_id=?",
                new String[]{String.valueOf(convId)}, null, null, "timestamp DESC", "1")) {
            return c.moveToFirst() ? fromCursor(c) : null;
        }
    }

    /** Sets the message's status, and its time unless timestamp is -1. */
    public synchronized void updateStatus(String msgId, long timestamp, ChatStatus status) {
        ContentValues values = new ContentValues();
        values.put("status", status.value());
        // -1 keeps the stored timestamp and changes only the status.
        if (timestamp != -1) {
            values.put("timestamp", timestamp);
        }
        IMDatabase.get().update(IMDatabase.T_MESSAGE, values, "msg_id=?", new String[]{msgId});
    }

    /** Marks every message this user sent in the conversation as read by the other side. */
    public synchronized List<String> markSentRead(long convId) {
        List<String> ids = new ArrayList<>();
        // Only SEND_SUCCESS rows qualify, so sending or failed messages stay as they are and rows
        // already read are not reported again.
        String where = "conv_id=? AND direction=? AND status=?";
        String[] args = {String.valueOf(convId), String.valueOf(ChatDirection.SEND.ordinal()),
                String.valueOf(ChatStatus.SEND_SUCCESS.value())};
        // The ids are read with the same where and args as the update, under the same lock, so the
        // returned list names exactly the rows the update changes.
        try (Cursor c = IMDatabase.get().query(IMDatabase.T_MESSAGE, new String[]{"msg_id"}, where, args,
                null, null, null)) {
            while (c.moveToNext()) {
                ids.add(c.getString(0));
            }
        }
        ContentValues values = new ContentValues();
        values.put("status", ChatStatus.SEND_READED.value());
        // Rows that no longer match the status filter after the update are unaffected; the method
        // returns an empty list when none qualified.
        IMDatabase.get().update(IMDatabase.T_MESSAGE, values, where, args);
        return ids;
    }

    /** Stores the message's payload (e.g. a question marked answered, an uploaded file's URL). */
    public synchronized void updateExtension(IMMessage message) {
        ContentValues values = new ContentValues();
        // Only the ext column is rewritten, encoded from the current extensionData; other columns
        // keep their stored values.
        values.put("ext", IMCodec.extensionToJson(message.extensionData));
        IMDatabase.get().update(IMDatabase.T_MESSAGE, values, "msg_id=?", new String[]{message.msgId});
    }

    /** Stores the message's translation. */
    public synchronized void updateTranslate(IMMessage message) {
        ContentValues values = new ContentValues();
        values.put("translated", message.tranlatedContent);
        values.put("translate_state", message.tranlateState);
        IMDatabase.get().update(IMDatabase.T_MESSAGE, values, "msg_id=?", new String[]{message.msgId});
    }

    public synchronized void deleteConversation(long convId) {
        IMDatabase.get().delete(IMDatabase.T_MESSAGE, "conv_id=?", new String[]{String.valueOf(convId)});
    }

    private static ContentValues toValues(IMMessage m) {
        ContentValues v = new ContentValues();
        v.put("msg_id", m.msgId);
        v.put("conv_id", m.convId);
        v.put("from_id", m.fromId);
        v.put("to_id", m.toId);
        // A missing direction is stored as SEND and a missing status as SENDING, so the columns
        // are never null.
        v.put("direction", (m.direction == null ? ChatDirection.SEND : m.direction).ordinal());
        v.put("status", (m.status == null ? ChatStatus.SENDING : m.status).value());
        v.put("msg_type", m.msgType);
        v.put("content", m.content);
        v.put("timestamp", m.timestamp);
        v.put("ext", IMCodec.extensionToJson(m.extensionData));
        // The sender is stored as Gson JSON, or as SQL null when absent, which fromCursor checks
        // before decoding.
        v.put("from_user", m.fromUser == null ? null : IMCodec.gson().toJson(m.fromUser));
        v.put("translated", m.tranlatedContent);
        v.put("translate_state", m.tranlateState);
        return v;
    }

    private static IMMessage fromCursor(Cursor c) {
        IMMessage m = new IMMessage();
        m.msgId = c.getString(c.getColumnIndexOrThrow("msg_id"));
        m.convId = c.getLong(c.getColumnIndexOrThrow("conv_id"));
        m.fromId = c.getLong(c.getColumnIndexOrThrow("from_id"));
        m.toId = c.getLong(c.getColumnIndexOrThrow("to_id"));
        // The stored ordinal indexes ChatDirection.values(); a value outside the enum's range
        // throws here.
        m.direction = ChatDirection.values()[c.getInt(c.getColumnIndexOrThrow("direction"))];
        m.status = ChatStatus.valueOf(c.getInt(c.getColumnIndexOrThrow("status")));
        m.msgType = c.getInt(c.getColumnIndexOrThrow("msg_type"));
        m.content = c.getString(c.getColumnIndexOrThrow("content"));
        m.timestamp = c.getLong(c.getColumnIndexOrThrow("timestamp"));
        // The payload JSON is decoded according to msgType, so the type must be read before ext.
        m.extensionData = IMCodec.extensionFromJson(m.msgType, c.getString(c.getColumnIndexOrThrow("ext")));
        String user = c.getString(c.getColumnIndexOrThrow("from_user"));
        // fromNick is filled only when a sender was stored; otherwise it keeps IMMessage's
        // default.
        if (user != null) {
            m.fromUser = IMCodec.gson().fromJson(user, IMUser.class);
            m.fromNick = m.fromUser.getNickname();
        }
        m.tranlatedContent = c.getString(c.getColumnIndexOrThrow("translated"));
        m.tranlateState = c.getInt(c.getColumnIndexOrThrow("translate_state"));
        return m;
    }
}
