package com.quatelor.live.data.source.http.request;

/**
 * Asks the match partner played by the app to put a question to the user, by the question rule
 * and its configured delay.
 */
public class MatchRobotQuestionRequest {
    private final long uid;
    private final String triggerId;
    private final int robotQuestionTime;

    public MatchRobotQuestionRequest(long uid, String triggerId, int robotQuestionTime) {
        this.uid = uid;
        this.triggerId = triggerId;
        this.robotQuestionTime = robotQuestionTime;
    }
}
