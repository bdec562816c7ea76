package com.quatelor.live.data.source.http.response;

import java.util.ArrayList;

/**
 * A page of the fairy board (Gson): users with fiery videos.
 */
public class FairyBoardResponseData {
    private ArrayList<Item> list;

    public ArrayList<Item> getList() {
        return list;
    }

    /** A user on the board. */
    public static class Item {
        private long uid;
        private String nickname;
        private String avatar;
        private int age;
        private String country;

        public long getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAge() {
            return age;
        }

        public String getCountry() {
            return country;
        }
    }
}
