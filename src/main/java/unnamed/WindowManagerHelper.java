package unnamed;

/**
 * Queue of the main screen's popups: they show one after another. A popup that decides not to show
 * disables its slot, so the queue moves on to the next one.
 */
public class WindowManagerHelper {
    private static final WindowManagerHelper INSTANCE = new WindowManagerHelper();

    /** Called with the class name of each popup that gave up its slot. */
    public interface OnWindowDisabledListener {
        void onWindowDisabled(String className);
    }

    private OnWindowDisabledListener listener;

    public static WindowManagerHelper getInstance() {
        return INSTANCE;
    }

    public void setOnWindowDisabledListener(OnWindowDisabledListener listener) {
        this.listener = listener;
    }

    public void disableWindow(String className) {
        LogUtils.d("WindowManagerHelper", "disabled " + className);
        if (listener != null) {
            listener.onWindowDisabled(className);
        }
    }
}
