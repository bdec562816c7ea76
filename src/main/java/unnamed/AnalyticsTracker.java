/*
 * Forwards plain events and events about one user to the AnalyticsManager singleton, which sends
 * them on to EventTracker, with the user id as "to_uid".
 */
package unnamed;

/**
 * The app's analytics, another name of {@link AnalyticsManager}.
 */
public final class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String eventName) {
        AnalyticsManager.getInstance().sendEvent(eventName);
    }

    public void sendEvent(String eventName, long uid) {
        AnalyticsManager.getInstance().sendEvent(eventName, uid);
    }
}
