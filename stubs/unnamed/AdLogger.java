/*
 * Stand-in for the ad SDK's logger (not served): writes to the log.
 */
package unnamed;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void d(String message) {
        Log.d("AdLogger", message);
    }
}
