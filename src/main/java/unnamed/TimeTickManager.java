package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.quatelor.live.data.source.local.LocalDataSourceImpl;

/**
 * The countdown to the next free-diamond award as a page shows it. The award's timer is
 * {@link AwardTimerManager}; while it runs, the time left comes from the award's stored expiry and
 * the time it was shown. The listener hears the time left each second, and onFinish once when no
 * countdown runs (at once if none runs when it is set). Main thread only.
 */
public class TimeTickManager {

    public interface TimeTickListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private static final long TICK = 1000;
    private static final TimeTickManager INSTANCE = new TimeTickManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private TimeTickListener listener;
    /** What the listener last heard: null nothing yet, true a tick, false the finish. */
    private Boolean running;

    public static TimeTickManager get() {
        return INSTANCE;
    }

    /** Replaces the listener; null stops the ticks. */
    public void setTimeTickListener(TimeTickListener listener) {
        handler.removeCallbacks(tick);
        this.listener = listener;
        running = null;
        if (listener != null) {
            tick();
        }
    }

    /** ms left until the next award; 0 when no countdown runs. */
    public long getLeftTime() {
        if (!AwardTimerManager.get().isStart()) {
            return 0;
        }
        LocalDataSourceImpl local = LocalDataSourceImpl.getInstance();
        long expire = local.getDiamondExpireTime();
        if (expire <= 0) {
            return 0;
        }
        return Math.max(0, expire - (System.currentTimeMillis() - local.getDiamondShowTime()));
    }

    private void tick() {
        long left = getLeftTime();
        if (left > 0) {
            running = true;
            listener.onTick(left);
        } else if (running == null || running) {
            running = false;
            listener.onFinish();
        }
        // The listener may have been replaced or removed from its own callback: one tick stays
        // queued while there is a listener.
        handler.removeCallbacks(tick);
        if (listener != null) {
            handler.postDelayed(tick, TICK);
        }
    }
}
