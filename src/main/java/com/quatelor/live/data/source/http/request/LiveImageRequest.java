package com.quatelor.live.data.source.http.request;

/**
 * Uploads a frame of a call for review: the room, the other user, where the call came from and the
 * frame as a Base64 JPEG.
 */
public class LiveImageRequest {
    private final String roomId;
    private final long toUid;
    private final int source;
    private final String image;

    public LiveImageRequest(String roomId, long toUid, int source, String image) {
        this.roomId = roomId;
        this.toUid = toUid;
        this.source = source;
        this.image = image;
    }
}
