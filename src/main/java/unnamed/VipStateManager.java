package unnamed;

/**
 * Holds whether the signed-in user's VIP state is on.
 */
public final class VipStateManager {
    private static volatile boolean vipState;

    private VipStateManager() {
    }

    public static void setVipState(boolean vip) {
        vipState = vip;
    }

    public static boolean isVipState() {
        return vipState;
    }
}
