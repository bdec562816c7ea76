package unnamed;

import java.util.Map;

/**
 * The app's analytics, another name of {@link AnalyticsManager}.
 */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String eventName, Map<String, String> properties) {
        AnalyticsManager.getInstance().sendEvent(eventName, properties);
    }
}
