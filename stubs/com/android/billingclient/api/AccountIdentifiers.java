/*
 * Stand-in for AccountIdentifiers of the Google Play Billing Library (not served).
 */
package com.android.billingclient.api;

import androidx.annotation.Nullable;

/** The app's account and profile ids a purchase was made with (see BillingFlowParams). */
public final class AccountIdentifiers {
    private final String obfuscatedAccountId;
    private final String obfuscatedProfileId;

    AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    @Nullable
    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    @Nullable
    public String getObfuscatedProfileId() {
        return obfuscatedProfileId;
    }
}
