package unnamed;

import com.android.im.IMClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports chat events (e.g. the answer to a question card) to the IM hub, which acts on them: the
 * other side's script goes on with the next message.
 */
public class ChatEventReporter {
    private static final ChatEventReporter INSTANCE = new ChatEventReporter();

    public static ChatEventReporter getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String event, long convId, HashMap<String, String> params) {
        if (IMClient.get().isSignedIn()) {
            IMClient.get().report(event, convId, params == null ? new HashMap<String, String>() : params);
        }
    }

    /** The same for an event without parameters. */
    public void sendEvent(String event, long convId) {
        sendEvent(event, convId, new HashMap<>());
    }

    static Map<String, String> toUid(long uid) {
        Map<String, String> params = new HashMap<>();
        params.put("to_uid", String.valueOf(uid));
        return params;
    }
}
