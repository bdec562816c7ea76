/*
 * Stand-in for the IM SDK's message codec (com.android.im, not served): turns messages into the
 * JSON the hub and the local store keep, and back.
 */
package com.android.im;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgExtensionData;
import com.android.im.model.newmsg.MsgFriendEntity;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgGiftRequestEntity;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.newmsg.MsgLiveGuideEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.android.im.model.newmsg.MsgVoiceEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The wire form of a message is a JSON object with msgId, fromId, toId, msgType, content,
 * timestamp, live, needTranslate, translated, ext (the payload, whose class follows from msgType;
 * sent as JSON text, received as an object or text) and fromUser (the sender's profile).
 * Direction and conversation follow from the signed-in uid.
 */
public final class IMCodec {
    private static final Gson GSON = new Gson();

    private IMCodec() {
    }

    public static Gson gson() {
        return GSON;
    }

    /** The payload class of a message type; null for types without a payload. */
    public static Class<? extends MsgExtensionData> extensionClass(int msgType) {
        switch (msgType) {
            case ChatType.IMAGE:
                return MsgPictureEntity.class;
            case ChatType.VOICE:
                return MsgVoiceEntity.class;
            case ChatType.GIFT:
                return MsgGiftEntity.class;
            case ChatType.GIFT_REQUEST:
                return MsgGiftRequestEntity.class;
            case ChatType.MEDIA_CALL:
            case ChatType.MEDIA_CALL_END:
                return MsgMediaCallEntity.class;
            case ChatType.GUIDANCE:
                return MsgGuideEntity.class;
            case ChatType.QUESTION:
                return MsgQuestionEntity.class;
            case ChatType.LIVE_SUPER_TO_FRIEND_GUIDE:
                return MsgLiveGuideEntity.class;
            case ChatType.FRIEND_REQUEST:
            case ChatType.FRIEND_AGREE:
                return MsgFriendEntity.class;
            default:
                return null;
        }
    }

    public static String extensionToJson(MsgExtensionData data) {
        return data == null ? null : GSON.toJson(data);
    }

    public static MsgExtensionData extensionFromJson(int msgType, String json) {
        Class<? extends MsgExtensionData> type = extensionClass(msgType);
        if (type == null || json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The message as the hub takes it. */
    public static JsonObject toWire(IMMessage message) {
        JsonObject o = new JsonObject();
        o.addProperty("msgId", message.msgId);
        o.addProperty("fromId", message.fromId);
        o.addProperty("toId", message.toId);
        o.addProperty("msgType", message.msgType);
        o.addProperty("content", message.content);
        o.addProperty("timestamp", message.timestamp);
        o.addProperty("live", message.live);
        o.addProperty("needTranslate", message.needTranslate);
        if (message.extensionData != null) {
            o.addProperty("ext", GSON.toJson(message.extensionData));
        }
        return o;
    }

    /** A message of the hub, seen by the user me. */
    public static IMMessage fromWire(JsonObject o, long me) {
        IMMessage message = new IMMessage();
        message.msgId = string(o, "msgId");
        message.fromId = o.has("fromId") ? o.get("fromId").getAsLong() : 0;
        message.toId = o.has("toId") ? o.get("toId").getAsLong() : 0;
        message.msgType = o.has("msgType") ? o.get("msgType").getAsInt() : ChatType.TEXT;
        message.content = string(o, "content");
        message.timestamp = o.has("timestamp") ? o.get("timestamp").getAsLong() : 0;
        message.live = o.has("live") && o.get("live").getAsBoolean();
        message.needTranslate = o.has("needTranslate") && o.get("needTranslate").getAsBoolean();
        boolean mine = message.fromId == me;
        message.direction = mine ? ChatDirection.SEND : ChatDirection.RECV;
        message.status = mine ? ChatStatus.SEND_SUCCESS : ChatStatus.RECV_UNREAD;
        message.convId = mine ? message.toId : message.fromId;
        JsonElement ext = o.get("ext");
        Class<? extends MsgExtensionData> type = extensionClass(message.msgType);
        if (ext != null && type != null) {
            message.extensionData = ext.isJsonObject() ? GSON.fromJson(ext, type)
                    : ext.isJsonPrimitive() ? extensionFromJson(message.msgType, ext.getAsString()) : null;
        }
        JsonElement user = o.get("fromUser");
        if (user != null && user.isJsonObject()) {
            message.fromUser = userFromWire(user.getAsJsonObject());
            message.fromNick = message.fromUser.getNickname();
            message.avater = message.fromUser.getAvatar();
        }
        String translated = string(o, "translated");
        if (translated != null) {
            message.tranlatedContent = translated;
            message.tranlateState = IMMessage.TRANSLATE_DONE;
        }
        return message;
    }

    public static IMUser userFromWire(JsonObject o) {
        IMUser user = new IMUser(o.has("uid") ? o.get("uid").getAsLong() : 0);
        user.setNickname(string(o, "nickname"));
        user.setAvatar(string(o, "avatar"));
        user.setCountry(string(o, "country"));
        user.setTimeZone(string(o, "timezone"));
        user.setGender(o.has("gender") ? o.get("gender").getAsInt() : 0);
        user.setAge(o.has("age") ? o.get("age").getAsInt() : 0);
        user.setUserType(o.has("userType") ? o.get("userType").getAsInt() : 0);
        user.setVip(o.has("isVip") && o.get("isVip").getAsInt() == 1);
        return user;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
