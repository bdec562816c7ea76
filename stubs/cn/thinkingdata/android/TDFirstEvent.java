/*
 * Stand-in for the ThinkingData SDK's first-time event (cn.thinkingdata.android.TDFirstEvent, not
 * served): an event name and properties, plus the id the "first" check is made on.
 */
package cn.thinkingdata.android;

import org.json.JSONObject;

public class TDFirstEvent {
    private final String eventName;
    private final JSONObject properties;
    private String firstCheckId;

    public TDFirstEvent(String eventName, JSONObject properties) {
        this.eventName = eventName;
        this.properties = properties;
    }

    public void setFirstCheckId(String firstCheckId) {
        this.firstCheckId = firstCheckId;
    }

    public String getEventName() {
        return eventName;
    }

    public JSONObject getProperties() {
        return properties;
    }

    public String getFirstCheckId() {
        return firstCheckId;
    }
}
