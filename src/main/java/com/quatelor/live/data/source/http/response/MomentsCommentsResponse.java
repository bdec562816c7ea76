package com.quatelor.live.data.source.http.response;

/**
 * A page of the comments of a moment (Gson).
 */
public class MomentsCommentsResponse {

    /** A comment on a moment. */
    public static class Comment {
    }
}
