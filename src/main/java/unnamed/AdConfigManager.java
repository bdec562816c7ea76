package unnamed;

/**
 * Whether a scene should load a rewarded video ahead; another name of {@link AdPreloadChecker}.
 */
public final class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public static AdConfigManager get() {
        return INSTANCE;
    }

    public boolean isPrepareLoadAds(int scene) {
        return AdPreloadChecker.get().isPrepareLoadAds(scene);
    }
}
