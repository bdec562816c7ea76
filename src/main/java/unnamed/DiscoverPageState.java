package unnamed;

/**
 * Whether the discover page is on screen (between its onResume and onPause).
 */
public final class DiscoverPageState {
    private static volatile boolean showDiscoverPage;

    private DiscoverPageState() {
    }

    public static void setIsShowDiscoverPage(boolean show) {
        showDiscoverPage = show;
    }

    public static boolean isShowDiscoverPage() {
        return showDiscoverPage;
    }
}
