package com.quatelor.live.data.source.http.response;

/**
 * What the user has paid in all (Gson).
 */
public class UserTotalPayResponse {
    private double amount;

    public double getAmount() {
        return amount;
    }
}
