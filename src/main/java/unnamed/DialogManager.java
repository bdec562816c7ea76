/*
 * Singleton whose continueShow hands the activity and fragment manager unchanged to
 * DialogWindowManager. Calls through either name act on the same popup queue.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * The pages' popup queue; another name of {@link DialogWindowManager}.
 */
public final class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void continueShow(Activity activity, FragmentManager manager) {
        DialogWindowManager.getInstance().continueShow(activity, manager);
    }
}
