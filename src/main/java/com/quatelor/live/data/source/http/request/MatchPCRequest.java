package com.quatelor.live.data.source.http.request;

/**
 * Asks to turn the call in a room into a friend call.
 */
public class MatchPCRequest {
    private final String roomId;

    public MatchPCRequest(String roomId) {
        this.roomId = roomId;
    }
}
