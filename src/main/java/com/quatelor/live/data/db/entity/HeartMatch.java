package com.quatelor.live.data.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One heart-match history row of the logged-in user (appUserId) with another user (matchedUid).
 * like: 0 the other user liked me, 1 I liked them, 2 both.
 */
@Entity(tableName = "heart_match_table")
public class HeartMatch {

    @PrimaryKey
    private long matchedUid;
    private long appUserId;
    /** Server id of the match; lists show the highest first. */
    private long matchId;
    private int like;
    private String avatar;
    private String name;
    private String country;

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

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
