package com.quatelor.live.data.source.http.response;

/**
 * A product of the shop (Gson): diamonds (type 1) or VIP (type 2).
 */
public class ShopProductInfo {
    private int packageId;
    private String productId;
    private int type;

    public int getPackageId() {
        return packageId;
    }

    public String getProductId() {
        return productId;
    }

    public int getType() {
        return type;
    }
}
