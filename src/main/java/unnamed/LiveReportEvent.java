package unnamed;

import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

/**
 * What one live call did, for its closing event: the peer, the diamonds spent (from the balance
 * at the start, or at the change to a friend call), gifts, friend requests both ways, warnings,
 * and how long the own stream (publish) and the peer's (play) were broken (quality 3).
 */
public class LiveReportEvent {
    private static final int BAD_QUALITY = 3;

    private int startGold;
    private String to_uid;
    private String gender;
    private int warning;
    private int relation_create = -1;
    private int friendRequestSend;
    private int receiveFriendRequest;
    private boolean addFriendGuideShowed;
    private int giftGold;

    private final BrokenTime publishBroken = new BrokenTime();
    private final BrokenTime playBroken = new BrokenTime();

    /** gold: the diamonds when the call starts. */
    public LiveReportEvent(int gold) {
        startGold = gold;
    }

    public void setStartGold(int startGold) {
        this.startGold = startGold;
    }

    /** Diamonds spent since the start: the start balance less gold, never below 0. */
    public int getGoldCost(int gold) {
        return Math.max(0, startGold - gold);
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /** 2 once a violation warning came. */
    public int getWarning() {
        return warning;
    }

    public void setWarning(int warning) {
        this.warning = warning;
    }

    /** -1 none, 0 a request sent, 1 one received, 2 accepted. */
    public int getRelation_create() {
        return relation_create;
    }

    public void setRelation_create(int relation_create) {
        this.relation_create = relation_create;
    }

    /** 0 none, 1 by the add button, 2 by the add-friend guide. */
    public int getFriendRequestSend() {
        return friendRequestSend;
    }

    public void setFriendRequestSend(int friendRequestSend) {
        this.friendRequestSend = friendRequestSend;
    }

    /** 0 none, 1 received, 2 accepted. */
    public int getReceiveFriendRequest() {
        return receiveFriendRequest;
    }

    public void setReceiveFriendRequest(int receiveFriendRequest) {
        this.receiveFriendRequest = receiveFriendRequest;
    }

    public boolean isAddFriendGuideShowed() {
        return addFriendGuideShowed;
    }

    public void setAddFriendGuideShowed(boolean addFriendGuideShowed) {
        this.addFriendGuideShowed = addFriendGuideShowed;
    }

    public void addGiftGold(int gold) {
        giftGold += gold;
    }

    /** Diamonds spent on gifts. */
    public int getGiftGold() {
        return giftGold;
    }

    public void onPublishQualityUpdate(ZegoPublishStreamQuality quality) {
        publishBroken.update(quality.quality >= BAD_QUALITY);
    }

    public void onPlayQualityUpdate(ZegoPlayStreamQuality quality) {
        playBroken.update(quality.quality >= BAD_QUALITY);
    }

    /** How long (ms) the own stream was broken, at most liveTime. */
    public long getPublishFailureDuration(long liveTime) {
        return Math.min(publishBroken.total(), Math.max(liveTime, 0));
    }

    /** How long (ms) the peer's stream was broken, at most liveTime. */
    public long getPlayFailureDuration(long liveTime) {
        return Math.min(playBroken.total(), Math.max(liveTime, 0));
    }

    // Adds up the spans between a report of broken quality and the next good one.
    private static final class BrokenTime {
        private long since;
        private long total;

        void update(boolean broken) {
            long now = TimeManager.get().getRealTime();
            if (broken && since == 0) {
                since = now;
            } else if (!broken && since != 0) {
                total += now - since;
                since = 0;
            }
        }

        long total() {
            return since == 0 ? total : total + TimeManager.get().getRealTime() - since;
        }
    }
}
