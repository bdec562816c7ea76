package com.quatelor.live.data.source.http.request;

/**
 * Redeems an invitation code.
 */
public class InvitationCodeRequest {}
