package com.quatelor.live.data.source.http.response;

import android.text.TextUtils;

import com.module.common.analytics.tga.VideoCallExposureParams;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.CountryUtils;

/**
 * A page of the dream-lover grid (Gson): its users, the paging position and how many of the day's
 * unlocks are used.
 */
public class DreamLoverResponseData {
    /** The cursor of the next page. */
    private int offset;
    private int current;
    private int pages;
    /** Unlocks used today. */
    private int lockCount;
    private ArrayList<DreamLoverResponse> list;

    public int getOffset() {
        return offset;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public int getLockCount() {
        return lockCount;
    }

    public ArrayList<DreamLoverResponse> getList() {
        return list;
    }

    /**
     * A user card of the grid. show, adTestAnim and exposure are set by the app: the card is
     * unlocked, plays the call-button animation, was reported as seen.
     */
    public static class DreamLoverResponse implements Serializable {
        private static final long serialVersionUID = 1L;

        private long uid;
        private String name;
        private String country;
        private String avatar;
        /** The card's picture; the avatar stands in when there is none. */
        private String cover;
        /** An animated cover, played in place of the picture. */
        private String gif;
        /** 0 offline, 1 online, any other value busy. */
        private int onlineStatus;
        private int userType;
        /** The server's context of this card in the feed, sent back with its exposure. */
        private String contextId;
        private int anchorLevel;
        /** The call price in diamonds. */
        private int price;
        /** The feed rule that placed the card. */
        private String ruleId;
        private boolean show;
        private boolean adTestAnim;
        private boolean exposure;

        public long getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCountry() {
            return country;
        }

        public String getGif() {
            return gif;
        }

        /** The cover to show: the original picture or its medium size. */
        public String getDisplayCover(boolean original) {
            String picture = TextUtils.isEmpty(cover) ? avatar : cover;
            return CountryUtils.getMediumAvatar(original, picture);
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public int getUserType() {
            return userType;
        }

        public String getContextId() {
            return contextId;
        }

        public int getAnchorLevel() {
            return anchorLevel;
        }

        public int getPrice() {
            return price;
        }

        public String getRuleId() {
            return ruleId;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public boolean isAdTestAnim() {
            return adTestAnim;
        }

        public void setAdTestAnim(boolean adTestAnim) {
            this.adTestAnim = adTestAnim;
        }

        public boolean isExposure() {
            return exposure;
        }

        public void setExposure(boolean exposure) {
            this.exposure = exposure;
        }

        /** A new set of the card's feed properties for the events of a call started from it. */
        public VideoCallExposureParams buildParams() {
            VideoCallExposureParams params = new VideoCallExposureParams();
            params.put("context_id", contextId);
            params.put("rule_id", ruleId);
            params.put("anchor_level", String.valueOf(anchorLevel));
            params.put("anchor_country", country);
            params.put("anchor_price", String.valueOf(price));
            return params;
        }
    }
}
