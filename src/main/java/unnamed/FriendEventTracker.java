package unnamed;

/**
 * The app's analytics for friend actions, another name of {@link AnalyticsManager}.
 */
public final class FriendEventTracker {
    private static final FriendEventTracker INSTANCE = new FriendEventTracker();

    public static FriendEventTracker getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String eventName, long uid) {
        AnalyticsManager.getInstance().sendEvent(eventName, uid);
    }
}
