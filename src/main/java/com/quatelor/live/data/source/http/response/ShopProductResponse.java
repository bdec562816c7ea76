package com.quatelor.live.data.source.http.response;

import java.util.List;

/**
 * Products of the shop (Gson).
 */
public class ShopProductResponse {
    private List<ShopProductInfo> result;

    public List<ShopProductInfo> getResult() {
        return result;
    }
}
