package com.quatelor.live.data.source.http.request;

/**
 * Uploads a recording of a call for review: the room, the other user, where the call came from and
 * the recorded span (ms).
 */
public class LiveRecordRequest {
    private final String roomId;
    private final long toUid;
    private final int source;
    private final long startTime;
    private final long endTime;

    public LiveRecordRequest(String roomId, long toUid, int source, long startTime, long endTime) {
        this.roomId = roomId;
        this.toUid = toUid;
        this.source = source;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
