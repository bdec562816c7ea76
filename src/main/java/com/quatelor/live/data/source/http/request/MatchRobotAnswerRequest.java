package com.quatelor.live.data.source.http.request;

/**
 * Asks the match partner played by the app to answer the user's question, after its configured
 * delay.
 */
public class MatchRobotAnswerRequest {
    private final long uid;
    private final String questionId;
    private final int userQuestionTime;

    public MatchRobotAnswerRequest(long uid, String questionId, int userQuestionTime) {
        this.uid = uid;
        this.questionId = questionId;
        this.userQuestionTime = userQuestionTime;
    }
}
