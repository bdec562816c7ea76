package unnamed;

import java.util.HashMap;

/**
 * Reports events of the chat screen (e.g. a friend request sent from a conversation) to the IM
 * hub.
 */
public class EventSender {
    private static final EventSender INSTANCE = new EventSender();

    public static EventSender getInstance() {
        return INSTANCE;
    }

    /** The event about the user uid. */
    public void sendEvent(String event, long uid) {
        ChatEventReporter.getInstance().sendEvent(event, uid, new HashMap<>(ChatEventReporter.toUid(uid)));
    }
}
