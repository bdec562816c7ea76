package com.quatelor.live.data.source.http.response;

/**
 * The push notification kinds (Gson).
 */
public class PushConfigListResponse {}
