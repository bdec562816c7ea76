package com.quatelor.live.data.source.http.request;

/**
 * Likes a moment.
 */
public class MomentsLikeRequest {}
