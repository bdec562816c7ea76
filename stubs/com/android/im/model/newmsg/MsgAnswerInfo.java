/*
 * Stand-in for the IM SDK's answer option of a question (com.android.im, not served).
 */
package com.android.im.model.newmsg;

import java.io.Serializable;

public class MsgAnswerInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String answerId;
    public String text;
    public String scriptMessageId;

    public MsgAnswerInfo() {
    }

    public MsgAnswerInfo(String answerId, String text, String scriptMessageId) {
        this.answerId = answerId;
        this.text = text;
        this.scriptMessageId = scriptMessageId;
    }
}
