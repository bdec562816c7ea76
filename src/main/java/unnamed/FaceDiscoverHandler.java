package unnamed;

import com.android.im.model.notify.FaceDiscoverInfo;

/**
 * Gets the other side's face notices during a call, on the main thread. Registered with
 * IMHandlerManager.addFaceDiscoverHandler.
 */
public interface FaceDiscoverHandler {
    void onFaceDiscover(FaceDiscoverInfo info);
}
