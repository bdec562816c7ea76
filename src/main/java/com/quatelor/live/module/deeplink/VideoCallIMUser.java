package com.quatelor.live.module.deeplink;

import com.android.im.model.IMUser;

/**
 * A user to call from a link, with the price of a video call with them and its price type
 * (1 a friend call).
 */
public class VideoCallIMUser {
    private IMUser imUser;
    private int videoCallPrice;
    private int priceType;

    public IMUser getImUser() {
        return imUser;
    }

    public void setImUser(IMUser imUser) {
        this.imUser = imUser;
    }

    public int getVideoCallPrice() {
        return videoCallPrice;
    }

    public void setVideoCallPrice(int videoCallPrice) {
        this.videoCallPrice = videoCallPrice;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
