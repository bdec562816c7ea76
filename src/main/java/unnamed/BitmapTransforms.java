package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Bitmap shapes through Glide's TransformationUtils.
 */
public final class BitmapTransforms {

    private BitmapTransforms() {
    }

    /** The bitmap with each corner rounded by its own radius (px; 0 keeps it square). */
    public static Bitmap roundedCorners(BitmapPool pool, Bitmap bitmap, float topLeft, float topRight,
            float bottomRight, float bottomLeft) {
        return TransformationUtils.roundedCorners(pool, bitmap, topLeft, topRight, bottomRight, bottomLeft);
    }
}
