package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.architecture.base.BaseApplication;

/**
 * The random match's ad state: whether a rewarded video is on offer (kept by
 * {@link UserPreferences}), and how many match ads were shown and when the last one was, in the
 * same preferences file.
 */
public final class AdStatusManager {
    private static final String RANDOM_MATCH_AD_SHOW_COUNT = "random_match_ad_show_count";
    private static final String RANDOM_MATCH_AD_SHOW_TIME = "random_match_ad_show_time";
    private static final AdStatusManager INSTANCE = new AdStatusManager();

    public static AdStatusManager get() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("quick_match_config", Context.MODE_PRIVATE);
    }

    public void setShowRewardAd(boolean show) {
        UserPreferences.get().setShowRewardAd(show);
    }

    public void addRandomMatchAdShowCount() {
        prefs().edit().putInt(RANDOM_MATCH_AD_SHOW_COUNT, prefs().getInt(RANDOM_MATCH_AD_SHOW_COUNT, 0) + 1).apply();
    }

    public void updateRandomMatchAdShowTime() {
        prefs().edit().putLong(RANDOM_MATCH_AD_SHOW_TIME, TimeFormatter.getAppCurrentTime()).apply();
    }
}
