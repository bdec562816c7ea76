package com.quatelor.live.data.source.http.response;

/**
 * The user's push notification settings (Gson).
 */
public class PushSettingResponse {}
