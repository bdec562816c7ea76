package unnamed;

import java.util.HashMap;

/**
 * Reports events of the conversation list (e.g. a conversation opened) to the IM hub.
 */
public class ImEventReporter {
    private static final ImEventReporter INSTANCE = new ImEventReporter();

    public static ImEventReporter getInstance() {
        return INSTANCE;
    }

    /** The event about the conversation with toUid. */
    public void sendEvent(String event, long toUid) {
        ChatEventReporter.getInstance().sendEvent(event, toUid, new HashMap<>(ChatEventReporter.toUid(toUid)));
    }
}
