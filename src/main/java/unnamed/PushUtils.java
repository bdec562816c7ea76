package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

/**
 * Push payloads: a notification that opens the app puts its channel and content into the launch
 * intent's extras.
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
}
