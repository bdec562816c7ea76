package com.quatelor.live.data.source.http.response;

/**
 * The user's VIP membership (Gson).
 */
public class VipStatusResponse {
    private int isVip;
    /** When the membership ends (ms since the epoch); 0 when not known. */
    private long expireTime;

    public int getIsVip() {
        return isVip;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
