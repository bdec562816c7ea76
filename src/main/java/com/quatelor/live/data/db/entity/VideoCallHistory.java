/*
 * Holds one history row for a random match or a private call, with the other user's profile and
 * the moment it happened. The two factory methods fill the profile from a match response or an IM
 * user, and both share create, which stamps the type, the logged-in user's id and the current
 * time. Room stores every field except adTestAnim, and IMUserFactory turns a row back into an IM
 * user.
 */
package com.quatelor.live.data.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.android.im.model.IMUser;
import com.quatelor.live.data.source.http.response.RandomMatchEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;

import unnamed.TimeManager;

/**
 * A random match or a private call kept in the history (Room), per app user.
 */
@Entity(tableName = "video_call_history")
public class VideoCallHistory {
    /**
     * Stored in the type column; the value is persisted, so changing these numbers changes the
     * meaning of existing rows.
     */
    public static final int TYPE_RANDOM = 0;
    public static final int TYPE_CALL = 1;

    /** The row's own id. */
    @PrimaryKey(autoGenerate = true)
    private long matchId;
    /**
     * The other user's id: the matched uid for a random match, the IM user's uid for a call.
     */
    private long uid;
    /**
     * Set from the logged-in user when the row is built; the DAO query filters on it.
     */
    private long appUserId;
    private String name;
    private String avatar;
    private String country;
    /**
     * Kept as text: random matches store String.valueOf of the int age, call rows leave it null,
     * and IMUserFactory parses it back, skipping the age when parsing fails.
     */
    private String age;
    private int gender;
    private int userType;
    /** TYPE_RANDOM or TYPE_CALL. */
    private int type;
    /** A call the other user made. */
    private boolean callIn;
    /**
     * Read from TimeManager's real time when the row is built; the DAO lists rows by this value,
     * highest first.
     */
    private long matchTime;
    /** The row's ad hint animates; screen state, not stored. */
    @Ignore
    private boolean adTestAnim;

    /**
     * matchId stays 0 here, so Room assigns a new id when the row is inserted.
     */
    public static VideoCallHistory createRandomHistory(RandomMatchEntity match) {
        VideoCallHistory history = create(TYPE_RANDOM);
        history.uid = match.getMatchedUid();
        history.name = match.getNickname();
        history.avatar = match.getAvatar();
        history.country = match.getCountry();
        history.age = String.valueOf(match.getAge());
        history.gender = match.getGender();
        history.userType = match.getUserType();
        return history;
    }

    /**
     * Call rows get no country and no age; only the fields copied below are filled.
     */
    public static VideoCallHistory createVideoCallHistory(IMUser user, boolean isUserCall) {
        VideoCallHistory history = create(TYPE_CALL);
        history.uid = user.getUid();
        history.name = user.getNickname();
        history.avatar = user.getAvatar();
        history.gender = user.getGender();
        history.userType = user.getUserType();
        // isUserCall true means this user placed the call, so callIn becomes false; a call from
        // the other user gives callIn true.
        history.callIn = !isUserCall;
        return history;
    }

    /**
     * Reads the logged-in user's uid at the moment of building, so a row belongs to whoever was
     * signed in then.
     */
    private static VideoCallHistory create(int type) {
        VideoCallHistory history = new VideoCallHistory();
        history.type = type;
        history.appUserId = LocalDataSourceImpl.getInstance().getUserInfo().getUid();
        history.matchTime = TimeManager.get().getRealTime();
        return history;
    }

    public long getMatchId() {
        return matchId;
    }

    /**
     * The id returned by the DAO insert can be set back here so the object matches its stored row.
     */
    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCallIn() {
        return callIn;
    }

    public void setCallIn(boolean callIn) {
        this.callIn = callIn;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * Not stored, so every row loaded from Room starts with false.
     */
    public boolean isAdTestAnim() {
        return adTestAnim;
    }

    public void setAdTestAnim(boolean adTestAnim) {
        this.adTestAnim = adTestAnim;
    }
}
