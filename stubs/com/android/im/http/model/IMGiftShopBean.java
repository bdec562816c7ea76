/*
 * Stand-in for the IM SDK's gift-panel shop item (com.android.im, not served): wraps the app's
 * product (organicData).
 */
package com.android.im.http.model;

public class IMGiftShopBean {
    /** The app's product behind this item. */
    public Object organicData;
    /** Whether the item is a VIP membership rather than diamonds. */
    public boolean isVip;
    /** The pay source (TGAConstant from value) of the item; -1 for the panel's default. */
    public int from = -1;

    public IMGiftShopBean() {
    }

    public IMGiftShopBean(Object organicData, boolean isVip, int from) {
        this.organicData = organicData;
        this.isVip = isVip;
        this.from = from;
    }

    public int getFrom() {
        return from;
    }
}
