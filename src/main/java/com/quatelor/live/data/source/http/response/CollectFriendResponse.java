package com.quatelor.live.data.source.http.response;

/**
 * The result of starring a friend (Gson).
 */
public class CollectFriendResponse {}
