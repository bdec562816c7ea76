package com.quatelor.live.data.im.listener;

import com.android.im.model.newmsg.IMMessage;

/**
 * Told when another user asks this user for friendship (the FRIEND_REQUEST message). type: 1 a
 * plain request, 2 a request made during a call with this user.
 */
public interface FriendRequestListener {
    void onFriendRequest(IMMessage message, int type);
}
