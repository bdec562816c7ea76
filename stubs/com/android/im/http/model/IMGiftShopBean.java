/*
 * Stand-in for the IM SDK's gift-panel shop item (com.android.im, not served): wraps the app's
 * product (organicData).
 */
package com.android.im.http.model;

public class IMGiftShopBean {
    /** The app's product behind this item. */
    public Object organicData;
}
