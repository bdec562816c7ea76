package unnamed;

import android.app.Activity;

import com.android.im.model.notify.SingleNotifyInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics of the push offer popups: shown, closed and clicked, with the popup type, the page it
 * showed over and the push's notify id when a push opened it. Sent through {@link EventTracker}.
 */
public final class PushEventTracker {

    private PushEventTracker() {
    }

    /** The simple class name of the screen on top, or "" when none is. */
    public static String getPushPageName() {
        Activity top = TopActivityHolder.getInstance().getTopActivity();
        return top != null ? top.getClass().getSimpleName() : "";
    }

    public static void pushDialogShowEvent(String type, SingleNotifyInfo notifyInfo, String page, String pageNode) {
        send("push_dialog_show", base(notifyInfo, type, page, pageNode));
    }

    /** closeType "1" closed by itself (time up), "2" by the user. */
    public static void pushDialogCloseEvent(SingleNotifyInfo notifyInfo, String type, long duration, String closeType,
            String page, String pageNode) {
        JSONObject properties = base(notifyInfo, type, page, pageNode);
        put(properties, "duration", duration);
        put(properties, "close_type", closeType);
        send("push_dialog_close", properties);
    }

    public static void pushDialogClickEvent(SingleNotifyInfo notifyInfo, String type, String button, long duration,
            int status, String page, String pageNode) {
        JSONObject properties = base(notifyInfo, type, page, pageNode);
        put(properties, "button", button);
        put(properties, "duration", duration);
        put(properties, "status", status);
        send("push_dialog_click", properties);
    }

    private static JSONObject base(SingleNotifyInfo notifyInfo, String type, String page, String pageNode) {
        JSONObject properties = new JSONObject();
        put(properties, "type", type);
        put(properties, "page", page);
        put(properties, "page_node", pageNode);
        if (notifyInfo != null) {
            put(properties, "notify_id", String.valueOf(notifyInfo.notifyId));
        }
        return properties;
    }

    private static void put(JSONObject properties, String key, Object value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            LogUtils.e(EventTracker.TAG, e);
        }
    }

    private static void send(String eventName, JSONObject properties) {
        EventTracker.getInstance().sendEvent(eventName, properties);
    }
}
