/*
 * Keeps a running count and the last-shown time for the profile scene's ads and for the VIP
 * scene's ads, in the private preferences file "ad_show_tracker"; each count and each time is
 * written by its own call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.architecture.base.BaseApplication;

/**
 * Counts the interstitial ads shown on the profile and VIP scenes, and when each was last shown.
 */
public class AdShowTracker {
    private static final AdShowTracker INSTANCE = new AdShowTracker();

    /**
     * This is opened once, when the singleton is created, so BaseApplication must already exist
     * when get() is first called.
     */
    private final SharedPreferences prefs = BaseApplication.getInstance().getSharedPreferences("ad_show_tracker", Context.MODE_PRIVATE);

    public static AdShowTracker get() {
        return INSTANCE;
    }

    public void addProfileAdShowCount() {
        // A missing count reads as 0. apply() updates the in-memory preferences at once and writes
        // the file in the background.
        prefs.edit().putInt("profile_count", prefs.getInt("profile_count", 0) + 1).apply();
    }

    public void updateProfileAdShowTime() {
        prefs.edit().putLong("profile_time", TimeManager.get().getRealTime()).apply();
    }

    public void addVipAdShowCount() {
        prefs.edit().putInt("vip_count", prefs.getInt("vip_count", 0) + 1).apply();
    }

    public void updateVipAdShowTime() {
        prefs.edit().putLong("vip_time", TimeManager.get().getRealTime()).apply();
    }
}
