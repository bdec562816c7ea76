package com.quatelor.live.data.source.http.request;

/**
 * The user's rating of the app: the stars (1 to 5) and what the user wrote about it.
 */
public class EvaluationRequest {
    private final int rate;
    private final String content;

    public EvaluationRequest(int rate, String content) {
        this.rate = rate;
        this.content = content;
    }
}
