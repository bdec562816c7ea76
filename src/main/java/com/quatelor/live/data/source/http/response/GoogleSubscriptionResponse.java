package com.quatelor.live.data.source.http.response;

/**
 * The backend order of a Google Play subscription (Gson).
 */
public class GoogleSubscriptionResponse {}
