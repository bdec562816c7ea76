package com.quatelor.live.data.im.listener;

import com.android.im.model.newmsg.IMMessage;

/**
 * Told when another user accepted this user's friend request (the FRIEND_AGREE message).
 */
public interface FriendAgreeListener {
    void onFriendAgree(IMMessage message);
}
