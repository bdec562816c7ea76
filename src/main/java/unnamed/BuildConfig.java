package unnamed;

/**
 * The app's build constants.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.quatelor.live";
    public static final int VERSION_CODE = 133;
    public static final String VERSION_NAME = "1.3.3";

    private BuildConfig() {
    }
}
