/*
 * Stand-in for the IM SDK's message types (com.android.im, not served): the values of
 * IMMessage.msgType.
 */
package com.android.im.model.message;

public final class ChatType {
    public static final int TEXT = 1;
    public static final int IMAGE = 2;
    public static final int VOICE = 3;
    public static final int GIFT = 4;
    public static final int MEDIA_CALL_END = 5;
    public static final int QUESTION = 6;
    public static final int GUIDANCE = 7;
    public static final int LIVE_SUPER_TO_FRIEND_GUIDE = 8;

    private ChatType() {
    }
}
