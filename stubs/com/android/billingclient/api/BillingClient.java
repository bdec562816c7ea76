/*
 * Stand-in for BillingClient of the Google Play Billing Library (com.android.billingclient:billing
 * up to 7.x, not served). It talks to the stand-in store (PlayStore): the products are those the
 * app's backend sells, and a purchase flow ends without a purchase (USER_CANCELED) unless a test
 * approved it with PlayStore.approveNextPurchase(). Listeners are called on the main thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.json.JSONException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's connection to the store: product details, purchase flows, owned purchases. */
public class BillingClient {

    /** Response codes of billing calls. */
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /** Kinds of products: bought once (and consumed), or subscribed to. */
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "billing-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.purchasesUpdatedListener = listener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder(context);
    }

    /** Connects to the store; the listener hears the result on the main thread. */
    public void startConnection(@NonNull BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /** Asks the store for the details of products of one type. */
    public void querySkuDetailsAsync(@NonNull SkuDetailsParams params, @NonNull SkuDetailsResponseListener listener) {
        if (!ready) {
            listener.onSkuDetailsResponse(disconnected(), null);
            return;
        }
        WORKER.execute(() -> {
            BillingResult result;
            List<SkuDetails> details = null;
            try {
                details = PlayStore.skuDetails(context, params.getSkusList(), params.getSkuType());
                result = BillingResult.of(BillingResponseCode.OK, "");
            } catch (IOException e) {
                result = BillingResult.of(BillingResponseCode.SERVICE_UNAVAILABLE, String.valueOf(e));
            } catch (JSONException e) {
                result = BillingResult.of(BillingResponseCode.ERROR, String.valueOf(e));
            }
            BillingResult answer = result;
            List<SkuDetails> list = details;
            mainHandler.post(() -> listener.onSkuDetailsResponse(answer, list));
        });
    }

    /**
     * Starts the purchase flow of the product; it ends in the PurchasesUpdatedListener given to the
     * builder.
     */
    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        String packageName = activity.getPackageName();
        mainHandler.post(() -> {
            PlayStore.PurchaseOutcome outcome = PlayStore.purchase(packageName, params, System.currentTimeMillis());
            purchasesUpdatedListener.onPurchasesUpdated(outcome.result,
                    outcome.purchase != null ? Collections.singletonList(outcome.purchase) : null);
        });
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    /** The purchases of the type that the user owns. */
    public void queryPurchasesAsync(@NonNull String skuType, @NonNull PurchasesResponseListener listener) {
        if (!ready) {
            listener.onQueryPurchasesResponse(disconnected(), Collections.emptyList());
            return;
        }
        mainHandler.post(() -> {
            try {
                listener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""),
                        PlayStore.owned(skuType, System.currentTimeMillis()));
            } catch (JSONException e) {
                listener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.ERROR, String.valueOf(e)),
                        Collections.emptyList());
            }
        });
    }

    /** Consumes an in-app purchase, so that its product can be bought again. */
    public void consumeAsync(@NonNull ConsumeParams params, @NonNull ConsumeResponseListener listener) {
        if (!ready) {
            listener.onConsumeResponse(disconnected(), params.getPurchaseToken());
            return;
        }
        mainHandler.post(() -> listener.onConsumeResponse(
                BillingResult.of(PlayStore.consume(params.getPurchaseToken()), ""), params.getPurchaseToken()));
    }

    /** Acknowledges a purchase; one not acknowledged within three days is refunded by the store. */
    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params, @NonNull AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            listener.onAcknowledgePurchaseResponse(disconnected());
            return;
        }
        mainHandler.post(() -> {
            int code;
            try {
                code = PlayStore.acknowledge(params.getPurchaseToken());
            } catch (JSONException e) {
                code = BillingResponseCode.ERROR;
            }
            listener.onAcknowledgePurchaseResponse(BillingResult.of(code, ""));
        });
    }

    private static BillingResult disconnected() {
        return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases() {
            return this;
        }

        @NonNull
        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }
}
