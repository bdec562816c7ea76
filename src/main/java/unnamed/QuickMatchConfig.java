/*
 * Holds one shared instance, and each of its four setters writes its value straight to
 * UserPreferences.get(), so nothing is kept here and reads go through UserPreferences.
 */
package unnamed;

/**
 * The quick match's local flags; another name of {@link UserPreferences}.
 */
public final class QuickMatchConfig {
    /**
     * Built when the class loads; since the class has no fields, the instance only routes calls.
     */
    private static final QuickMatchConfig INSTANCE = new QuickMatchConfig();

    public static QuickMatchConfig get() {
        return INSTANCE;
    }

    public void setNeedGanderGuide(int need) {
        UserPreferences.get().setNeedGanderGuide(need);
    }

    public void setGenderBothMaleCount(int count) {
        UserPreferences.get().setGenderBothMaleCount(count);
    }

    public void setRewardBothCount(int count) {
        UserPreferences.get().setRewardBothCount(count);
    }

    public void setShowRewardAd(boolean show) {
        UserPreferences.get().setShowRewardAd(show);
    }
}
