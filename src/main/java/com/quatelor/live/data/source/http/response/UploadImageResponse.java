package com.quatelor.live.data.source.http.response;

/**
 * An uploaded photo of the user (Gson).
 */
public class UploadImageResponse {}
