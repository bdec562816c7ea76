/*
 * Carries a reason code and a videoLoading flag in public fields, with reason codes 1 to 5 defined
 * as constants.
 */
package com.quatelor.live.data.eventbus;

public class HeartMatchEvent {

    public static final int BY_USER = 1;
    public static final int BY_TIME_OUT = 2;
    public static final int BY_REPORT = 3;
    public static final int BY_CALL_FINISH = 4;
    public static final int BY_VIDEO_ERROR = 5;

    /**
     * Meant to hold one of the BY_ constants, but nothing checks this, so any int is accepted.
     */
    public int reason;
    public boolean videoLoading;

    public HeartMatchEvent(int reason, boolean videoLoading) {
        this.reason = reason;
        this.videoLoading = videoLoading;
    }
}
