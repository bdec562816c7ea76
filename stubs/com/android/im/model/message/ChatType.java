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
    /** The record of a finished video call (duration). */
    public static final int MEDIA_CALL_END = 5;
    public static final int QUESTION = 6;
    /** A system (official) message with a link. */
    public static final int GUIDANCE = 7;
    /** In a call: the offer to turn the call into a friend call. */
    public static final int LIVE_SUPER_TO_FRIEND_GUIDE = 8;
    /** A call notice: a call that was declined, cancelled or missed. */
    public static final int MEDIA_CALL = 9;
    /** The other side asks for a gift. */
    public static final int GIFT_REQUEST = 10;
    /** A local tip line (no bubble), e.g. the hint to add the other side as a friend. */
    public static final int TIP = 11;
    /** The user's answer to a question card. */
    public static final int ANSWER = 12;
    /** In a call: the hint to add the other side as a friend. */
    public static final int LIVE_ADD_FRIEND_GUIDE = 13;
    /** A friend request of the other side. */
    public static final int FRIEND_REQUEST = 14;
    /** The other side accepted the friend request. */
    public static final int FRIEND_AGREE = 15;
    /** A notice that a newer app version is out. */
    public static final int UPDATE = 16;
    /** In a call: the other side waits for the switch to a friend call. */
    public static final int LIVE_SUPER_TO_FRIEND_WAITING = 17;

    private ChatType() {
    }

    /** Types that show in the chat as a bubble of one side. */
    public static boolean isBubble(int type) {
        return type == TEXT || type == IMAGE || type == VOICE || type == GIFT || type == QUESTION
                || type == GIFT_REQUEST || type == ANSWER || type == MEDIA_CALL || type == MEDIA_CALL_END;
    }
}
