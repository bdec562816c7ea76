package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * App and system facts.
 */
public class SystemUtils {
    private static final SystemUtils INSTANCE = new SystemUtils();

    public static SystemUtils getInstance() {
        return INSTANCE;
    }

    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }

    /** The installed version code, or the build's when the package manager doesn't know it. */
    public int getVersionCode(Context context) {
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return BuildConfig.VERSION_CODE;
        }
    }
}
