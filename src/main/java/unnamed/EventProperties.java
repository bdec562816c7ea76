package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics properties of a profile action: where the profile was opened from and the relation
 * to its user; the caller adds the rest.
 */
public class EventProperties extends JSONObject {

    public EventProperties(String from, String relation) throws JSONException {
        put("from", from);
        put("relation", relation);
    }
}
