package unnamed;

import com.android.im.model.message.ChatStatus;
import com.android.im.model.newmsg.IMMessage;

import java.util.List;

/**
 * Gets the chat messages of every conversation as they come in or are sent (on the main thread),
 * and the status changes of messages. Registered with IMHandlerManager.addMessageHandler.
 */
public interface MessageHandler {
    /** New messages, received or sent by this user, oldest first. */
    void onMessagesReceived(List<IMMessage> messages);

    /**
     * The message's status changed (sent, failed, read). refresh: whether a shown row of the
     * message should be redrawn.
     */
    void onMessageStatusChanged(String msgId, ChatStatus status, boolean refresh);
}
