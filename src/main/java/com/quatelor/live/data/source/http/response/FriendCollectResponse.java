package com.quatelor.live.data.source.http.response;

/**
 * Whether a friend is starred (Gson).
 */
public class FriendCollectResponse {}
