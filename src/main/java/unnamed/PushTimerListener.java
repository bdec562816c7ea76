package unnamed;

/**
 * Hears a {@link PushTimer}: the time left at each interval, the end, or a stop before the end.
 */
public interface PushTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
