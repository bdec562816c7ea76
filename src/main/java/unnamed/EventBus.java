package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The app's message bus. A recipient registers an Action for a token, or a Consumer for a token and
 * a message type; send and sendNoMsg run the matching registrations on the sender's thread.
 * MessageBus is the same bus under another name.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Runs the action on every sendNoMsg with this token. */
    public void register(Object recipient, Object token, Action action) {
        registrations.add(new Registration(recipient, token, null, action, null));
    }

    /** Hands every message sent with this token and of this type to the consumer. */
    public <T> void register(Object recipient, Object token, Class<T> type, Consumer<T> consumer) {
        registrations.add(new Registration(recipient, token, type, null, consumer));
    }

    @SuppressWarnings("unchecked")
    public void send(Object message, Object token) {
        for (Registration r : registrations) {
            if (r.consumer != null && r.token.equals(token) && r.type.isInstance(message)) {
                ((Consumer<Object>) r.consumer).accept(message);
            }
        }
    }

    public void sendNoMsg(Object token) {
        for (Registration r : registrations) {
            if (r.action != null && r.token.equals(token)) {
                r.action.call();
            }
        }
    }

    /** Drops every registration of the recipient. */
    public void unregister(Object recipient) {
        for (Registration r : registrations) {
            if (r.recipient == recipient) {
                registrations.remove(r);
            }
        }
    }

    private static class Registration {
        final Object recipient;
        final Object token;
        final Class<?> type;
        final Action action;
        final Consumer<?> consumer;

        Registration(Object recipient, Object token, Class<?> type, Action action, Consumer<?> consumer) {
            this.recipient = recipient;
            this.token = token;
            this.type = type;
            this.action = action;
            this.consumer = consumer;
        }
    }
}
