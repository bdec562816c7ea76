package com.quatelor.live.data.source.http.response;

import java.util.List;

/**
 * When the VIP discount popup may show (Gson): per scene and live time, how often and how far
 * apart; in all, at most edTimeUpperLimit times; and the times (seconds after launch) at which the
 * "BOOT_APP" scene comes.
 */
public class VipDiscountConfigResponse {
    private List<SceneConfig> sceneConfigs;
    private int edTimeUpperLimit;
    private List<Integer> bootAppConfigs;

    public List<SceneConfig> getSceneConfigs() {
        return sceneConfigs;
    }

    public int getEdTimeUpperLimit() {
        return edTimeUpperLimit;
    }

    public List<Integer> getBootAppConfigs() {
        return bootAppConfigs;
    }

    public boolean hasSceneConfig(String scene, int time) {
        return find(scene, time) != null;
    }

    /** How many times the popup may show for the scene and live time; 0 when it has no config. */
    public int getSceneTimesLimit(String scene, int time) {
        SceneConfig config = find(scene, time);
        return config != null ? config.timesLimit : 0;
    }

    /** Hours that must pass between two popups of the scene and live time; 0 when it has no config. */
    public int getSceneIntervalLimit(String scene, int time) {
        SceneConfig config = find(scene, time);
        return config != null ? config.intervalLimit : 0;
    }

    private SceneConfig find(String scene, int time) {
        if (sceneConfigs != null) {
            for (SceneConfig config : sceneConfigs) {
                if (config.scene != null && config.scene.equals(scene) && config.liveTime == time) {
                    return config;
                }
            }
        }
        return null;
    }

    public static class SceneConfig {
        private String scene;
        private int liveTime;
        private int timesLimit;
        private int intervalLimit;
    }
}
