package unnamed;

/**
 * The app's analytics, another name of {@link AnalyticsManager}.
 */
public final class ClickTracker {
    private static final ClickTracker INSTANCE = new ClickTracker();

    public static ClickTracker getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String eventName) {
        AnalyticsManager.getInstance().sendEvent(eventName);
    }
}
