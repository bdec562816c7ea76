/*
 * Stand-in for FaceUnity's FURenderer (beauty filters and face tracking on the camera picture; the
 * FaceUnity SDK is not served). The camera of the video SDK stand-in shows a plain frame, which
 * this renderer leaves as it is; it counts one tracked face while the camera runs and none while
 * it is off, and tells the tracking listener when that changes. The beauty levels (0 to 1) are
 * kept as set.
 */
package unnamed;

public class FURenderer {
    /** Tracking type of faces, as onTrackStatusChanged reports it. */
    public static final int TRACK_TYPE_FACE = 1024;

    /** Hears when the tracked faces come or go. */
    public interface TrackingStatusListener {
        /** type: what is tracked (TRACK_TYPE_FACE); status: how many are tracked. */
        void onTrackStatusChanged(int type, int status);
    }

    private volatile boolean cameraRunning;
    private volatile float blurLevel = 0.5f;
    private volatile float colorLevel = 0.5f;
    private volatile TrackingStatusListener trackingStatusListener;

    /** Faces in the current camera picture. */
    public int getTrackedFaceCount() {
        return cameraRunning ? 1 : 0;
    }

    public void setTrackingStatusListener(TrackingStatusListener listener) {
        trackingStatusListener = listener;
    }

    /** The camera started (true) or stopped; the listener hears of the changed face count. */
    public void onCameraChanged(boolean running) {
        if (cameraRunning == running) {
            return;
        }
        cameraRunning = running;
        TrackingStatusListener listener = trackingStatusListener;
        if (listener != null) {
            listener.onTrackStatusChanged(TRACK_TYPE_FACE, getTrackedFaceCount());
        }
    }

    /** Skin smoothing, 0 to 1. */
    public float getBlurLevel() {
        return blurLevel;
    }

    public void setBlurLevel(float level) {
        blurLevel = level;
    }

    /** Whitening, 0 to 1. */
    public float getColorLevel() {
        return colorLevel;
    }

    public void setColorLevel(float level) {
        colorLevel = level;
    }
}
