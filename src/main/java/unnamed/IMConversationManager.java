package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatelor.live.app.VideoChatApp;

/**
 * Knows which conversation is the official team's: the hub says so at sign-in, and the uid is
 * kept for later starts.
 */
public class IMConversationManager {
    /** The official team's uid until the hub said otherwise. */
    public static final long DEFAULT_OFFICIAL_UID = 10000;
    private static final String PREFS = "im_conversation";
    private static final IMConversationManager INSTANCE = new IMConversationManager();

    public static IMConversationManager getInstance() {
        return INSTANCE;
    }

    /** The official team's conversation id (its uid). */
    public long queryOfficialConvId() {
        return prefs().getLong("official_uid", DEFAULT_OFFICIAL_UID);
    }

    void setOfficialConvId(long uid) {
        prefs().edit().putLong("official_uid", uid).apply();
    }

    private static SharedPreferences prefs() {
        return VideoChatApp.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
