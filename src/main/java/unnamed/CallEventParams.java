package unnamed;

import org.json.JSONObject;

/**
 * Properties of a call event for analytics.
 */
public class CallEventParams extends JSONObject {
}
