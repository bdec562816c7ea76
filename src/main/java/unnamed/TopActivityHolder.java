/*
 * Tracks, through the activity lifecycle callbacks it must be registered for, which activity is on
 * top and whether the app is in the foreground. The top is the activity most recently created or
 * resumed, held weakly. The foreground state is a count of activities started but not yet stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities: which one is on top, and whether any is started (the app is in the
 * foreground). Registered by the Application.
 */
public class TopActivityHolder implements Application.ActivityLifecycleCallbacks {
    private static final TopActivityHolder INSTANCE = new TopActivityHolder();

    private WeakReference<Activity> top = new WeakReference<>(null);
    /**
     * Starts minus stops: for example, A started, B started, A stopped leaves 1, so the app is
     * still in the foreground.
     */
    private int started;

    public static TopActivityHolder getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return top.get();
    }

    public boolean isAppForeground() {
        return started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Set on creation too, so a top activity is known before its first resume.
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is still the top, so destroying one behind it
        // keeps the top.
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }
}
