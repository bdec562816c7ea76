package unnamed;

import android.text.TextUtils;

import com.quatelor.live.data.source.http.response.UserConfigResponse;

/**
 * Which pages of the discover tab the user config lets show: the hot and card pages have their own
 * switches ("1" on); the game page is "3" in the tab list.
 */
public final class HomePageChecker {

    private HomePageChecker() {
    }

    public static boolean hasHotPage(UserConfigResponse config) {
        return "1".equals(config.getHotSwitch());
    }

    public static boolean hasCardPage(UserConfigResponse config) {
        return "1".equals(config.getCardSwitch());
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
