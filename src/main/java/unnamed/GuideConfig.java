package unnamed;

/**
 * The quick match's gender-guide flags; another name of {@link UserPreferences}.
 */
public final class GuideConfig {
    private static final GuideConfig INSTANCE = new GuideConfig();

    public static GuideConfig get() {
        return INSTANCE;
    }

    public void setNeedGanderGuide(int need) {
        UserPreferences.get().setNeedGanderGuide(need);
    }

    public void setGenderBothMaleCount(int count) {
        UserPreferences.get().setGenderBothMaleCount(count);
    }
}
