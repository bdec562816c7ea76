/*
 * Stand-in for the IM SDK's question message payload (com.android.im, not served).
 */
package com.android.im.model.newmsg;

import java.util.ArrayList;

public class MsgQuestionEntity extends MsgExtensionData {
    private static final long serialVersionUID = 1L;

    public String questionId;
    public String text;
    public String image;
    public String scriptMessageId;
    public ArrayList<MsgAnswerInfo> answerList;
    /** 1 = a forced question: the input is locked until it is answered. */
    public int style;
    public boolean isAnswered;
    /** The translation of text, once there is one. */
    public String translatedText;
}
