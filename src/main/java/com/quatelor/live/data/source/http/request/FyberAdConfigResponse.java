package com.quatelor.live.data.source.http.request;

/**
 * Data of a backend API reply (Gson).
 */
public class FyberAdConfigResponse {}
