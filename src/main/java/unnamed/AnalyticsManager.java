package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The app's analytics under the names the pages use (AnalyticsTracker, ClickTracker,
 * StatisticsManager, EventReporter, FriendEventTracker forward here): each event goes to
 * {@link EventTracker}, a user id as "to_uid" and string maps as plain properties.
 */
public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String eventName) {
        EventTracker.getInstance().sendEvent(eventName);
    }

    /** An event about another user. */
    public void sendEvent(String eventName, long uid) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("to_uid", uid);
        } catch (JSONException e) {
            LogUtils.e(EventTracker.TAG, e);
        }
        EventTracker.getInstance().sendEvent(eventName, properties);
    }

    public void sendEvent(String eventName, Map<String, String> properties) {
        JSONObject json = new JSONObject();
        if (properties != null) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                try {
                    json.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    LogUtils.e(EventTracker.TAG, e);
                }
            }
        }
        EventTracker.getInstance().sendEvent(eventName, json);
    }
}
