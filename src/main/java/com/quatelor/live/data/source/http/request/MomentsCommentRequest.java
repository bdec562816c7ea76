package com.quatelor.live.data.source.http.request;

/**
 * Posts a comment on a moment.
 */
public class MomentsCommentRequest {}
