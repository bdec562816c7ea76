package com.quatelor.live.data.source.http.response;

/**
 * A page of moment tags (Gson).
 */
public class MomentsTagsResponse {}
