/*
 * Stand-in for the IM SDK's user model (com.android.im.model.IMUser, not served): the members the
 * app calls. Serializable, since it travels in Bundles.
 */
package com.android.im.model;

import java.io.Serializable;

public class IMUser implements Serializable {
    private static final long serialVersionUID = 1L;

    private long uid;
    private String nickname;
    private String avatar;
    /** 1 = an always-online account type. */
    private int userType;
    private int gender;
    private int recharge;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public int getUserType() {
        return userType;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setRecharge(int recharge) {
        this.recharge = recharge;
    }
}
