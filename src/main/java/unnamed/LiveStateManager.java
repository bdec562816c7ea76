package unnamed;

/**
 * Whether a live video session (the camera published in a room) runs.
 */
public class LiveStateManager {
    private static final LiveStateManager INSTANCE = new LiveStateManager();

    private int lives;

    public static LiveStateManager get() {
        return INSTANCE;
    }

    public synchronized void onStartLive() {
        lives++;
    }

    public synchronized void onStopLive() {
        lives = Math.max(0, lives - 1);
    }

    public synchronized boolean isLiving() {
        return lives > 0;
    }
}
