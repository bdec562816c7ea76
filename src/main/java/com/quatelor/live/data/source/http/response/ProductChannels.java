package com.quatelor.live.data.source.http.response;

/**
 * A payment channel a product can be bought through (Gson).
 */
public class ProductChannels {
    private int channel;

    public int getChannel() {
        return channel;
    }
}
