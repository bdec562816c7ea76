package unnamed;

/**
 * The pages' popup queue; another name of {@link DialogWindowManager}.
 */
public final class PopWindowManager {
    private static final PopWindowManager INSTANCE = new PopWindowManager();

    public static PopWindowManager getInstance() {
        return INSTANCE;
    }

    public void disableWindow(String windowName) {
        DialogWindowManager.getInstance().disableWindow(windowName);
    }
}
