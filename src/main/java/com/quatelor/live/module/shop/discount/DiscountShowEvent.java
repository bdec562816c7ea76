/*
 * Carries one ShopProductInfo as a Serializable event; the public field and the getter both return
 * the reference given to the constructor.
 */
package com.quatelor.live.module.shop.discount;

import com.quatelor.live.data.source.http.response.ShopProductInfo;

import java.io.Serializable;

public class DiscountShowEvent implements Serializable {
    public ShopProductInfo shopProductInfo;

    public DiscountShowEvent(ShopProductInfo shopProductInfo) {
        this.shopProductInfo = shopProductInfo;
    }

    public ShopProductInfo getShopProductInfo() {
        return shopProductInfo;
    }

}
