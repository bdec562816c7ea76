package com.quatelor.live.data.source.http.request;

import java.io.Serializable;

/**
 * What a login attempt knew about the user, handed on to registration: how the user logs in
 * (0 quick, 1 Facebook, 2 Google), the device, the sign-in SDK's token, and the profile the user
 * gave or the SDK knew.
 */
public class LoginRequestBean implements Serializable {
    private int loginType;
    private String deviceId;
    private String token;
    private String nickname;
    private Integer gender;
    private String country;
    private String timezone;

    public LoginRequestBean(int loginType, String deviceId) {
        this.loginType = loginType;
        this.deviceId = deviceId;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
