package unnamed;

/**
 * How many dream-lover cards the user may still unlock today. The server's count of unlocks used
 * sets it whenever a list page arrives; three unlocks a day until then.
 */
public class DreamLoverUnlockManager {
    /** Unlocks a day. */
    private static final int DAILY_UNLOCKS = 3;

    private static final DreamLoverUnlockManager INSTANCE = new DreamLoverUnlockManager();

    private volatile int dreamLoverUnlockCount = DAILY_UNLOCKS;

    public static DreamLoverUnlockManager get() {
        return INSTANCE;
    }

    public int getDreamLoverUnlockCount() {
        return dreamLoverUnlockCount;
    }

    public void setDreamLoverUnlockCount(int count) {
        dreamLoverUnlockCount = count;
    }
}
