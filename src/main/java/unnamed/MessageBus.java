package unnamed;

/**
 * The app's message bus under its second name: the same instance as EventBus.getDefault(), so a
 * message sent on either reaches the recipients registered on the other.
 */
public class MessageBus {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
