package com.quatelor.live.data.source.http.response;

/**
 * The backend order of a Google Play product purchase (Gson).
 */
public class GooglePurchaseResponse {}
