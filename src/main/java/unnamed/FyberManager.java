package unnamed;

import com.quatelor.live.data.source.http.request.FyberAdConfigResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;

/**
 * The rewarded-ad entry of each scene (1 match, 2 messages, 3 profile, 4 shop), from the stored
 * rewarded-video configuration: TYPE_ICON shows the entry icon, TYPE_VIDEO a rewarded video; 0 none.
 */
public class FyberManager {
    public static final int TYPE_ICON = 1000;
    public static final int TYPE_VIDEO = 1001;
    private static final FyberManager INSTANCE = new FyberManager();

    public static FyberManager get() {
        return INSTANCE;
    }

    public int getFyberType(int scene) {
        FyberAdConfigResponse config = LocalDataSourceImpl.getInstance().getFyberAdConfigScene();
        if (config == null || config.getResult() == null) {
            return 0;
        }
        for (FyberAdConfigResponse.FyberAdConfigData data : config.getResult()) {
            if (data.getScene() == scene) {
                return data.getType();
            }
        }
        return 0;
    }
}
