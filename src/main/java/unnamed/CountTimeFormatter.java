/*
 * Static forwarder that passes millisecond durations unchanged to TimeFormatUtils' countdown
 * formatters. The private constructor stops instances.
 */
package unnamed;

/**
 * Countdown texts; another name of {@link TimeFormatUtils}.
 */
public final class CountTimeFormatter {

    private CountTimeFormatter() {
    }

    public static String getCountTimeFromLong(long millis) {
        return TimeFormatUtils.getCountTimeFromLong(millis);
    }

    public static String getAutoCountTime(long millis) {
        return TimeFormatUtils.getAutoCountTime(millis);
    }
}
