package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Prices as shown: two decimals, rounded half up.
 */
public final class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    /** "4.995" gives "5.00", "12" gives "12.00"; text that is no number comes back as it is. */
    public static String getRoundHalfUpDoubleStr(String number) {
        if (number == null) {
            return "";
        }
        try {
            return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
