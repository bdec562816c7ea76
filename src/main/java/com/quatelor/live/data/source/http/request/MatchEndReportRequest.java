package com.quatelor.live.data.source.http.request;

/**
 * Reports how a quick-match call ended: who liked whom and who answered questions (each -1 when
 * unknown).
 */
public class MatchEndReportRequest {
    private final long uid;
    private final int like;
    private final int qa;

    public MatchEndReportRequest(long uid, int like, int qa) {
        this.uid = uid;
        this.like = like;
        this.qa = qa;
    }
}
