package unnamed;

import android.util.Log;

import cn.thinkingdata.android.TDFirstEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The app's analytics. No analytics SDK is present, so each event is kept in memory (see
 * getEvents()) and written to the log. An event carries the super properties, then the dynamic
 * super properties, then its own properties; a later one wins on the same key.
 */
public class EventTracker {
    public static final String TAG = "EventTracker";

    private static final EventTracker INSTANCE = new EventTracker();

    private final List<TrackedEvent> events = new ArrayList<>();
    private final JSONObject superProperties = new JSONObject();
    private volatile DynamicSuperPropertiesTracker dynamicTracker;

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    /** Gives properties computed at the moment each event is sent; may return null. */
    public interface DynamicSuperPropertiesTracker {
        JSONObject getDynamicSuperProperties();
    }

    /** One sent event. firstCheckId is set for a first-time event, else null. */
    public static final class TrackedEvent {
        public final String name;
        public final JSONObject properties;
        public final String firstCheckId;

        TrackedEvent(String name, JSONObject properties, String firstCheckId) {
            this.name = name;
            this.properties = properties;
            this.firstCheckId = firstCheckId;
        }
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

    /** The events sent so far, oldest first. */
    public synchronized List<TrackedEvent> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized void clearEvents() {
        events.clear();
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
        synchronized (this) {
            events.add(new TrackedEvent(eventName, all, firstCheckId));
        }
        Log.i(TAG, eventName + " " + all);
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
