package com.quatelor.live.data.source.http.response;

import java.util.List;

/**
 * The first-purchase diamond reward (Gson): the pages it shows on (1 = the diamond shop) and its
 * state (2 = already claimed).
 */
public class GetFirstDiscountResponse {
    private List<Integer> showPages;
    private int status;

    public List<Integer> getShowPages() {
        return showPages;
    }

    public int getStatus() {
        return status;
    }
}
