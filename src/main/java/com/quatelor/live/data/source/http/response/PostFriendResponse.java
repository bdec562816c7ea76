package com.quatelor.live.data.source.http.response;

/**
 * The result of answering a friend request (Gson): the relation it leads to.
 */
public class PostFriendResponse {
    private int friendStatus;

    public int getFriendStatus() {
        return friendStatus;
    }
}
