package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a screenshot of a screen (a bitmap the screen drew) to a file in the app's cache, off the
 * main thread; the callback follows on the main thread.
 */
public class ScreenshotTaker {
    private final Activity activity;

    public ScreenshotTaker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Writes the bitmap as a JPEG (compress) or PNG file under cache/screenshots; recycle frees the
     * bitmap once it is written. A null bitmap fails.
     */
    public void takeScreenshot(Bitmap bitmap, ScreenshotCallback callback, boolean compress, boolean recycle) {
        File dir = new File(activity.getCacheDir(), "screenshots");
        ThreadUtils.execute(new BackgroundTask<File>() {
            @Override
            public File doInBackground() throws IOException {
                if (bitmap == null) {
                    throw new IOException("no screenshot");
                }
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("can't make " + dir);
                }
                File file = new File(dir, "screenshot_" + System.currentTimeMillis() + (compress ? ".jpg" : ".png"));
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(compress ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG,
                            compress ? 80 : 100, out);
                }
                if (recycle) {
                    bitmap.recycle();
                }
                return file;
            }

            @Override
            public void onSuccess(File file) {
                callback.onSuccess(file);
            }

            @Override
            public void onFail(Throwable error) {
                LogUtils.e(error);
                callback.onFailure();
            }
        });
    }
}
