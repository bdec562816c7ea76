package com.quatelor.live.data.source.http.request;

/**
 * Publishes a moment.
 */
public class MomentsPublishRequest {}
