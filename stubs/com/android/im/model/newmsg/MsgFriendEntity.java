/*
 * Stand-in for the IM SDK's friend request / accept payload (com.android.im, not served).
 */
package com.android.im.model.newmsg;

public class MsgFriendEntity extends MsgExtensionData {
    private static final long serialVersionUID = 1L;

    public static final int TYPE_NORMAL = 1;
    /** Sent while both users are in a call together. */
    public static final int TYPE_IN_CALL = 2;

    /** TYPE_NORMAL or TYPE_IN_CALL. */
    public int type = TYPE_NORMAL;
}
