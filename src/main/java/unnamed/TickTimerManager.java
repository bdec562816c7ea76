package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The countdown of the limited-time diamond discount, shared by every screen that shows it. Each
 * screen registers a listener under its own key (a new one replaces the old under the same key)
 * and gets the time left every second, then onFinish when the offer ends. Main thread only.
 */
public class TickTimerManager {

    public interface TickTimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private static final long TICK = 1000;
    private static final TickTimerManager INSTANCE = new TickTimerManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, TickTimerListener> listeners = new LinkedHashMap<>();
    /** elapsedRealtime at which the offer ends; 0 while no countdown runs. */
    private long finishAt;

    private final Runnable tick = this::tick;

    public static TickTimerManager get() {
        return INSTANCE;
    }

    public boolean isStart() {
        return finishAt != 0;
    }

    /** Starts the countdown, or restarts it with a new time left. */
    public void start(long millisUntilFinished) {
        handler.removeCallbacks(tick);
        if (millisUntilFinished <= 0) {
            finish();
            return;
        }
        finishAt = SystemClock.elapsedRealtime() + millisUntilFinished;
        tick();
    }

    /** While the countdown runs the listener hears the time left at once. */
    public void registerTickTimer(String key, TickTimerListener listener) {
        listeners.put(key, listener);
        if (isStart()) {
            listener.onTick(Math.max(0, finishAt - SystemClock.elapsedRealtime()));
        }
    }

    public void unRegisterTickTimer(String key) {
        listeners.remove(key);
    }

    private void tick() {
        long left = finishAt - SystemClock.elapsedRealtime();
        if (left <= 0) {
            finish();
            return;
        }
        // A copy: listeners unregister and re-register from their callbacks.
        for (TickTimerListener listener : new ArrayList<>(listeners.values())) {
            listener.onTick(left);
        }
        handler.postDelayed(tick, Math.min(TICK, left));
    }

    private void finish() {
        boolean wasRunning = isStart();
        finishAt = 0;
        if (wasRunning) {
            for (TickTimerListener listener : new ArrayList<>(listeners.values())) {
                listener.onFinish();
            }
        }
    }
}
