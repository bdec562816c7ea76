package unnamed;

import com.quatelor.live.data.source.local.LocalDataSourceImpl;

/**
 * The VIP feature switches of the user's settings.
 */
public final class VipSwitchConfig {
    private VipSwitchConfig() {
    }

    /** Whether a VIP user may switch the camera (front / back). */
    public static boolean isVipCameraSwitchOn() {
        return LocalDataSourceImpl.getInstance().isVipCameraSwitchOn();
    }
}
