/*
 * Stand-in for the app's Firebase Remote Config wrapper (firebase-config is not served): the app
 * runs on its local defaults, so a fetch has nothing to activate and completes at once.
 */
package com.quatelor.live.data.source;

import android.os.Handler;
import android.os.Looper;

public class FirebaseConfig {
    private static final FirebaseConfig INSTANCE = new FirebaseConfig();

    public static FirebaseConfig getInstance() {
        return INSTANCE;
    }

    /** Runs onComplete (may be null) on the main thread once the fetch is done. */
    public void fetchAndActivate(Runnable onComplete) {
        if (onComplete != null) {
            new Handler(Looper.getMainLooper()).post(onComplete);
        }
    }
}
