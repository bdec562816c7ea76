/*
 * Stand-in for BillingClientStateListener of the Google Play Billing Library (not served).
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** Hears how a {@link BillingClient#startConnection} ends, and a later loss of the connection. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(@NonNull BillingResult billingResult);

    void onBillingServiceDisconnected();
}
