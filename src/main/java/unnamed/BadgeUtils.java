package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The unread count on the launcher icon, which launchers take from the app's notifications.
 */
public final class BadgeUtils {

    private BadgeUtils() {
    }

    /** Clears the count: the app's message notifications go. */
    public static void removeCount(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
