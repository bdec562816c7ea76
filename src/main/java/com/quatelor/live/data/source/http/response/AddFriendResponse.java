package com.quatelor.live.data.source.http.response;

/**
 * The result of a friend request sent (Gson): the relation it leads to.
 */
public class AddFriendResponse {
    private int friendStatus;

    public int getFriendStatus() {
        return friendStatus;
    }
}
