/*
 * Stand-in for SafeDK's Logger (com.safedk.android.utils, part of an ad SDK's instrumentation, not
 * served): the app's startActivity wrappers log through it; here it writes to the log.
 */
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "SafeDK";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
