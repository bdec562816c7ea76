package unnamed;

import android.os.SystemClock;

/**
 * Guards against double taps: a click within CLICK_INTERVAL ms of the last accepted one is refused.
 */
public final class ClickUtils {
    private static final long CLICK_INTERVAL = 500;
    private static long lastClickTime;

    private ClickUtils() {
    }

    public static synchronized boolean isCanClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
