package com.quatelor.live.data.source.http.response;

/**
 * A page of recommended friends (Gson).
 */
public class FriendRecommendListResponse {}
