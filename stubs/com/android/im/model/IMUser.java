/*
 * Stand-in for the IM SDK's user model (com.android.im.model.IMUser, not served): the members the
 * app calls. Serializable, since it travels in Bundles.
 */
package com.android.im.model;

import com.android.im.model.newmsg.IMMessage;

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
    private boolean vip;
    private String country;
    private int age;
    /** UTC offset of the user's clock, e.g. "+8" or "-3:30"; empty when unknown. */
    private String timeZone;

    public IMUser() {
    }

    public IMUser(long uid) {
        this.uid = uid;
    }

    /**
     * The other side of the message's conversation: the sender's profile the message carries when
     * it came from the other side, else a user with only the uid.
     */
    public static IMUser parseFromMessage(IMMessage message) {
        if (message.fromUser != null && message.fromUser.getUid() == message.convId) {
            return message.fromUser.copy();
        }
        return new IMUser(message.convId);
    }

    public IMUser copy() {
        IMUser user = new IMUser(uid);
        user.nickname = nickname;
        user.avatar = avatar;
        user.userType = userType;
        user.gender = gender;
        user.recharge = recharge;
        user.vip = vip;
        user.country = country;
        user.age = age;
        user.timeZone = timeZone;
        return user;
    }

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

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getRecharge() {
        return recharge;
    }

    public void setRecharge(int recharge) {
        this.recharge = recharge;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public String toString() {
        return "IMUser{" + uid + ", " + nickname + "}";
    }
}
