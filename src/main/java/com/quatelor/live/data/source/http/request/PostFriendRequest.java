package com.quatelor.live.data.source.http.request;

/**
 * Answers a user's friend request; accept 1 accepts it.
 */
public class PostFriendRequest {
    private final long uid;
    private final int accept;

    public PostFriendRequest(long uid, int accept) {
        this.uid = uid;
        this.accept = accept;
    }
}
