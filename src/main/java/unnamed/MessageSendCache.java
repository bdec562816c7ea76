package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatelor.live.app.VideoChatApp;

import java.util.HashSet;
import java.util.Set;

/**
 * The uids this device has ever sent a chat message to (kept across starts), so first-message
 * events go out once per user.
 */
public class MessageSendCache {
    private static final String PREFS = "im_message_send";
    private static final String KEY_USERS = "users";
    private static final MessageSendCache INSTANCE = new MessageSendCache();

    public static MessageSendCache get() {
        return INSTANCE;
    }

    /** A copy of the stored uids (as strings); changes take effect through saveMessageSendUsers. */
    public Set<String> getMessageSendUsers() {
        return new HashSet<>(prefs().getStringSet(KEY_USERS, new HashSet<>()));
    }

    public void saveMessageSendUsers(Set<String> users) {
        prefs().edit().putStringSet(KEY_USERS, new HashSet<>(users)).apply();
    }

    private static SharedPreferences prefs() {
        return VideoChatApp.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
