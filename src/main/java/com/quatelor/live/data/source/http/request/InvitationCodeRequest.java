/*
 * Holds one invitation code, fixed when constructed and never exposed by a getter.
 */
package com.quatelor.live.data.source.http.request;

/**
 * Redeems an invitation code.
 */
public class InvitationCodeRequest {
    private final String code;

    public InvitationCodeRequest(String code) {
        this.code = code;
    }
}
