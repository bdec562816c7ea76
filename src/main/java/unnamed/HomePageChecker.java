package unnamed;

import android.text.TextUtils;

import com.quatelor.live.data.source.http.response.UserConfigResponse;

/**
 * Which pages of the discover tab the user config lets show: the tab list names them (hot "1",
 * card "2", game "3").
 */
public final class HomePageChecker {

    private HomePageChecker() {
    }

    public static boolean hasHotPage(UserConfigResponse config) {
        return hasTab(config, "1");
    }

    public static boolean hasCardPage(UserConfigResponse config) {
        return hasTab(config, "2");
    }

    public static boolean hasGamePage(UserConfigResponse config) {
        return hasTab(config, "3");
    }

    private static boolean hasTab(UserConfigResponse config, String tab) {
        String tabs = config.getDiscoveTabShow();
        if (TextUtils.isEmpty(tabs)) {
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
