package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * A small pool of bitmaps for pictures taken again and again at one size (e.g. a video frame to be
 * blurred): getBitmap reuses a returned bitmap of that size and config, putBitmap returns one.
 */
public final class BitmapUtil {
    private static final int MAX_POOLED = 4;
    private static final ArrayDeque<Bitmap> POOL = new ArrayDeque<>();

    private BitmapUtil() {
    }

    /** A bitmap of the size and config (its content undefined), or null for an empty size. */
    public static Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        synchronized (POOL) {
            Iterator<Bitmap> it = POOL.iterator();
            while (it.hasNext()) {
                Bitmap b = it.next();
                if (b.getWidth() == width && b.getHeight() == height && b.getConfig() == config && !b.isRecycled()) {
                    it.remove();
                    return b;
                }
            }
        }
        return Bitmap.createBitmap(width, height, config);
    }

    /** Gives a bitmap from getBitmap back to the pool (null is ignored). */
    public static void putBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable()) {
            return;
        }
        synchronized (POOL) {
            if (POOL.contains(bitmap)) {
                return;
            }
            POOL.addFirst(bitmap);
            while (POOL.size() > MAX_POOLED) {
                POOL.removeLast();
            }
        }
    }
}
