/*
 * One shared instance whose sendEvent hands the event name and property map unchanged to
 * AnalyticsManager's instance; nothing is kept or filtered here.
 */
package unnamed;

import java.util.Map;

/**
 * The app's analytics, another name of {@link AnalyticsManager}.
 */
public final class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String eventName, Map<String, String> properties) {
        AnalyticsManager.getInstance().sendEvent(eventName, properties);
    }
}
