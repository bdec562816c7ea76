package com.quatelor.live.data.source.http.response;

import com.module.common.analytics.tga.VideoCallExposureParams;

import java.util.List;

/**
 * Users offered as cards in the card-match game (Gson).
 */
public class NewFeedUserResponse {
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }


    /** A card's user. */
    public static class Records {
        private long uid;
        private String name;
        private String avatar;
        /** 0 offline, 1 online, any other value busy. */
        private int onlineStatus;

        public long getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        /** A new set of the card's properties for the events of the card and of a call from it. */
        public VideoCallExposureParams buildParams() {
            VideoCallExposureParams params = new VideoCallExposureParams();
            params.put("to_uid", String.valueOf(uid));
            params.put("online_status", String.valueOf(onlineStatus));
            return params;
        }
    }
}
