package unnamed;

import android.util.Log;

import cn.thinkingdata.android.TDFirstEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The app's analytics. No analytics SDK is present, so each event is written to the log. An event carries the super properties, then the dynamic
 * super properties, then its own properties; a later one wins on the same key.
 */
public class EventTracker {
    public static final String TAG = "EventTracker";

    private static final EventTracker INSTANCE = new EventTracker();

    private final JSONObject superProperties = new JSONObject();
    private volatile DynamicSuperPropertiesTracker dynamicTracker;

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    /** Gives properties computed at the moment each event is sent; may return null. */
    public interface DynamicSuperPropertiesTracker {
        JSONObject getDynamicSuperProperties();
    }

    public void sendEvent(String eventName) {
        track(eventName, null, null);
    }

    public void sendEvent(String eventName, JSONObject properties) {
        track(eventName, properties, null);
    }

    /** A first-time event; the first-check id travels with it. */
    public void sendEvent(TDFirstEvent event) {
        track(event.getEventName(), event.getProperties(), event.getFirstCheckId());
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public void setDynamicSuperPropertiesTracker(DynamicSuperPropertiesTracker tracker) {
        dynamicTracker = tracker;
    }

    private void track(String eventName, JSONObject properties, String firstCheckId) {
        JSONObject all = new JSONObject();
        synchronized (this) {
            merge(all, superProperties);
        }
        DynamicSuperPropertiesTracker tracker = dynamicTracker;
        if (tracker != null) {
            merge(all, tracker.getDynamicSuperProperties());
        }
        merge(all, properties);
        Log.i(TAG, eventName + (firstCheckId != null ? " first:" + firstCheckId + " " : " ") + all);
    }

    private static void merge(JSONObject target, JSONObject source) {
        if (source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException e) {
                Log.e(TAG, "merge " + key, e);
            }
        }
    }
}
