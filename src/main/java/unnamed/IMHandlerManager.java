package unnamed;

import com.android.im.model.IMUser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point to the IM client. Holds the IM user the app is signed in as; null before sign-in.
 */
public class IMHandlerManager {
    private static final IMHandlerManager INSTANCE = new IMHandlerManager();

    private volatile IMUser user;
    private final List<IMDiamondMsgHandler> diamondMsgHandlers = new CopyOnWriteArrayList<>();

    public static IMHandlerManager getInstance() {
        return INSTANCE;
    }

    public IMUser getUser() {
        return user;
    }

    /** The signed-in user's uid, or 0 before sign-in. */
    public long getUserId() {
        IMUser current = user;
        return current == null ? 0 : current.getUid();
    }

    public void addIMDiamondMsgHandler(IMDiamondMsgHandler handler) {
        diamondMsgHandlers.add(handler);
    }

    public void removeIMDiamondMsgHandler(IMDiamondMsgHandler handler) {
        diamondMsgHandlers.remove(handler);
    }

    /** Set by the IM sign-in; null on sign-out. */
    public void setUser(IMUser user) {
        this.user = user;
    }
}
