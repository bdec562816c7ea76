package com.quatelor.live.data.source.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * A product of the shop (Gson; the pay dialogs take it in their arguments): diamonds (type 1) or
 * VIP (type 2), its prices, the diamonds it gives and the channels it can be paid through.
 */
public class ShopProductInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int packageId;
    private String productId;
    private int type;
    private List<ProductChannels> productChannels;
    private double price;
    /** The price before the discount; 0 when there is none. */
    private double originalPrice;
    private String currencySymbol;
    private int gold;
    /** The most extra diamonds the product may give. */
    private int maxExtraGold;
    /** 1 when the product is marked as popular. */
    private int isHot;
    /** VIP: how many subUnits ("week" or "month") it lasts. */
    private int subTime;
    private String subUnit;
    /** VIP: the diamonds given at once. */
    private int presentedGoldNum;
    /** VIP: the diamonds given each day. */
    private int edRewardGoldNum;
    /** Set by the app: the VIP offer placed among the diamond products. */
    private boolean isVip;
    /** A Lottie animation URL shown for the product; else image. */
    private String animation;
    private String image;
    /** A placeholder row that shows a loading animation while the products load. */
    private boolean anim;
    private boolean select;
    /** The pay source (TGAConstant.PayDiamondFrom value) of an offer. */
    private int payFrom;
    /** Where an offer shows ("0" to "5"). */
    private String position;
    /** Seconds an offer stays open. */
    private long remainSeconds;

    public int getPackageId() {
        return packageId;
    }

    public String getProductId() {
        return productId;
    }

    public int getType() {
        return type;
    }

    public List<ProductChannels> getProductChannels() {
        return productChannels;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getGold() {
        return gold;
    }

    public int getMaxExtraGold() {
        return maxExtraGold;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getSubTime() {
        return subTime;
    }

    public String getSubUnit() {
        return subUnit;
    }

    public int getPresentedGoldNum() {
        return presentedGoldNum;
    }

    public int getEdRewardGoldNum() {
        return edRewardGoldNum;
    }

    public boolean getIsVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public String getAnimation() {
        return animation;
    }

    public String getImage() {
        return image;
    }

    public boolean isAnim() {
        return anim;
    }

    public void setAnim(boolean anim) {
        this.anim = anim;
    }

    public boolean isSelect() {
        return select;
    }

    public int getPayFrom() {
        return payFrom;
    }

    public String getPosition() {
        return position;
    }

    public long getRemainSeconds() {
        return remainSeconds;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
