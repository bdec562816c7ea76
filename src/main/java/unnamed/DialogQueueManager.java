/*
 * Singleton whose showWindow passes the activity, fragment manager and config unchanged to
 * DialogWindowManager. Popups queued through it join the one shared queue.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * The pages' popup queue; another name of {@link DialogWindowManager}.
 */
public final class DialogQueueManager {
    private static final DialogQueueManager INSTANCE = new DialogQueueManager();

    public static DialogQueueManager getInstance() {
        return INSTANCE;
    }

    public void showWindow(Activity activity, FragmentManager manager, WindowConfig config) {
        DialogWindowManager.getInstance().showWindow(activity, manager, config);
    }
}
