package unnamed;

/**
 * Countdown texts; another name of {@link TimeFormatUtils}.
 */
public final class CountDownUtils {

    private CountDownUtils() {
    }

    public static String getCountTimeFromLong(long millis) {
        return TimeFormatUtils.getCountTimeFromLong(millis);
    }
}
