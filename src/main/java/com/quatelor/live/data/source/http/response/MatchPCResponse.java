package com.quatelor.live.data.source.http.response;

/**
 * The accepted request to turn a call into a friend call (Gson).
 */
public class MatchPCResponse {}
