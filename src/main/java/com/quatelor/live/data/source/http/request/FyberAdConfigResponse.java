package com.quatelor.live.data.source.http.request;

import java.util.ArrayList;

/**
 * The rewarded-video configuration (Gson): per scene what it shows, and how many rewards a day.
 */
public class FyberAdConfigResponse {
    private ArrayList<FyberAdConfigData> result;

    public ArrayList<FyberAdConfigData> getResult() {
        return result;
    }

    public static class FyberAdConfigData {
        /** The scene: 1 match, 2 messages, 3 profile, 4 shop. */
        private int scene;
        /** What the scene shows: 1000 the entry icon, 1001 a rewarded video. */
        private int type;
        private int rewardCount;

        public int getScene() {
            return scene;
        }

        public int getType() {
            return type;
        }

        public int getRewardCount() {
            return rewardCount;
        }
    }
}
