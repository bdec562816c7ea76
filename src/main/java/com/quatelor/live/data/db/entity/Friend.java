package com.quatelor.live.data.db.entity;

import com.quatelor.live.data.source.http.response.BaseUserInfoEntity;

/**
 * One friend of the friend list (Gson, from the backend's friends endpoint): the friend's profile,
 * whether this user marked them as special (collect), and their online state as last seen.
 */
public class Friend extends BaseUserInfoEntity {
    private static final long serialVersionUID = 1L;

    private String name;
    private String avatar;
    private int gender;
    private int age;
    private String country;
    private int isVip;
    /** 1 when this user marked the friend as special; they are listed first. */
    private int collect;
    /** SubOnlineStatusInfo type: 1 online. */
    private int onlineStatus;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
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

    public int getIsVip() {
        return isVip;
    }

    public int getCollect() {
        return collect;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}
