package com.quatelor.live.data.source.http.request;

/**
 * Registers the device's push token.
 */
public class PushTokenRequest {}
