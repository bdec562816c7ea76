package unnamed;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.common.architecture.base.BaseDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The queue of the pages' popups (DialogQueueManager, DialogManager and PopWindowManager are other
 * names of it): one shows at a time, the highest priority first. A popup that may not show yet
 * waits for {@link #continueShow}; one built to let the next follow hands over to it when it
 * closes. A popup that decides not to show calls {@link #disableWindow}, which drops it here and
 * tells {@link WindowManagerHelper}, the main screen's own chain of popups. Main thread only.
 */
public class DialogWindowManager {
    private static final DialogWindowManager INSTANCE = new DialogWindowManager();

    /** Highest priority first; among equal ones, the earlier first. */
    private final List<Entry> queue = new ArrayList<>();
    private Entry showing;
    /** The popup being asked to show, while it is. */
    private Entry starting;

    public static DialogWindowManager getInstance() {
        return INSTANCE;
    }

    /** Queues the popup (replacing one queued under the same name) and shows it if it may. */
    public void showWindow(Activity activity, FragmentManager manager, DialogWindow window) {
        remove(window.getWindowName());
        Entry entry = new Entry(window);
        int i = 0;
        while (i < queue.size() && queue.get(i).window.getPriority() >= window.getPriority()) {
            i++;
        }
        queue.add(i, entry);
        if (window.isCanShow()) {
            showNext(activity, manager);
        }
    }

    /** Shows the next queued popup, the held-back ones too, unless one is showing. */
    public void continueShow(Activity activity, FragmentManager manager) {
        showNext(activity, manager, true);
    }

    public void disableWindow(String windowName) {
        remove(windowName);
        // A popup disabling itself while asked to show may use a name other than its window
        // name (the limited discount dialogs do).
        if (starting != null) {
            starting.disabled = true;
        }
        WindowManagerHelper.getInstance().disableWindow(windowName);
    }

    private void showNext(Activity activity, FragmentManager manager) {
        showNext(activity, manager, false);
    }

    private void showNext(Activity activity, FragmentManager manager, boolean all) {
        while (showing == null && !queue.isEmpty()) {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()
                    || manager == null || manager.isStateSaved()) {
                return;
            }
            int index = 0;
            while (!all && index < queue.size() && !queue.get(index).window.isCanShow()) {
                index++;
            }
            if (index == queue.size()) {
                return;
            }
            Entry entry = queue.remove(index);
            entry.activity = new WeakReference<>(activity);
            entry.manager = new WeakReference<>(manager);
            showing = entry;
            DialogFragment dialog = entry.window.getWindow();
            dialog.getLifecycle().addObserver(entry);
            starting = entry;
            if (dialog instanceof BaseDialogFragment) {
                // It may decide against showing and disable itself (see disableWindow).
                ((BaseDialogFragment) dialog).showDialog(activity, manager);
            } else {
                dialog.show(manager, entry.window.getWindowName());
            }
            starting = null;
            if (!entry.disabled) {
                return;
            }
            showing = null;
            dialog.getLifecycle().removeObserver(entry);
            if (!entry.window.isAutoShowNext()) {
                return;
            }
        }
    }

    private void remove(String windowName) {
        Iterator<Entry> it = queue.iterator();
        while (it.hasNext()) {
            if (it.next().window.getWindowName().equals(windowName)) {
                it.remove();
            }
        }
    }

    private void onClosed(Entry entry) {
        if (showing != entry) {
            return;
        }
        showing = null;
        if (entry.window.isAutoShowNext()) {
            showNext(entry.activity.get(), entry.manager.get());
        }
    }

    /** A queued popup and the screen it is to show over. */
    private final class Entry implements LifecycleEventObserver {
        final DialogWindow window;
        WeakReference<Activity> activity;
        WeakReference<FragmentManager> manager;
        boolean disabled;

        Entry(DialogWindow window) {
            this.window = window;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
                onClosed(this);
            }
        }
    }
}
