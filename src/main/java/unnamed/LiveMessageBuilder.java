package unnamed;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgLiveGuideEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.android.im.model.newmsg.MsgVoiceEntity;

import java.io.File;
import java.util.UUID;

/**
 * Builds a message of the signed-in user to the conversation convId (the other user's uid):
 * newBuilder(convId).buildText("hi").build(). The message gets a new id, the current time and the
 * status SENDING.
 */
public class LiveMessageBuilder {
    private final IMMessage message = new IMMessage();

    private LiveMessageBuilder(long convId) {
        message.msgId = UUID.randomUUID().toString();
        message.convId = convId;
        message.toId = convId;
        message.fromId = IMHandlerManager.getInstance().getUserId();
        message.direction = ChatDirection.SEND;
        message.status = ChatStatus.SENDING;
        message.timestamp = TimeManager.get().getRealTime();
        IMUser me = IMHandlerManager.getInstance().getUser();
        if (me != null) {
            message.fromNick = me.getNickname();
            message.avater = me.getAvatar();
        }
    }

    public static LiveMessageBuilder newBuilder(long convId) {
        return new LiveMessageBuilder(convId);
    }

    public LiveMessageBuilder buildText(String text) {
        message.msgType = ChatType.TEXT;
        message.content = text;
        return this;
    }

    /** A picture from a local file; it is uploaded when sent. */
    public LiveMessageBuilder buildImage(String path) {
        MsgPictureEntity picture = new MsgPictureEntity();
        picture.localPath = path;
        picture.url = path;
        File file = new File(path);
        picture.size = file.length();
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, options);
        picture.width = Math.max(options.outWidth, 0);
        picture.height = Math.max(options.outHeight, 0);
        message.msgType = ChatType.IMAGE;
        message.extensionData = picture;
        return this;
    }

    /** A picture already on the web (a GIF of the panel): sent by its URL. */
    public LiveMessageBuilder buildImage(String url, int width, int height, long size) {
        MsgPictureEntity picture = new MsgPictureEntity();
        picture.fileId = url;
        picture.url = url;
        picture.width = width;
        picture.height = height;
        picture.size = size;
        message.msgType = ChatType.IMAGE;
        message.extensionData = picture;
        return this;
    }

    /** A recording of duration seconds from a local file; it is uploaded when sent. */
    public LiveMessageBuilder buildVoice(String path, int duration) {
        MsgVoiceEntity voice = new MsgVoiceEntity();
        voice.localPath = path;
        voice.url = path;
        voice.duration = duration;
        message.msgType = ChatType.VOICE;
        message.extensionData = voice;
        return this;
    }

    /**
     * A call notice: what happened to the call (type), its length in ms, its room, whether this
     * user placed it and the price per minute.
     */
    public LiveMessageBuilder buildMediaCall(IMMediaCallType callType, IMMediaCallMsgType type, int duration,
                                             String roomId, boolean caller, int price) {
        MsgMediaCallEntity call = new MsgMediaCallEntity();
        call.callType = callType;
        call.callMsgType = type;
        call.duration = duration;
        call.roomId = roomId;
        call.caller = caller;
        call.price = price;
        message.msgType = type == IMMediaCallMsgType.END ? ChatType.MEDIA_CALL_END : ChatType.MEDIA_CALL;
        message.extensionData = call;
        return this;
    }

    /** The local hint of a call to add the other side as a friend. */
    public LiveMessageBuilder builderLiveAddFriendGuide(String text) {
        message.msgType = ChatType.LIVE_ADD_FRIEND_GUIDE;
        message.content = text;
        message.live = true;
        message.status = ChatStatus.SEND_SUCCESS;
        return this;
    }

    /**
     * The local offer of a call to turn it into a friend call; clickable: whether the offer can be
     * tapped (manual mode) or only tells it is on its way (automatic mode).
     */
    public LiveMessageBuilder builderLiveSuperToFriendGuide(String text, boolean clickable) {
        message.msgType = ChatType.LIVE_SUPER_TO_FRIEND_GUIDE;
        message.content = text;
        message.live = true;
        message.status = ChatStatus.SEND_SUCCESS;
        MsgLiveGuideEntity guide = new MsgLiveGuideEntity();
        guide.clickable = clickable;
        message.extensionData = guide;
        return this;
    }

    public IMMessage build() {
        return message;
    }
}
