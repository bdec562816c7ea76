package com.quatelor.live.data.source.http.response;

/**
 * A user as the backend describes it; the logged-in user's record also carries the access token
 * (Gson).
 */
public class UserInfoEntity extends BaseUserInfoEntity {
    private String nickname;
    private String avatar;
    private int age;
    private int gender;
    private String country;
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

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    /** 0 = male, 1 = female. */
    public int getGender() {
        return gender;
    }

    public String getCountry() {
        return country;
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
}
