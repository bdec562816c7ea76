package com.quatelor.live.data.source.http.response;

/**
 * The result of spending diamonds (Gson).
 */
public class ConsumeCoinsResponse {}
