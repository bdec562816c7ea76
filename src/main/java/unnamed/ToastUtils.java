/*
 * Shows short toasts from any thread. Each overload resolves its context and text and hands them
 * to show, which displays the toast at once on the main thread or posts it to the main looper's
 * handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.common.architecture.base.BaseApplication;

/**
 * Short toasts from any thread; a call off the main thread is posted to it.
 */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(String text) {
        show(BaseApplication.getInstance(), text);
    }

    public static void showShort(Context context, String text) {
        show(context, text);
    }

    /**
     * The resource is resolved with the caller's context, on the caller's thread, before any
     * posting.
     */
    public static void showShort(Context context, int resId) {
        show(context, context.getString(resId));
    }

    private static void show(Context context, CharSequence text) {
        // The posted toast keeps only the application context, not the caller's context, which may
        // be gone by the time it runs.
        Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
        }
    }
}
