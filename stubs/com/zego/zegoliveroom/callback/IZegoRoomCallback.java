/*
 * Stand-in for the video SDK's room callback (com.zego LiveRoom SDK, not served).
 */
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public interface IZegoRoomCallback {
    /** The server put this user out of the room. */
    void onKickOut(int reason, String roomID, String customReason);

    /** The room could not be reached for too long; the user is out of it. */
    void onDisconnect(int errorCode, String roomID);

    /** The room answers again after a break. */
    void onReconnect(int errorCode, String roomID);

    /** The room stopped answering for a moment; the SDK keeps trying. */
    void onTempBroken(int errorCode, String roomID);

    /** Streams of others were added (ZegoConstants.StreamUpdateType.Added) or deleted. */
    void onStreamUpdated(int type, ZegoStreamInfo[] listStream, String roomID);
}
