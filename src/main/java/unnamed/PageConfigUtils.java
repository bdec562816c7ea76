package unnamed;

import com.quatelor.live.data.source.http.response.UserConfigResponse;

/**
 * Which tabs of the discover page the user config lets show. The config's tab list names them as
 * {@link HomePageChecker} reads it (hot "1", card "2", game "3"); the new users' tab is "4" and the
 * top streamers' tab "5".
 */
public final class PageConfigUtils {

    private PageConfigUtils() {
    }

    public static boolean hasNewPage(UserConfigResponse config) {
        return hasTab(config, "4");
    }

    public static boolean hasGodPage(UserConfigResponse config) {
        return hasTab(config, "5");
    }

    public static boolean hasHotPage(UserConfigResponse config) {
        return HomePageChecker.hasHotPage(config);
    }

    public static boolean hasCardPage(UserConfigResponse config) {
        return HomePageChecker.hasCardPage(config);
    }

    private static boolean hasTab(UserConfigResponse config, String tab) {
        String tabs = config.getDiscoveTabShow();
        if (tabs == null) {
            return false;
        }
        for (String t : tabs.split(",")) {
            if (tab.equals(t.trim())) {
                return true;
            }
        }
        return false;
    }
}
