package unnamed;

import android.content.res.Resources;

/**
 * Display units.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** dp in pixels on this screen, rounded. */
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
