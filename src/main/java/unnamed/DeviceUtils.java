package unnamed;

import com.common.architecture.base.BaseApplication;

/**
 * The device id, the same one DeviceUtil keeps.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getUUID() {
        return DeviceUtil.getInstance().getDeviceUUID(BaseApplication.getInstance());
    }
}
