package unnamed;

/**
 * Prices as shown; another name of {@link NumberFormatUtils}.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static String getRoundHalfUpDoubleStr(String number) {
        return NumberFormatUtils.getRoundHalfUpDoubleStr(number);
    }
}
