/*
 * Each call reads the application's current display metrics afresh, so the numbers follow the
 * configuration in force at that moment, such as a rotation.
 */
package unnamed;

import com.common.architecture.base.BaseApplication;

/**
 * Screen size of the running app, in pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }
}
