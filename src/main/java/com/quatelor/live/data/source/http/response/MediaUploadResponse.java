package com.quatelor.live.data.source.http.response;

/**
 * Where to upload a media file (Gson).
 */
public class MediaUploadResponse {}
