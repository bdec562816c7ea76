package unnamed;

/**
 * Counts the pages and popups on screen that outrank the VIP discount popup: calls, push
 * popups, other discount popups and rewarded ads.
 */
public class CallManager {
    private static final CallManager INSTANCE = new CallManager();

    private int callPages;
    private int pushPages;
    private int vipDiscountPages;
    private int rewardAds;

    public static CallManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean hasVipDiscountHighPriorityPage() {
        return callPages > 0 || pushPages > 0 || vipDiscountPages > 0;
    }

    public synchronized boolean isShowRewardVideoAd() {
        return rewardAds > 0;
    }
}
