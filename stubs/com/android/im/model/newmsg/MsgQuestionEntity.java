/*
 * Stand-in for the IM SDK's question message payload (com.android.im, not served).
 */
package com.android.im.model.newmsg;

public class MsgQuestionEntity extends MsgExtensionData {
    private static final long serialVersionUID = 1L;

    public String questionId;
    public int style;
}
