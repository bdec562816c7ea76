package com.quatelor.live.data.source.http.response;

/**
 * A payment order (Gson): the backend's id of it, which the purchase carries to the verification.
 */
public class OrderResponse {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
