/*
 * Stand-in for the ad SDK's entry point (no ad SDK is served): initialising takes no network; once
 * done it sends the app the broadcast "com.common.ads.SDK_INIT", as the SDK does.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class AdSdk {
    public static final String ACTION_SDK_INIT = "com.common.ads.SDK_INIT";

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private AdSdk() {
    }

    public static void initSDK(Context context, String sdkKey, String appId, String versionName, int versionCode,
                               boolean debug, Application application) {
        if (initialized || initializing) {
            return;
        }
        initializing = true;
        AdLogger.d("init " + appId + " " + versionName + " (" + versionCode + ")");
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            initializing = false;
            application.sendBroadcast(new Intent(ACTION_SDK_INIT).setPackage(application.getPackageName()));
        });
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }
}
