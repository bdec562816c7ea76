package com.quatelor.live.data.source.http.response;

import java.io.Serializable;

/**
 * A payment channel a product can be bought through (Gson): the channel and the product's id on
 * its platform. select is set by the app: the channel chosen in the pay dialog.
 */
public class ProductChannels implements Serializable {
    private static final long serialVersionUID = 1L;

    private int channel;
    private String platformProductId;
    private boolean select;

    public int getChannel() {
        return channel;
    }

    public String getPlatformProductId() {
        return platformProductId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
