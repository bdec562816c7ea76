package unnamed;

import com.module.common.analytics.tga.VideoCallExposureParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Analytics properties of a video call event: the peer, the caller's diamonds, where the call came
 * from, its price and room, plus the exposure params of the card or list it was opened from. A null
 * value leaves its key out.
 */
public class MatchEventJson extends JSONObject {

    public MatchEventJson(String toUid, String toUserType, int diamond, String from, String profileFrom,
                          int callPrice, int priceType, String roomId, VideoCallExposureParams exposureParams) {
        if (exposureParams != null) {
            for (Map.Entry<String, Object> entry : exposureParams.entrySet()) {
                putValue(entry.getKey(), entry.getValue());
            }
        }
        putValue("to_uid", toUid);
        putValue("to_userType", toUserType);
        putValue("diamond", diamond);
        putValue("from", from);
        putValue("profile_from", profileFrom);
        putValue("call_price", callPrice);
        putValue("price_type", String.valueOf(priceType));
        putValue("room_id", roomId);
    }

    private void putValue(String key, Object value) {
        try {
            put(key, value);
        } catch (JSONException e) {
            LogUtils.e(EventTracker.TAG, e);
        }
    }
}
