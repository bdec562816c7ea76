/*
 * Stand-in for SkuDetails of the Google Play Billing Library (not served; the class exists up to
 * billing 7): the store's details of a product, parsed from the store's JSON.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/** A product as the store sells it: id, type, localized price and title. */
public class SkuDetails {
    private final String originalJson;
    private final JSONObject parsedJson;

    public SkuDetails(@NonNull String jsonSkuDetails) throws JSONException {
        originalJson = jsonSkuDetails;
        parsedJson = new JSONObject(jsonSkuDetails);
        if (parsedJson.optString("productId").isEmpty()) {
            throw new IllegalArgumentException("SKU cannot be empty");
        }
    }

    @NonNull
    public String getOriginalJson() {
        return originalJson;
    }

    @NonNull
    public String getSku() {
        return parsedJson.optString("productId");
    }

    /** {@link BillingClient.SkuType#INAPP} or {@link BillingClient.SkuType#SUBS}. */
    @NonNull
    public String getType() {
        return parsedJson.optString("type");
    }

    /** The price with its currency, e.g. "$4.99". */
    @NonNull
    public String getPrice() {
        return parsedJson.optString("price");
    }

    /** The price in millionths of the currency unit: 4990000 for $4.99. */
    public long getPriceAmountMicros() {
        return parsedJson.optLong("price_amount_micros");
    }

    @NonNull
    public String getPriceCurrencyCode() {
        return parsedJson.optString("price_currency_code");
    }

    /** The price before any store discount; the price itself when there is none. */
    @NonNull
    public String getOriginalPrice() {
        return parsedJson.has("original_price") ? parsedJson.optString("original_price") : getPrice();
    }

    public long getOriginalPriceAmountMicros() {
        return parsedJson.has("original_price_micros") ? parsedJson.optLong("original_price_micros") : getPriceAmountMicros();
    }

    @NonNull
    public String getTitle() {
        return parsedJson.optString("title");
    }

    @NonNull
    public String getDescription() {
        return parsedJson.optString("description");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SkuDetails && originalJson.equals(((SkuDetails) o).originalJson);
    }

    @Override
    public int hashCode() {
        return originalJson.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}
