package com.quatelor.live.data.source.http.response;

import java.util.ArrayList;

/**
 * A list of priced items (Gson): prices of calls and matching, or the gifts of the gift panel.
 */
public class CommodityResponse {
    private ArrayList<Data> result;

    public ArrayList<Data> getResult() {
        return result;
    }

    public static class Data {
        private int id;
        /** What the price is for; 1 = a video call. */
        private int type;
        /** The price in diamonds. */
        private int value;
        private int callType;
        /** Which price of a pair it is: "normal" or "vip". */
        private String label;
        private String name;
        private String image;
        /** The gift's animation file. */
        private String animation;
        private int kind;
        /** The gift plays a sound. */
        private boolean voice;
        /** The gift has an animated (live) effect. */
        private boolean liveGift;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        public int getCallType() {
            return callType;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getAnimation() {
            return animation;
        }

        public int getKind() {
            return kind;
        }

        public boolean isVoice() {
            return voice;
        }

        public boolean isLiveGift() {
            return liveGift;
        }
    }
}
