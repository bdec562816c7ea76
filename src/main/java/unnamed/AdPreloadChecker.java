package unnamed;

import com.quatelor.live.data.source.local.LocalDataSourceImpl;

/**
 * Whether a scene (1 match, 2 messages, 3 profile, 4 shop) should load a rewarded video ahead: it
 * shows rewarded videos, and the day's rewards are not used up.
 */
public class AdPreloadChecker {
    private static final AdPreloadChecker INSTANCE = new AdPreloadChecker();

    public static AdPreloadChecker get() {
        return INSTANCE;
    }

    public boolean isPrepareLoadAds(int scene) {
        LocalDataSourceImpl local = LocalDataSourceImpl.getInstance();
        return FyberManager.get().getFyberType(scene) == FyberManager.TYPE_VIDEO
                && local.getFyberAdConfigRVCount() < local.getFyberAdConfigMaxRVCount();
    }
}
