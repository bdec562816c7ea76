package com.quatelor.live.data.source.http.response;

/**
 * The user's VIP membership (Gson).
 */
public class VipStatusResponse {
    private int isVip;

    public int getIsVip() {
        return isVip;
    }
}
