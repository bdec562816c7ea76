/*
 * Answers whether the app may draw over other apps by asking Settings.canDrawOverlays. getInstance
 * makes a new holder on each call.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Whether the app may draw over other apps.
 */
public class OverlayPermissionUtils {
    private final Context context;

    private OverlayPermissionUtils(Context context) {
        // Only the application context is kept, not the context passed in.
        this.context = context.getApplicationContext();
    }

    public static OverlayPermissionUtils getInstance(Context context) {
        return new OverlayPermissionUtils(context);
    }

    public boolean hasOverlayPermission() {
        return Settings.canDrawOverlays(context);
    }
}
