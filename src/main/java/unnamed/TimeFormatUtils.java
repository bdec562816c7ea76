package unnamed;

import java.util.Locale;

/**
 * Countdown texts from the time left in ms (CountTimeFormatter and CountDownUtils forward here).
 */
public final class TimeFormatUtils {

    private TimeFormatUtils() {
    }

    /** Always hours, minutes and seconds: 3,723,000 ms gives "01:02:03", 59,000 gives "00:00:59". */
    public static String getCountTimeFromLong(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Hours only when there is at least one: 3,723,000 ms gives "01:02:03", 59,000 gives "00:59". */
    public static String getAutoCountTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        if (seconds >= 3600) {
            return getCountTimeFromLong(millis);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
