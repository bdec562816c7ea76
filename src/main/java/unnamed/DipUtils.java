package unnamed;

import java.util.TimeZone;

/**
 * Device units and settings.
 */
public final class DipUtils {

    private DipUtils() {
    }

    /** dp in pixels on this screen, rounded. */
    public static int dip2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    /** The device's current offset from UTC in hours, signed, e.g. "+8", "-5", "+5.5". */
    public static String getTimeZoneOffset() {
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        String sign = minutes < 0 ? "-" : "+";
        int abs = Math.abs(minutes);
        return abs % 60 == 0 ? sign + abs / 60 : sign + (abs / 60.0);
    }
}
