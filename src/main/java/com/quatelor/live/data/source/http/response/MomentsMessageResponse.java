package com.quatelor.live.data.source.http.response;

import java.util.ArrayList;

/**
 * A page of the user's moment notifications (Gson): who liked or commented on the user's moments.
 */
public class MomentsMessageResponse {
    private ArrayList<Message> list;

    public ArrayList<Message> getList() {
        return list;
    }

    /** One notification; times in ms. */
    public static class Message {
        public static final int TYPE_LIKE = 1;
        public static final int TYPE_COMMENT = 2;

        private long id;
        /** The user who liked or commented. */
        private long uid;
        private String nickname;
        private String avatar;
        /** {@link #TYPE_LIKE} or {@link #TYPE_COMMENT}. */
        private int type;
        /** The comment's text; empty for a like. */
        private String content;
        private long createTime;

        public long getId() {
            return id;
        }

        public long getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
