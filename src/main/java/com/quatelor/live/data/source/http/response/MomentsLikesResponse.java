package com.quatelor.live.data.source.http.response;

/**
 * A page of the likes of a moment (Gson).
 */
public class MomentsLikesResponse {}
