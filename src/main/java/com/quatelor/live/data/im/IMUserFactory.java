package com.quatelor.live.data.im;

import com.android.im.model.IMUser;
import com.quatelor.live.data.db.entity.Friend;
import com.quatelor.live.data.db.entity.VideoCallHistory;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.DreamLoverResponseData;
import com.quatelor.live.data.source.http.response.NewFeedUserResponse;
import com.quatelor.live.data.source.http.response.RandomMatchEntity;
import com.quatelor.live.data.source.http.response.UserInfoEntity;

import unnamed.MatchHistoryItem;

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
        user.setVip(info.getIsVip() == 1);
        user.setCountry(info.getCountry());
        user.setAge(info.getAge());
        user.setTimeZone(info.getTimezone());
        user.setUserType(info.getUserType());
        return user;
    }

    public static IMUser createIMUser(Friend friend) {
        IMUser user = new IMUser();
        user.setUid(friend.getUid());
        user.setNickname(friend.getName());
        user.setAvatar(friend.getAvatar());
        user.setGender(friend.getGender());
        user.setVip(friend.getIsVip() == 1);
        user.setCountry(friend.getCountry());
        user.setAge(friend.getAge());
        user.setTimeZone(friend.getTimezone());
        user.setUserType(friend.getUserType());
        return user;
    }

    /** The user of a quick-match history row. */
    public static IMUser createIMUser(MatchHistoryItem item) {
        IMUser user = new IMUser();
        user.setUid(item.getMatchedUid());
        user.setNickname(item.getName());
        user.setAvatar(item.getAvatar());
        user.setGender(item.getGender());
        user.setCountry(item.getCountry());
        return user;
    }

    /** The user of a random-match or call history row. */
    public static IMUser createIMUser(VideoCallHistory history) {
        IMUser user = new IMUser();
        user.setUid(history.getUid());
        user.setNickname(history.getName());
        user.setAvatar(history.getAvatar());
        user.setGender(history.getGender());
        user.setCountry(history.getCountry());
        user.setUserType(history.getUserType());
        try {
            user.setAge(Integer.parseInt(history.getAge()));
        } catch (NumberFormatException e) {
            // a row stored without an age keeps none
        }
        return user;
    }

    /** The user of a dream-lover card. */
    public static IMUser createIMUser(DreamLoverResponseData.DreamLoverResponse card) {
        IMUser user = new IMUser();
        user.setUid(card.getUid());
        user.setNickname(card.getName());
        user.setAvatar(card.getAvatar());
        user.setCountry(card.getCountry());
        user.setUserType(card.getUserType());
        return user;
    }

    /** The user of a card-game card. */
    public static IMUser createIMUser(NewFeedUserResponse.Records records) {
        IMUser user = new IMUser();
        user.setUid(records.getUid());
        user.setNickname(records.getName());
        user.setAvatar(records.getAvatar());
        return user;
    }

    // The user a random or quick match found.
    private static IMUser matchedUser(RandomMatchEntity entity) {
        IMUser user = new IMUser();
        user.setUid(entity.getMatchedUid());
        user.setNickname(entity.getNickname());
        user.setAvatar(entity.getAvatar());
        user.setGender(entity.getGender());
        user.setVip(entity.getIsVip() == 1);
        user.setCountry(entity.getCountry());
        user.setAge(entity.getAge());
        user.setUserType(entity.getUserType());
        return user;
    }

    /**
     * The peer of a match and the room of its call; playPreload: whether the peer's stream already
     * plays (a preview) before the call screen opens.
     */
    public static IMLiveUserWrapper createLiveWrapperUser(RandomMatchEntity entity, boolean playPreload,
                                                          ServerProtocol.LiveVideoType source) {
        IMLiveUserWrapper wrapper = new IMLiveUserWrapper(matchedUser(entity), source);
        wrapper.setRoomId(entity.getRoomId());
        wrapper.playPreload = playPreload;
        return wrapper;
    }

    /** The peer of a call started from a history row. */
    public static IMLiveUserWrapper createLiveWrapperUser(VideoCallHistory history, ServerProtocol.LiveVideoType source) {
        return new IMLiveUserWrapper(createIMUser(history), source);
    }

    /** The peer of a call or match started from elsewhere than a match (chat, profile, list). */
    public static IMLiveUserWrapper createLiveWrapperUser(IMUser user, ServerProtocol.LiveVideoType source) {
        return new IMLiveUserWrapper(user, source);
    }
}
