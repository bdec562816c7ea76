package unnamed;

/**
 * The app clock: the device clock corrected by the offset to the server's clock. Until a server
 * time is set the offset is 0, so it reads the device clock.
 */
public class TimeManager {
    private static final TimeManager INSTANCE = new TimeManager();

    /** Server time minus device time, in ms. */
    private volatile long offset;

    public static TimeManager get() {
        return INSTANCE;
    }

    /** Current time in ms, corrected to the server's clock. */
    public long getRealTime() {
        return System.currentTimeMillis() + offset;
    }

    /** Takes a server time (ms) as now, so later reads follow the server's clock. */
    public void setServerTime(long serverTime) {
        offset = serverTime - System.currentTimeMillis();
    }
}
