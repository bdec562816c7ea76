package com.quatelor.live.data.eventbus;

/**
 * Bus event: the big-shop rewarded ad was watched; its reward is to be claimed.
 */
public class BigShopAdEvent {
    private final int adId;

    public BigShopAdEvent(int adId) {
        this.adId = adId;
    }

    public int getAdId() {
        return adId;
    }
}
