package com.quatelor.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user as the backend describes it; the logged-in user's record also carries the access token
 * (Gson).
 */
public class UserInfoEntity extends BaseUserInfoEntity {
    private static final long serialVersionUID = 1L;

    private String nickname;
    private String avatar;
    private int age;
    /** Date of birth, yyyy-MM-dd. */
    private String birthday;
    private int gender;
    private String country;
    /** What the user wrote about themselves. */
    private String introduce;
    private ArrayList<Image> images;
    /** Names of the user's interests. */
    private List<String> interests;
    /** Registration time, milliseconds since the epoch as text. */
    private String createTime;
    private int isVip;
    private int recharge;
    private String sourceCode;
    private String campaign;
    private String accessToken;

    public String getNickname() {
        return nickname;
    }

    /** The user's name: the nickname. */
    public String getName() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    /** 0 = male, 1 = female. */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return country;
    }

    public String getIntroduce() {
        return introduce;
    }

    /** The user's photos, in their order. */
    public ArrayList<Image> getImages() {
        return images;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsVip() {
        return isVip;
    }

    public boolean isVipUser() {
        return isVip == 1;
    }

    /** 1 when the user has paid before. */
    public int getRecharge() {
        return recharge;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /** A photo of the user. */
    public List<String> getInterests() {
        return interests;
    }

    public static class Image implements Serializable {
        private static final long serialVersionUID = 1L;

        private int id;
        private String image;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }
    }
}
