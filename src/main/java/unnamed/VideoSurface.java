package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A view the video player renders into; attachToPlayer binds a player, and release frees the view.
 */
public interface VideoSurface {

    /**
     * get surface view
     *
     * @return a {@link View} surface view
     */
    View getView();

    /**
     * set surface view scale
     */
    void setScaleType(int scaleType);

    void setVideoRotation(int rotation);

    void setVideoSize(int x, int y);

    /**
     * attach video player
     *
     * @param player player
     */
    void attachToPlayer(@NonNull VideoPlayer player);

    /**
     * current frame
     *
     * @return a {@link Bitmap} bitmap
     */
    Bitmap doScreenShot();

    /**
     * release surface view
     */
    void release();


}
