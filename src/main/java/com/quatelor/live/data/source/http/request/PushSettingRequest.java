package com.quatelor.live.data.source.http.request;

/**
 * Changes which push notifications the user gets.
 */
public class PushSettingRequest {}
