package com.quatelor.live.data.source.http.response;

import java.util.List;

/**
 * A list of prices (Gson).
 */
public class CommodityResponse {
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    public static class Data {
        /** What the price is for; 1 = a video call. */
        private int type;
        /** The price in diamonds. */
        private int value;
        private int callType;

        public int getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        public int getCallType() {
            return callType;
        }
    }
}
