/*
 * Stand-in for ConsumeResponseListener of the Google Play Billing Library (not served).
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** Hears how consuming a purchase ended. */
public interface ConsumeResponseListener {
    void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken);
}
