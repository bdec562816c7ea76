/*
 * Stand-in for the video SDK's stream entity (com.zego LiveRoom SDK, not served): one stream
 * published in a room.
 */
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {
    public String userID = "";
    public String userName = "";
    public String streamID = "";
    public String extraInfo = "";

    @Override
    public String toString() {
        return "ZegoStreamInfo{" + streamID + " of " + userID + "}";
    }
}
