package com.quatelor.live.data.source.http.request;

import java.util.ArrayList;

/**
 * The rewarded-video configuration (Gson): how many rewards a day.
 */
public class FyberAdConfigResponse {
    private ArrayList<FyberAdConfigData> result;

    public ArrayList<FyberAdConfigData> getResult() {
        return result;
    }

    public static class FyberAdConfigData {
        private int rewardCount;

        public int getRewardCount() {
            return rewardCount;
        }
    }
}
