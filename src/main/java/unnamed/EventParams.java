package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The common properties of match and call events: the gender (the match filter's position, or the
 * peer's gender), the user's diamonds and the count of random matches so far. Events add their
 * own properties with put.
 */
public class EventParams extends JSONObject {

    public EventParams(String gender, int diamond, int matchIndex) {
        try {
            put("gender", gender);
            put("diamond", diamond);
            put("match_index", matchIndex);
        } catch (JSONException e) {
            LogUtils.e(EventTracker.TAG, e);
        }
    }
}
