/*
 * Stand-in for AcknowledgePurchaseResponseListener of the Google Play Billing Library (not served).
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** Hears how acknowledging a purchase ended. */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult);
}
