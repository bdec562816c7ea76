package unnamed;

/**
 * The VIP feature switches; another name of {@link VipSwitchConfig}.
 */
public final class VipSwitchUtils {

    private VipSwitchUtils() {
    }

    public static boolean isVipCameraSwitchOn() {
        return VipSwitchConfig.isVipCameraSwitchOn();
    }
}
