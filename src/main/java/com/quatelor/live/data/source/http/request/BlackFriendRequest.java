package com.quatelor.live.data.source.http.request;

/**
 * Puts a user on the block list.
 */
public class BlackFriendRequest {
    private final long blockUserId;

    public BlackFriendRequest(long blockUserId) {
        this.blockUserId = blockUserId;
    }
}
