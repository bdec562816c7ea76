package unnamed;

/**
 * Whether a scene should load a rewarded video ahead; another name of {@link AdPreloadChecker}.
 */
public final class AdLoadManager {
    private static final AdLoadManager INSTANCE = new AdLoadManager();

    public static AdLoadManager get() {
        return INSTANCE;
    }

    public boolean isPrepareLoadAds(int scene) {
        return AdPreloadChecker.get().isPrepareLoadAds(scene);
    }
}
