package unnamed;

import com.android.im.model.message.CmdType;

/**
 * Gets the IM commands (balance shortage, typing, ...), on the main thread. Subclasses override
 * what they use. Registered with IMHandlerManager.addCommandHandler.
 */
public abstract class ACommandHandler {
    /** A command without a conversation; message is its data (a JsonObject) or null. */
    public void onSimpleCommand(CmdType type, Object message) {
    }

    /** A command of the user fromUid (typing, read). */
    public void onUserCommand(CmdType type, long fromUid) {
    }
}
