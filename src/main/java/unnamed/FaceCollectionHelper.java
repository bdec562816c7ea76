package unnamed;

import java.util.ArrayDeque;

/**
 * Decides from samples of face tracking whether the user's face is in the picture: while
 * collecting, each sample (face or not) joins a window of the last five, and once the window is
 * full the majority is handed to the listener after every sample.
 */
public class FaceCollectionHelper {
    private static final int WINDOW = 5;

    /** Hears the decision. */
    public interface FaceCollectionListener {
        void onFaceDetectResult(boolean hasFace);
    }

    private final ArrayDeque<Boolean> samples = new ArrayDeque<>();
    private boolean collecting;
    private FaceCollectionListener listener;

    public void setFaceCollectionListener(FaceCollectionListener listener) {
        this.listener = listener;
    }

    /** Starts taking samples (a running collection goes on). */
    public void startCollection() {
        collecting = true;
    }

    /** Stops taking samples and forgets those taken. */
    public void stopCollection() {
        collecting = false;
        samples.clear();
    }

    public void addFaceData(boolean hasFace) {
        if (!collecting) {
            return;
        }
        samples.addLast(hasFace);
        if (samples.size() > WINDOW) {
            samples.removeFirst();
        }
        if (samples.size() == WINDOW && listener != null) {
            int faces = 0;
            for (boolean face : samples) {
                if (face) {
                    faces++;
                }
            }
            listener.onFaceDetectResult(faces * 2 > WINDOW);
        }
    }
}
