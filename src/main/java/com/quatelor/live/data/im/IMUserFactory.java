package com.quatelor.live.data.im;

import com.android.im.model.IMUser;
import com.quatelor.live.data.source.http.response.UserInfoEntity;

/**
 * Builds IM users from the app's user records.
 */
public final class IMUserFactory {

    private IMUserFactory() {
    }

    public static IMUser createIMUser(UserInfoEntity info) {
        IMUser user = new IMUser();
        user.setUid(info.getUid());
        user.setNickname(info.getNickname());
        user.setAvatar(info.getAvatar());
        user.setGender(info.getGender());
        user.setRecharge(info.getRecharge());
        return user;
    }
}
