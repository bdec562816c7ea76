/*
 * Stand-in for the IM SDK's system notification (com.android.im, not served): the push channels
 * a notification can come through.
 */
package com.android.im.model.notify;

public class SysNotify {
    public enum PushChannel {
        IM, FCM, XIAO_MI
    }
}
