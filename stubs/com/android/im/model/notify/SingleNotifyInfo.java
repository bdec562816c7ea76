/*
 * Stand-in for the IM SDK's single system notification (com.android.im, not served).
 */
package com.android.im.model.notify;

import java.io.Serializable;

public class SingleNotifyInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public long notifyId;
    public SysNotify.PushChannel pushChannel;
    /** JSON object of string values (sender, task). */
    public String extra;
}
