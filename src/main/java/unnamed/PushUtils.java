package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.app.NotificationManagerCompat;

/**
 * Push payloads (a notification that opens the app puts its channel and content into the launch
 * intent's extras) and the system's notification setting of the app.
 */
public final class PushUtils {
    public static final String KEY_CHANNEL = "push_channel";
    public static final String KEY_CONTENT = "push_content";

    private PushUtils() {
    }

    /** (channel, content) of the push that launched the app, or null when it came from no push. */
    public static Pair<String, String> parsePushContent(Intent intent) {
        if (intent == null) {
            return null;
        }
        String content = intent.getStringExtra(KEY_CONTENT);
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return new Pair<>(intent.getStringExtra(KEY_CHANNEL), content);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system page where the user turns the app's notifications on. */
    public static void openPush(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }
}
