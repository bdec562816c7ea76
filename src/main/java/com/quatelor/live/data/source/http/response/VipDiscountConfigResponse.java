package com.quatelor.live.data.source.http.response;

import java.util.List;

/**
 * When the VIP discount popup may show: per scene and live time, how often (Gson).
 */
public class VipDiscountConfigResponse {
    private List<SceneConfig> sceneConfigs;

    /** How many times the popup may show for the scene and live time; 0 when it has no config. */
    public int getSceneTimesLimit(String scene, int time) {
        if (sceneConfigs != null) {
            for (SceneConfig config : sceneConfigs) {
                if (config.scene != null && config.scene.equals(scene) && config.liveTime == time) {
                    return config.timesLimit;
                }
            }
        }
        return 0;
    }

    public static class SceneConfig {
        private String scene;
        private int liveTime;
        private int timesLimit;
    }
}
