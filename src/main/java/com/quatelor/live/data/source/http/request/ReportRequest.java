package com.quatelor.live.data.source.http.request;

/**
 * A report of a user met in a call: whom, the reason, the call's room and how long it had lasted
 * (seconds), and where the report was made.
 */
public class ReportRequest {
    private final long reportUid;
    private final int reason;
    private final String roomId;
    private final int duration;
    private final int source;

    public ReportRequest(long reportUid, int reason, String roomId, int duration, int source) {
        this.reportUid = reportUid;
        this.reason = reason;
        this.roomId = roomId;
        this.duration = duration;
        this.source = source;
    }
}
