/*
 * Work runs on a cached thread pool, and results, failures and UI code go through one handler on
 * the main looper. A BackgroundTask runs doInBackground on a worker, then has onSuccess or onFail
 * posted to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread and code on it.
 */
public final class ThreadUtils {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static <T> void execute(BackgroundTask<T> task) {
        WORKERS.execute(() -> {
            try {
                T result = task.doInBackground();
                MAIN.post(() -> task.onSuccess(result));
            } catch (Throwable t) {
                MAIN.post(() -> task.onFail(t));
            }
        });
    }

    public static void execute(Runnable runnable) {
        WORKERS.execute(runnable);
    }

    public static void runOnUIThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this returns; from any other thread
        // it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnUIThread(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void removeUICallback(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }
}
