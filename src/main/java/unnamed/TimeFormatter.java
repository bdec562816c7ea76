package unnamed;

/**
 * Times of the app.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** Now, in ms on the server-corrected clock. */
    public static long getAppCurrentTime() {
        return TimeManager.get().getRealTime();
    }
}
