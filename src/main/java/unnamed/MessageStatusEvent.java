package unnamed;

import com.android.im.model.message.ChatStatus;

/**
 * A message's new status, for the chat list. progress: whether the list should redraw the
 * message's row (false when the caller already updated the row's views itself).
 */
public class MessageStatusEvent {
    public final String msgId;
    public final ChatStatus status;
    public final boolean progress;

    public MessageStatusEvent(String msgId, ChatStatus status, boolean progress) {
        this.msgId = msgId;
        this.status = status;
        this.progress = progress;
    }
}
