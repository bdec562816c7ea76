/*
 * Static info and warning logging through android.util.Log under the caller's tag; nothing creates
 * instances.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log, by tag.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
