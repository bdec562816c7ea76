package com.quatelor.live.data.source.http.response;

import java.util.ArrayList;

/**
 * The banners to show (Gson); each has its screen location.
 */
public class BannerResponse {
    private ArrayList<Data> result;

    public ArrayList<Data> getResult() {
        return result;
    }

    public static class Data {
        private String image;
        /** Where the banner shows: 0, 1 or 2 (the placeholder differs). */
        private int location;
        private String link;

        public String getImage() {
            return image;
        }

        public int getLocation() {
            return location;
        }

        public String getLink() {
            return link;
        }
    }
}
