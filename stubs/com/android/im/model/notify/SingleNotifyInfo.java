/*
 * Stand-in for the IM SDK's single system notification (com.android.im, not served): a notice of
 * the hub that is no chat message (report guide, violation warning, push).
 */
package com.android.im.model.notify;

import java.io.Serializable;

public class SingleNotifyInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public long notifyId;
    public SysNotify.PushChannel pushChannel = SysNotify.PushChannel.IM;
    /** A value of SysNotifyType. */
    public int classify;
    public String title;
    public String content;
    /** Deep link opened by a tap on the notification; empty for none. */
    public String jumpLink;
    public long templateId;
    /** The room of the call the notice is about, if any. */
    public String roomId;
    /** JSON object of string values (sender, task). */
    public String extra;
}
