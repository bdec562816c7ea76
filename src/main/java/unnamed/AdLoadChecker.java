package unnamed;

/**
 * Whether a scene should load a rewarded video ahead; another name of {@link AdPreloadChecker}.
 */
public final class AdLoadChecker {
    private static final AdLoadChecker INSTANCE = new AdLoadChecker();

    public static AdLoadChecker get() {
        return INSTANCE;
    }

    public boolean isPrepareLoadAds(int scene) {
        return AdPreloadChecker.get().isPrepareLoadAds(scene);
    }
}
