package com.quatelor.live.data.source.http.response;

import java.io.Serializable;

/**
 * A user the backend matched the user with, and the room of their call (Gson; it travels in the
 * call screens' arguments).
 */
public class RandomMatchEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private long matchedUid;
    private String avatar;
    private int isVip;
    private int userType;
    private String roomId;
    private String nickname;
    private int gender;
    private int age;
    private String country;

    public long getMatchedUid() {
        return matchedUid;
    }

    public String getAvatar() {
        return avatar;
    }

    /** 1 when the matched user is a VIP. */
    public int getIsVip() {
        return isVip;
    }

    public int getUserType() {
        return userType;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getCountry() {
        return country;
    }
}
