package unnamed;

import android.Manifest;
import android.app.Activity;

import java.util.List;

/**
 * The camera and microphone permissions that matching needs.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * Asks for the camera and the microphone. Once both are granted the live pages hear
     * "token_check_permission" (they start the camera preview); a permanent denial opens the app's
     * permission settings.
     */
    public static void checkPermission(Activity activity) {
        if (activity == null) {
            return;
        }
        PermissionRequest.with(activity)
                .permission(Manifest.permission.RECORD_AUDIO)
                .permission(Manifest.permission.CAMERA)
                .request(new PermissionResultListener() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            EventBus.getDefault().sendNoMsg("token_check_permission");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            PermissionRequest.startPermissionActivity(activity, permissions);
                        }
                    }
                });
    }
}
