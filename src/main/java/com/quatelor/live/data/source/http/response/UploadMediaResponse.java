package com.quatelor.live.data.source.http.response;

/**
 * An uploaded media file (Gson).
 */
public class UploadMediaResponse {}
