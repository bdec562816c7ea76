package unnamed;

/**
 * The offer popups that pushes lead to. They show only once the main screen has enabled them.
 */
public class PushDialogManager {
    private static final PushDialogManager INSTANCE = new PushDialogManager();

    private volatile boolean enabled;

    public static PushDialogManager getInstance() {
        return INSTANCE;
    }

    public void initializePush(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
