package com.quatelor.live.data.source.http.response;

/**
 * The result of redeeming an invitation code (Gson).
 */
public class InvitationResponse {
    /** The diamonds the code paid. */
    private int gold;

    public int getGold() {
        return gold;
    }
}
