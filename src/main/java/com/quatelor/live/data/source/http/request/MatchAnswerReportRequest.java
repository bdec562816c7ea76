package com.quatelor.live.data.source.http.request;

/**
 * Reports the user's answer to a question the match partner asked.
 */
public class MatchAnswerReportRequest {
    private final long uid;
    private final String questionId;
    private final String answerId;

    public MatchAnswerReportRequest(long uid, String questionId, String answerId) {
        this.uid = uid;
        this.questionId = questionId;
        this.answerId = answerId;
    }
}
