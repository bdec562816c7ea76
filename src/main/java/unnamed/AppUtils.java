/*
 * Reports whether a package is installed on the device by asking the application's package manager
 * for its info.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.common.architecture.base.BaseApplication;

/**
 * Facts about other apps on the device.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isApkInstalled(String packageName) {
        try {
            // Flags 0 asks for no extra details. A package that cannot be found throws
            // NameNotFoundException, which becomes false.
            BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
