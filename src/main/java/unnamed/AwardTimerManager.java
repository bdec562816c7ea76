package unnamed;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

/**
 * Counts down to the next free-diamond award. While it runs no new award is asked for; when it
 * ends the "token_award_time_up" token is sent.
 */
public class AwardTimerManager {
    private static final AwardTimerManager INSTANCE = new AwardTimerManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CountDownTimer timer;

    public static AwardTimerManager get() {
        return INSTANCE;
    }

    /** (Re)starts the countdown with ms left; ms of 0 or less stops it. */
    public void initTimer(long ms) {
        mainHandler.post(() -> {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (ms <= 0) {
                return;
            }
            timer = new CountDownTimer(ms, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    timer = null;
                    EventBus.getDefault().sendNoMsg("token_award_time_up");
                }
            }.start();
        });
    }

    public boolean isStart() {
        return timer != null;
    }
}
