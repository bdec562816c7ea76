package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Triggers the "BOOT_APP" scene of the VIP discount popup at the configured times (seconds after
 * the timer starts), one after another: each next time is armed by pollNextScene, once the scene
 * before it has been handled, and at most upperLimit scenes are triggered.
 */
public class VipDiscountManager {
    private static final VipDiscountManager INSTANCE = new VipDiscountManager();
    public static final String SCENE_BOOT_APP = "BOOT_APP";

    public interface OnSceneTriggeredListener {
        void onSceneTriggered(String scene, int time);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Integer> bootTimes = new ArrayList<>();
    private OnSceneTriggeredListener listener;
    private long startTime;
    private int next;
    private int upperLimit;

    public static VipDiscountManager get() {
        return INSTANCE;
    }

    /** Starts over with the boot times and arms the first one. */
    public void initTimer(int upperLimit, List<Integer> bootAppConfigs) {
        stopTimer();
        this.upperLimit = upperLimit;
        bootTimes.clear();
        if (bootAppConfigs != null) {
            bootTimes.addAll(bootAppConfigs);
        }
        startTime = TimeManager.get().getRealTime();
        next = 0;
        pollNextScene();
    }

    public void setOnSceneTriggeredListener(OnSceneTriggeredListener listener) {
        this.listener = listener;
    }

    /** Arms the next boot time, if any is left. */
    public void pollNextScene() {
        if (next >= bootTimes.size() || next >= upperLimit) {
            return;
        }
        int time = bootTimes.get(next++);
        long delay = Math.max(0, startTime + time * 1000L - TimeManager.get().getRealTime());
        handler.postDelayed(() -> {
            if (listener != null) {
                listener.onSceneTriggered(SCENE_BOOT_APP, time);
            }
        }, delay);
    }

    public void stopTimer() {
        handler.removeCallbacksAndMessages(null);
    }
}
