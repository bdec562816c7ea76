package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.architecture.base.BaseApplication;

/**
 * The quick match's local flags (QuickMatchConfig and GuideConfig are other names of it): whether
 * the gender guide is due (1) or not (0), the matches counted toward the gender guide and toward
 * the rewarded-video offer, and whether a rewarded video is on offer. The app's local store has no
 * such values, so they are kept in their own preferences file.
 */
public class UserPreferences {
    private static final String NEED_GENDER_GUIDE = "need_gender_guide";
    private static final String GENDER_BOTH_MALE_COUNT = "gender_both_male_count";
    private static final String REWARD_BOTH_COUNT = "reward_both_count";
    private static final String SHOW_REWARD_AD = "show_reward_ad";

    private static volatile UserPreferences instance;

    private final SharedPreferences prefs;

    private UserPreferences() {
        prefs = BaseApplication.getInstance().getSharedPreferences("quick_match_config", Context.MODE_PRIVATE);
    }

    public static UserPreferences get() {
        if (instance == null) {
            synchronized (UserPreferences.class) {
                if (instance == null) {
                    instance = new UserPreferences();
                }
            }
        }
        return instance;
    }

    public int getNeedGenderGuide() {
        return prefs.getInt(NEED_GENDER_GUIDE, 0);
    }

    public void setNeedGanderGuide(int need) {
        prefs.edit().putInt(NEED_GENDER_GUIDE, need).apply();
    }

    public int getGenderBothMaleCount() {
        return prefs.getInt(GENDER_BOTH_MALE_COUNT, 0);
    }

    public void setGenderBothMaleCount(int count) {
        prefs.edit().putInt(GENDER_BOTH_MALE_COUNT, count).apply();
    }

    public int getRewardBothCount() {
        return prefs.getInt(REWARD_BOTH_COUNT, 0);
    }

    public void setRewardBothCount(int count) {
        prefs.edit().putInt(REWARD_BOTH_COUNT, count).apply();
    }

    public boolean isShowRewardAd() {
        return prefs.getBoolean(SHOW_REWARD_AD, false);
    }

    public void setShowRewardAd(boolean show) {
        prefs.edit().putBoolean(SHOW_REWARD_AD, show).apply();
    }
}
