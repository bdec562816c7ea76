package com.quatelor.live.data.source.http.request;

/**
 * Claims the reward of a big-shop ad.
 */
public class BigShopRequest {
    private final int adId;

    public BigShopRequest(int adId) {
        this.adId = adId;
    }
}
