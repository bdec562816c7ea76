package com.quatelor.live.data.source.http.response;

/**
 * A page of the user's block list (Gson).
 */
public class BlackListResponse {}
