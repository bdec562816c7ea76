package unnamed;

/**
 * Live-call state other parts of the app look at: the uid of the peer of the running random match
 * or call (0 when none). One holder, under both names the code uses.
 */
public class LiveConfigHolder {
    public static final LiveConfigHolder INSTANCE = new LiveConfigHolder();
    public static final LiveConfigHolder instance = INSTANCE;

    private volatile long randomLiveUid;

    private LiveConfigHolder() {
    }

    public void setRandomLiveUid(long uid) {
        randomLiveUid = uid;
    }

    /** The peer of the running live call, 0 when none runs. */
    public long getRandomLiveUid() {
        return randomLiveUid;
    }
}
