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
        private long id;
        private String image;
        /** Where the banner shows: 0, 1 or 2 (the placeholder differs). */
        private int location;
        /** The deep link or web address a tap opens. */
        private String jumpLink;
        /** The title of the page the link opens. */
        private String title;

        public long getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getLocation() {
            return location;
        }

        public String getJumpLink() {
            return jumpLink;
        }

        public String getTitle() {
            return title;
        }
    }
}
