/*
 * Stand-in for the video SDK's play quality report (com.zego LiveRoom SDK, not served).
 */
package com.zego.zegoliveroom.entity;

public class ZegoPlayStreamQuality {
    /** 0 excellent, 1 good, 2 medium, 3 bad. */
    public int quality;
    /** Video bit rate received (kbit/s). */
    public double vkbps;
    /** Video frames rendered per second. */
    public double fps;
    /** Round trip to the server (ms). */
    public int rtt;

    @Override
    public String toString() {
        return "ZegoPlayStreamQuality{quality=" + quality + ", vkbps=" + vkbps + ", fps=" + fps + ", rtt=" + rtt + "}";
    }
}
