package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the pages and popups on screen that outrank others: call pages (and pages that hold the
 * same rank, like the shop), the video chat itself, push popups, discount popups, rewarded ads,
 * pages that keep in-app IM notices or diamond notices away, and the screens where no incoming
 * call may ring. Every increase is paired with a decrease by its page.
 */
public class CallManager {
    private static final CallManager INSTANCE = new CallManager();

    private int callPages;
    private int pushPages;
    private int vipDiscountPages;
    private int rewardAds;
    private int imQuietPages;
    private int videoChats;
    private int gemGoldPages;
    private boolean floatMediaCallPassive;
    private final Map<Class<?>, Integer> mediaCallDisableScenes = new HashMap<>();

    public static CallManager getInstance() {
        return INSTANCE;
    }

    /** A call page (or one of the same rank) comes on screen. */
    public synchronized void increase() {
        callPages++;
    }

    public synchronized void decrease() {
        callPages = Math.max(0, callPages - 1);
    }

    /** A page that keeps in-app IM notices away comes on screen. */
    public synchronized void imIncrease() {
        imQuietPages++;
    }

    public synchronized void imDecrease() {
        imQuietPages = Math.max(0, imQuietPages - 1);
    }

    public synchronized void pushIncrease() {
        pushPages++;
    }

    public synchronized void pushDecrease() {
        pushPages = Math.max(0, pushPages - 1);
    }

    public synchronized void vipDiscountIncrease() {
        vipDiscountPages++;
    }

    public synchronized void vipDiscountDecrease() {
        vipDiscountPages = Math.max(0, vipDiscountPages - 1);
    }

    public synchronized void rewardAdIncrease() {
        rewardAds++;
    }

    public synchronized void rewardAdDecrease() {
        rewardAds = Math.max(0, rewardAds - 1);
    }

    /** A video chat (call or match session) is running on screen. */
    public synchronized void onVideoChatStart() {
        videoChats++;
    }

    public synchronized void onVideoChatEnd() {
        videoChats = Math.max(0, videoChats - 1);
    }

    /** A page that keeps diamond (gem gold) notices away comes on screen. */
    public synchronized void increaseGemGold() {
        gemGoldPages++;
    }

    public synchronized void decreaseGemGold() {
        gemGoldPages = Math.max(0, gemGoldPages - 1);
    }

    /** The page class comes on screen, where no incoming call may ring. */
    public synchronized void increaseMediaCallDisableScene(Class<?> scene) {
        mediaCallDisableScenes.merge(scene, 1, Integer::sum);
    }

    public synchronized void decreaseMediaCallDisableScene(Class<?> scene) {
        Integer count = mediaCallDisableScenes.get(scene);
        if (count == null || count <= 1) {
            mediaCallDisableScenes.remove(scene);
        } else {
            mediaCallDisableScenes.put(scene, count - 1);
        }
    }

    /** Whether an incoming call must not ring now. */
    public synchronized boolean isMediaCallDisabled() {
        return !mediaCallDisableScenes.isEmpty();
    }

    /** Set by the floating incoming-call window while it shows. */
    public synchronized void setFloatMediaCallPassive(boolean showing) {
        floatMediaCallPassive = showing;
    }

    /** Whether the floating incoming-call window shows (matching then waits). */
    public synchronized boolean isFloatMediaCallPassive() {
        return floatMediaCallPassive;
    }

    public synchronized boolean isInVideoChat() {
        return videoChats > 0;
    }

    public synchronized boolean isImNoticeSuppressed() {
        return imQuietPages > 0;
    }

    public synchronized boolean isGemGoldSuppressed() {
        return gemGoldPages > 0;
    }

    /**
     * Whether queued dialogs must wait: a video chat is on screen. Call-ranked pages don't count:
     * the shop is one, and queues its own dialog.
     */
    public synchronized boolean hasDialogPriorityPage() {
        return videoChats > 0;
    }

    /** Whether a notice must not show now: a call, video chat, push popup or rewarded ad is up. */
    public synchronized boolean hasHighPriorityPage() {
        return callPages > 0 || videoChats > 0 || pushPages > 0 || rewardAds > 0;
    }

    public synchronized boolean hasVipDiscountHighPriorityPage() {
        return callPages > 0 || pushPages > 0 || vipDiscountPages > 0;
    }

    public synchronized boolean isShowRewardVideoAd() {
        return rewardAds > 0;
    }
}
