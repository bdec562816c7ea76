package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs small bitmaps (a video frame taken at a fraction of its size) on the calling thread. The
 * result lives in one bitmap of the helper that the next blur of the same size reuses, so a screen
 * that shows it blurs frame after frame without new bitmaps; release frees it.
 */
public class BitmapBlurHelper {
    /** Radius (pixels of the small bitmap) of a blur of strength 1. */
    private static final int MAX_RADIUS = 12;
    /** Three box blurs come close to a Gaussian one. */
    private static final int PASSES = 3;

    private Bitmap output;
    private int[] pixels;
    private int[] buffer;

    public BitmapBlurHelper(Context context) {
    }

    /**
     * The blurred picture of source; strength 0 (none) to 1 (the strongest). The source is left
     * as it is.
     */
    public Bitmap blur(Bitmap source, float strength) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (output == null || output.isRecycled() || output.getWidth() != width || output.getHeight() != height) {
            output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            pixels = new int[width * height];
            buffer = new int[width * height];
        }
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int radius = Math.round(Math.max(0f, Math.min(1f, strength)) * MAX_RADIUS);
        if (radius > 0) {
            for (int i = 0; i < PASSES; i++) {
                boxBlur(pixels, buffer, width, height, radius, true);
                boxBlur(buffer, pixels, width, height, radius, false);
            }
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    public void release() {
        if (output != null) {
            output.recycle();
            output = null;
        }
        pixels = null;
        buffer = null;
    }

    // A running-sum box blur along rows (horizontal) or columns, edges repeated.
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] = ((a / window) << 24) | ((r / window) << 16)
                        | ((g / window) << 8) | (b / window);
                int leaving = in[index(line, clamp(i - radius, length), width, horizontal)];
                int coming = in[index(line, clamp(i + radius + 1, length), width, horizontal)];
                a += (coming >>> 24) - (leaving >>> 24);
                r += ((coming >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                g += ((coming >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                b += (coming & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : i >= length ? length - 1 : i;
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }
}
