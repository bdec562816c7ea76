package unnamed;

import com.quatelor.live.data.source.http.response.UserConfigResponse;

/**
 * Which tabs of the discover page the user config lets show: each has its own switch ("1" on);
 * the hot and card pages are read as {@link HomePageChecker} reads them.
 */
public final class PageConfigUtils {

    private PageConfigUtils() {
    }

    public static boolean hasNewPage(UserConfigResponse config) {
        return "1".equals(config.getNewSwitch());
    }

    public static boolean hasGodPage(UserConfigResponse config) {
        return "1".equals(config.getGodnessSwitch());
    }

    public static boolean hasHotPage(UserConfigResponse config) {
        return HomePageChecker.hasHotPage(config);
    }

    public static boolean hasCardPage(UserConfigResponse config) {
        return HomePageChecker.hasCardPage(config);
    }
}
