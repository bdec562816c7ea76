package com.quatelor.live.data.source.http.response;

/**
 * The free-diamond award on offer (Gson): its code and config, the diamonds it gives, what a click,
 * a close and the gender choice do, and when the next one comes (ms since the epoch).
 */
public class GetAwardResponse {
    private String code;
    private long id;
    private long gold;
    private int clickAction;
    private int closeAction;
    private int genderSelectAction;
    private long nextTime;
    private boolean enabledAd;
    /** Set by the app: the award fetched at launch. */
    private boolean first;
    /** Set by the app: the award is shown with the discount offer. */
    private boolean showDiscount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public void setClickAction(int clickAction) {
        this.clickAction = clickAction;
    }

    public void setCloseAction(int closeAction) {
        this.closeAction = closeAction;
    }

    public void setGenderSelectAction(int genderSelectAction) {
        this.genderSelectAction = genderSelectAction;
    }

    public long getNextTime() {
        return nextTime;
    }

    public void setNextTime(long nextTime) {
        this.nextTime = nextTime;
    }

    public void setEnabledAd(boolean enabledAd) {
        this.enabledAd = enabledAd;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setShowDiscount(boolean showDiscount) {
        this.showDiscount = showDiscount;
    }
}
