package com.quatelor.live.data.source.http.response;

/**
 * The result of redeeming an invitation code (Gson).
 */
public class InvitationResponse {}
