/*
 * Room entity row of a quick match, built by createQuickMatchHistory from the matched IMUser. That
 * copies the user's uid, nickname, avatar, gender and country, stamps the signed-in user's uid and
 * the current real time, and leaves like at -1 and likeGuide false. Getters and setters give Room
 * access to each column.
 */
package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.android.im.model.IMUser;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;

/**
 * A quick match kept in the history (Room): whom the user met, and the likes of the match as a
 * bit mask minus one (-1: nobody liked; 2: both liked).
 */
@Entity(tableName = "quick_match_history")
public class MatchHistoryItem {
    /**
     * Left at 0 by createQuickMatchHistory, so Room treats the key as unset and assigns the next
     * id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long matchId;
    private long matchedUid;
    /**
     * The uid of the signed-in user who made the match, which keeps one account's history apart
     * from another's on the same device.
     */
    private long appUserId;
    private String name;
    private String avatar;
    private String country;
    private int gender;
    /**
     * Starts at -1, the nobody-liked value, so a freshly created match records no like until
     * setLike changes it.
     */
    private int like = -1;
    private boolean likeGuide;
    private long matchTime;

    public static MatchHistoryItem createQuickMatchHistory(IMUser user) {
        MatchHistoryItem item = new MatchHistoryItem();
        item.matchedUid = user.getUid();
        // getUserInfo() must return a user here; creating a history item with no signed-in user
        // fails on getUid().
        item.appUserId = LocalDataSourceImpl.getInstance().getUserInfo().getUid();
        item.name = user.getNickname();
        item.avatar = user.getAvatar();
        item.gender = user.getGender();
        item.country = user.getCountry();
        // Stamped from TimeManager's real time at creation, not when Room later inserts the row.
        item.matchTime = TimeManager.get().getRealTime();
        return item;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public long getMatchedUid() {
        return matchedUid;
    }

    public void setMatchedUid(long matchedUid) {
        this.matchedUid = matchedUid;
    }

    public long getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(long appUserId) {
        this.appUserId = appUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public boolean isLikeGuide() {
        return likeGuide;
    }

    public void setLikeGuide(boolean likeGuide) {
        this.likeGuide = likeGuide;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }
}
