package cn.thinkingdata.android.params;

import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics properties of an IM system (strategy) message: who sent it, which message it is and
 * its type.
 */
public class IMStrategyParams extends JSONObject {

    public IMStrategyParams(IMMessage message) {
        try {
            put("anchor_id", String.valueOf(message.fromId));
            put("msg_id", message.msgId);
            put("msg_type", String.valueOf(message.msgType));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The answer type of the event for a message type: 1 text, 2 picture, 3 voice, 4 gift, 0 other. */
    public static String getEventAnswerType(int msgType) {
        switch (msgType) {
            case ChatType.TEXT:
                return "1";
            case ChatType.IMAGE:
                return "2";
            case ChatType.VOICE:
                return "3";
            case ChatType.GIFT:
                return "4";
            default:
                return "0";
        }
    }
}
