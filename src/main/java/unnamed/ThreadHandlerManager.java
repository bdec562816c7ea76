package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler of the main thread, for work that has to come back from a background thread.
 */
public class ThreadHandlerManager {
    private static final ThreadHandlerManager INSTANCE = new ThreadHandlerManager();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static ThreadHandlerManager getInstance() {
        return INSTANCE;
    }

    public Handler mainHandler() {
        return main;
    }
}
