package unnamed;

/**
 * Prices as shown; another name of {@link NumberFormatUtils}.
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static String getRoundHalfUpDoubleStr(String number) {
        return NumberFormatUtils.getRoundHalfUpDoubleStr(number);
    }
}
