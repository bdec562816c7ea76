package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatelor.live.app.VideoChatApp;

import java.util.HashSet;
import java.util.Set;

/**
 * The users each account has reported, kept across restarts, so lists can leave them out.
 */
public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    private SharedPreferences preferences;

    public static ReportManager get() {
        return INSTANCE;
    }

    /** Whether the account me has reported the user uid. */
    public synchronized boolean isUserReported(long me, long uid) {
        return prefs().getStringSet(key(me), new HashSet<>()).contains(String.valueOf(uid));
    }

    public synchronized void addReportedUser(long me, long uid) {
        Set<String> reported = new HashSet<>(prefs().getStringSet(key(me), new HashSet<>()));
        reported.add(String.valueOf(uid));
        prefs().edit().putStringSet(key(me), reported).apply();
    }

    private static String key(long me) {
        return "reported_" + me;
    }

    private SharedPreferences prefs() {
        if (preferences == null) {
            preferences = VideoChatApp.get().getSharedPreferences("report_manager", Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
