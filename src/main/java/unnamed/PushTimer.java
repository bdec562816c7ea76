package unnamed;

import android.os.CountDownTimer;

/**
 * The countdown of a push offer popup: from a time in ms, ticking at an interval, to its end;
 * reset stops it before the end.
 */
public class PushTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private PushTimerListener listener;
    private CountDownTimer timer;
    private boolean finished;

    public PushTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void setOnCountDownTimerListener(PushTimerListener listener) {
        this.listener = listener;
    }

    /** Starts from the full time; a countdown already running starts over. */
    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        finished = false;
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                finished = true;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    /** Whether the countdown has run to its end. */
    public boolean isFinish() {
        return finished;
    }

    /** Stops a running countdown; its listener hears onCancel and nothing after. */
    public void reset() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer = null;
        if (listener != null) {
            listener.onCancel();
        }
    }
}
