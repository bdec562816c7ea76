package unnamed;

import com.android.im.model.IMUser;

/**
 * Entry point to the IM client. Holds the IM user the app is signed in as; null before sign-in.
 */
public class IMHandlerManager {
    private static final IMHandlerManager INSTANCE = new IMHandlerManager();

    private volatile IMUser user;

    public static IMHandlerManager getInstance() {
        return INSTANCE;
    }

    public IMUser getUser() {
        return user;
    }

    /** Set by the IM sign-in; null on sign-out. */
    public void setUser(IMUser user) {
        this.user = user;
    }
}
