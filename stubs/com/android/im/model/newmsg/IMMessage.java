/*
 * Stand-in for the IM SDK's message model (com.android.im, not served): one chat message, with the
 * fields the app reads and writes.
 */
package com.android.im.model.newmsg;

import java.io.Serializable;

public class IMMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    public String msgId;
    /** The conversation: the other user's uid. */
    public long convId;
    public long fromId;
    /** One of com.android.im.model.message.ChatType. */
    public int msgType;
    public String content;
    public long timestamp;
    /** Type-specific payload (picture, guide, question, ...). */
    public MsgExtensionData extensionData;
    /** The message that answered this one, when it was answered. */
    public IMMessage answerEventMessage;
}
