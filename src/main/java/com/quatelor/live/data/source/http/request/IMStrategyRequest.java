package com.quatelor.live.data.source.http.request;

/**
 * Reports a chat message the backend strategy sent, and what the user did with it.
 */
public class IMStrategyRequest {}
