/*
 * Stand-in for the IM SDK's message model (com.android.im, not served): one chat message, with the
 * fields the app reads and writes.
 */
package com.android.im.model.newmsg;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;

import java.io.Serializable;

public class IMMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Made by the sending client; the hub keeps it. */
    public String msgId;
    /** The conversation: the other user's uid. */
    public long convId;
    public long fromId;
    public long toId;
    public ChatDirection direction = ChatDirection.SEND;
    public ChatStatus status = ChatStatus.SENDING;
    /** One of com.android.im.model.message.ChatType. */
    public int msgType;
    public String content;
    /** Server time of the message (ms). */
    public long timestamp;
    /** Type-specific payload (picture, guide, question, ...). */
    public MsgExtensionData extensionData;
    /** The sender's nickname, on received messages. */
    public String fromNick;
    /** The sender's avatar URL. */
    public String avater;
    /** The sender's profile as the hub knew it, on received messages. */
    public IMUser fromUser;
    /** A message of a live call: shown in the call, not kept in the conversation. */
    public boolean live;
    /** Whether the hub should also send the translated text. */
    public boolean needTranslate;
    /** Set once the message was reported as seen (analytics). */
    public boolean hasExposure;
    /** The translation of content, once there is one. */
    public String tranlatedContent;
    /** One of the TRANSLATE_* states. */
    public int tranlateState;
    /** The message that answered this one, when it was answered. */
    public IMMessage answerEventMessage;

    public static final int TRANSLATE_NONE = 0;
    public static final int TRANSLATE_RUNNING = 1;
    public static final int TRANSLATE_DONE = 2;
    public static final int TRANSLATE_FAIL = 3;

    public boolean isSend() {
        return direction == ChatDirection.SEND;
    }

    @Override
    public String toString() {
        return "IMMessage{" + msgId + ", conv=" + convId + ", from=" + fromId + ", type=" + msgType
                + ", " + direction + ", " + status + ", '" + content + "'}";
    }
}
