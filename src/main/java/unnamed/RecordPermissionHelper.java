package unnamed;

import android.Manifest;

import com.quatelor.live.app.VideoChatApp;

/**
 * Whether the app may record audio now.
 */
public final class RecordPermissionHelper {

    private RecordPermissionHelper() {
    }

    public static boolean canRecord() {
        return PermissionRequest.isGranted(VideoChatApp.get(), Manifest.permission.RECORD_AUDIO);
    }
}
