package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Where a screenshot went: the file, or nowhere.
 */
public interface ScreenshotCallback {
    void onSuccess(@NonNull File file);

    void onFailure();
}
