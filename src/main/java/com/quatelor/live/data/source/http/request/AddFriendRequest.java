package com.quatelor.live.data.source.http.request;

/**
 * Sends a friend request to a user; autoCharge 1 pays the chat price to reach a stranger.
 */
public class AddFriendRequest {
    private final long uid;
    private final int autoCharge;

    public AddFriendRequest(long uid, int autoCharge) {
        this.uid = uid;
        this.autoCharge = autoCharge;
    }
}
