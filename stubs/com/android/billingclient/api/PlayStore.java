/*
 * Part of the stand-in for the Google Play Billing Library (not served): the store that the
 * stand-in's BillingClient talks to. Its catalog is what the app's backend sells (GET
 * {api_base_url}V1/shop/products); its purchases live in this process. Like a user who closes the
 * payment sheet, it ends every purchase flow without a purchase (USER_CANCELED). Only tests make a
 * purchase go through, with approveNextPurchase().
 */
package com.android.billingclient.api;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The store behind the billing stand-in. Thread-safe: catalog reads run on a worker thread.
 */
public final class PlayStore {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** Purchases the user owns, by token: unconsumed in-app products and running subscriptions. */
    private static final Map<String, Owned> owned = new LinkedHashMap<>();
    private static boolean approveNext;
    private static int orderCount;

    private static final class Owned {
        final String sku;
        final String type;
        final long expiresAt;
        JSONObject json;

        Owned(String sku, String type, long expiresAt, JSONObject json) {
            this.sku = sku;
            this.type = type;
            this.expiresAt = expiresAt;
            this.json = json;
        }
    }

    private PlayStore() {
    }

    /**
     * Test hook: the next purchase flow ends with the purchase made (as if the user paid) instead
     * of USER_CANCELED. It holds for one flow only. App code, start settings and configs never call
     * this.
     */
    @VisibleForTesting
    public static synchronized void approveNextPurchase() {
        approveNext = true;
    }

    /** Test hook: forgets every purchase and a pending approval, as for a new device. */
    @VisibleForTesting
    public static synchronized void reset() {
        owned.clear();
        approveNext = false;
    }

    /**
     * The store's details of the asked products of the type, from the backend's catalog; products
     * the backend does not sell, or of the other type, are left out. Blocking (network).
     */
    static List<SkuDetails> skuDetails(Context context, List<String> skus, String skuType) throws IOException, JSONException {
        List<SkuDetails> result = new ArrayList<>();
        JSONArray products = catalog(context);
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            String sku = product.optString("productId");
            if (skus.contains(sku) && skuType.equals(typeOf(product))) {
                result.add(new SkuDetails(detailsJson(product).toString()));
            }
        }
        return result;
    }

    /**
     * Ends a purchase flow for the product: USER_CANCELED, unless a test approved it; then the
     * purchase is made and owned. ITEM_ALREADY_OWNED for a product owned and not yet consumed.
     */
    static synchronized PurchaseOutcome purchase(String packageName, BillingFlowParams params, long now) {
        SkuDetails details = params.getSkuDetails();
        expire(now);
        for (Owned o : owned.values()) {
            if (o.sku.equals(details.getSku())) {
                return new PurchaseOutcome(BillingResult.of(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
                        "Item is already owned."), null);
            }
        }
        if (!approveNext) {
            return new PurchaseOutcome(BillingResult.of(BillingClient.BillingResponseCode.USER_CANCELED,
                    "User canceled."), null);
        }
        approveNext = false;
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", String.format(Locale.US, "GPA.3300-%04d-%04d", now % 10000, ++orderCount));
            json.put("packageName", packageName);
            json.put("productId", details.getSku());
            json.put("purchaseTime", now);
            json.put("purchaseState", 0);
            json.put("purchaseToken", "stand-in." + UUID.randomUUID());
            json.put("quantity", 1);
            json.put("acknowledged", false);
            json.put("autoRenewing", BillingClient.SkuType.SUBS.equals(details.getType()));
            if (params.getObfuscatedAccountId() != null) {
                json.put("obfuscatedAccountId", params.getObfuscatedAccountId());
            }
            if (params.getObfuscatedProfileId() != null) {
                json.put("obfuscatedProfileId", params.getObfuscatedProfileId());
            }
            long expiresAt = BillingClient.SkuType.SUBS.equals(details.getType())
                    ? now + new JSONObject(details.getOriginalJson()).optLong("subscriptionDays") * DAY_MS : Long.MAX_VALUE;
            owned.put(json.getString("purchaseToken"), new Owned(details.getSku(), details.getType(), expiresAt, json));
            return new PurchaseOutcome(BillingResult.of(BillingClient.BillingResponseCode.OK, ""),
                    new Purchase(json.toString(), "stand-in-signature"));
        } catch (JSONException e) {
            return new PurchaseOutcome(BillingResult.of(BillingClient.BillingResponseCode.ERROR, e.toString()), null);
        }
    }

    /** The owned purchases of the type. */
    static synchronized List<Purchase> owned(String skuType, long now) throws JSONException {
        expire(now);
        List<Purchase> result = new ArrayList<>();
        for (Owned o : owned.values()) {
            if (o.type.equals(skuType)) {
                result.add(new Purchase(o.json.toString(), "stand-in-signature"));
            }
        }
        return result;
    }

    /** Consumes an owned in-app purchase, so its product can be bought again. */
    static synchronized int consume(String token) {
        Owned o = owned.get(token);
        if (o == null || !BillingClient.SkuType.INAPP.equals(o.type)) {
            return BillingClient.BillingResponseCode.ITEM_NOT_OWNED;
        }
        owned.remove(token);
        return BillingClient.BillingResponseCode.OK;
    }

    static synchronized int acknowledge(String token) throws JSONException {
        Owned o = owned.get(token);
        if (o == null) {
            return BillingClient.BillingResponseCode.ITEM_NOT_OWNED;
        }
        o.json = new JSONObject(o.json.toString()).put("acknowledged", true);
        return BillingClient.BillingResponseCode.OK;
    }

    // Subscriptions end after their period.
    private static void expire(long now) {
        owned.values().removeIf(o -> o.expiresAt <= now);
    }

    /** Result of a purchase flow: the code and, when paid, the purchase. */
    static final class PurchaseOutcome {
        final BillingResult result;
        final Purchase purchase;

        PurchaseOutcome(BillingResult result, Purchase purchase) {
            this.result = result;
            this.purchase = purchase;
        }
    }

    // VIP products (type 2) are subscriptions, every other product is bought once and consumed.
    private static String typeOf(JSONObject product) {
        return product.optInt("type") == 2 ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP;
    }

    // The store's JSON of a product, in the fields SkuDetails reads.
    private static JSONObject detailsJson(JSONObject product) throws JSONException {
        Currency currency = Currency.getInstance(product.optString("currency", "USD"));
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(currency);
        double price = product.optDouble("price");
        JSONObject json = new JSONObject();
        json.put("productId", product.getString("productId"));
        json.put("type", typeOf(product));
        json.put("price", format.format(price));
        json.put("price_amount_micros", Math.round(price * 1_000_000));
        json.put("price_currency_code", currency.getCurrencyCode());
        double original = product.optDouble("originalPrice", 0);
        if (original > price) {
            json.put("original_price", format.format(original));
            json.put("original_price_micros", Math.round(original * 1_000_000));
        }
        json.put("title", product.optString("title", product.getString("productId")));
        json.put("description", product.optString("description", ""));
        if (product.has("days")) {
            json.put("subscriptionDays", product.getInt("days"));
        }
        return json;
    }

    // Every product the backend sells.
    private static JSONArray catalog(Context context) throws IOException, JSONException {
        int id = context.getResources().getIdentifier("api_base_url", "string", context.getPackageName());
        URL url = new URL(context.getString(id) + "V1/shop/products");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject reply = new JSONObject(out.toString("UTF-8"));
            if (reply.optInt("code", -1) != 0) {
                throw new IOException("Catalog answered " + reply.optInt("code") + " " + reply.optString("msg"));
            }
            JSONObject data = reply.optJSONObject("data");
            JSONArray result = data != null ? data.optJSONArray("result") : null;
            return result != null ? result : new JSONArray();
        } finally {
            connection.disconnect();
        }
    }
}
