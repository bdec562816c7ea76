/*
 * Stand-in for the IM SDK's guide (system / operation) message payload (com.android.im, not
 * served).
 */
package com.android.im.model.newmsg;

public class MsgGuideEntity extends MsgExtensionData {
    private static final long serialVersionUID = 1L;

    /** The template the message was made from. */
    public String templateId;
    /** JSON object of string values: award fields, task and event ids. */
    public String extra;
}
