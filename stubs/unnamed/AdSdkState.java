/*
 * Stand-in for the ad SDK's state (no ad SDK is served): whether it has finished initialising.
 */
package unnamed;

public final class AdSdkState {
    private AdSdkState() {
    }

    public static boolean isSdkInitialized() {
        return AdSdk.isSdkInitialized();
    }
}
