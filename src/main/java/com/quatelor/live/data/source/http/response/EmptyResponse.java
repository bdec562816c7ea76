package com.quatelor.live.data.source.http.response;

/**
 * The data of a reply that carries none (Gson).
 */
public class EmptyResponse {}
