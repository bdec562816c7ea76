package com.module.common.analytics.tga;

import java.io.Serializable;

/**
 * Analytics facts of a video call that travel with it to the call screen (in its Bundle): where the
 * call was started from, the profile page it came through, its price and price type.
 */
public class VideoCallTrackerInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The call's source as a number. */
    public int from;
    /** The source as text; when set, events report it instead of {@link #from}. */
    public String sFrom;
    /** The profile page the call was started through; -1 when none. */
    public int profileFrom = -1;
    /** The price of the call in diamonds. */
    public int callPrice;
    /** The kind of price; 1 is a friend call. */
    public int priceType;

    public VideoCallTrackerInfo(int from, int callPrice, int priceType) {
        this.from = from;
        this.callPrice = callPrice;
        this.priceType = priceType;
    }

    public VideoCallTrackerInfo(int from, int profileFrom, int callPrice, int priceType) {
        this(from, callPrice, priceType);
        this.profileFrom = profileFrom;
    }
}
