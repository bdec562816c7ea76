package unnamed;

import java.util.Calendar;
import java.util.Date;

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

    /** A time left or passed, in ms, as a countdown text ("mm:ss", hours when there are some). */
    public static String formatTime(long millis) {
        return TimeFormatUtils.getAutoCountTime(millis);
    }

    public static String getCountTimeFromLong(long millis) {
        return TimeFormatUtils.getCountTimeFromLong(millis);
    }

    /** The start (local midnight) of the day that holds the given time. */
    public static Date getStartTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
