package com.quatelor.live.data.source.http.response;

/**
 * The VIP discount offer to pop up (Gson). currentScene and currentLiveTime are set by the app:
 * the scene and live time that triggered it.
 */
public class VipDiscountPopupResponse {
    private String productId;
    private int discount;
    public String currentScene;
    public int currentLiveTime;

    public String getProductId() {
        return productId;
    }

    public int getDiscount() {
        return discount;
    }
}
