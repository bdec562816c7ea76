package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Ages from birthdays (yyyy-MM-dd).
 */
public final class AgeUtils {

    private AgeUtils() {
    }

    /** The age in whole years today, as text; "" when the birthday is missing or no date. */
    public static CharSequence getAge(String birthday) {
        Calendar born = parse(birthday);
        return born == null ? "" : String.valueOf(yearsSince(born));
    }

    /** The birthday as a date, or null when it is missing or no yyyy-MM-dd date. */
    public static Calendar parse(String birthday) {
        if (birthday == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        try {
            Calendar date = Calendar.getInstance();
            date.setTime(format.parse(birthday));
            return date;
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whole years from the date until today. */
    public static int yearsSince(Calendar date) {
        Calendar today = Calendar.getInstance();
        int years = today.get(Calendar.YEAR) - date.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH) - date.get(Calendar.MONTH);
        if (month < 0 || month == 0 && today.get(Calendar.DAY_OF_MONTH) < date.get(Calendar.DAY_OF_MONTH)) {
            years--;
        }
        return years;
    }
}
