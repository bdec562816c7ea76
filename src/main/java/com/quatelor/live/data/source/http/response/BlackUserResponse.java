package com.quatelor.live.data.source.http.response;

/**
 * The result of blocking a user (Gson).
 */
public class BlackUserResponse {}
