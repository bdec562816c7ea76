/*
 * Stand-in for the video SDK's publish quality report (com.zego LiveRoom SDK, not served).
 */
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {
    /** 0 excellent, 1 good, 2 medium, 3 bad. */
    public int quality;
    /** Video bit rate sent (kbit/s). */
    public double vkbps;
    /** Video frames sent per second. */
    public double fps;
    /** Round trip to the server (ms). */
    public int rtt;

    @Override
    public String toString() {
        return "ZegoPublishStreamQuality{quality=" + quality + ", vkbps=" + vkbps + ", fps=" + fps + ", rtt=" + rtt + "}";
    }
}
