/*
 * Stand-in for the IM SDK's guide (system / operation) message payload (com.android.im, not
 * served).
 */
package com.android.im.model.newmsg;

public class MsgGuideEntity extends MsgExtensionData {
    private static final long serialVersionUID = 1L;

    /** A value of com.android.im.model.notify.SysNotifyType. */
    public int type;
    public String title;
    /** Deep link opened by a tap; empty for none. */
    public String link;
    /** Picture of the card; empty for none. */
    public String image;
    /** Time the offer ends (ms); -1 for never. */
    public long expireTime = -1;
    /** The template the message was made from. */
    public long templateId;
    /** JSON object of string values: award fields, task and event ids. */
    public String extra;
}
