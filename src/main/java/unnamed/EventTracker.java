package unnamed;

import android.util.Log;

import cn.thinkingdata.android.TDFirstEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * The app's analytics. No analytics SDK is present, so each event is written to the log. An event carries the super properties, then the dynamic
 * super properties, then its own properties; a later one wins on the same key.
 */
public class EventTracker {
    public static final String TAG = "EventTracker";

    private static final EventTracker INSTANCE = new EventTracker();

    private final JSONObject superProperties = new JSONObject();
    private volatile DynamicSuperPropertiesTracker dynamicTracker;
    private Map<?, ?> sentAttribution;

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

    /** Events sent from now on carry the account id. */
    public synchronized void login(String accountId) {
        try {
            superProperties.put("account_id", accountId);
        } catch (JSONException e) {
            Log.e(TAG, "login", e);
        }
    }

    /** Sets properties of the user (not of an event). */
    public void userSet(JSONObject properties) {
        Log.i(TAG, "user_set " + properties);
    }

    /**
     * Sets the install attribution's media source and campaign as user properties, once for each
     * attribution seen.
     */
    public synchronized void checkSendAfProperty(Map<?, ?> attribution) {
        if (attribution == null || attribution.equals(sentAttribution)) {
            return;
        }
        sentAttribution = attribution;
        JSONObject properties = new JSONObject();
        try {
            properties.put("media_source", String.valueOf(attribution.get("media_source")));
            properties.put("campaign", String.valueOf(attribution.get("campaign")));
        } catch (JSONException e) {
            Log.e(TAG, "attribution", e);
        }
        userSet(properties);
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
