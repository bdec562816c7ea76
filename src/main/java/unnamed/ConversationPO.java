/*
 * Holds one row of the local conversation store in memory and maps it to and from database
 * columns. fromCursor reads a row and toValues writes one, both using the same column names, so a
 * row survives the round trip. Enum and boolean fields are kept as ints (the type as
 * ConvType.value(), booleans as 1 or 0), matching the columns. The setters and setLastMessage
 * change only this object. The other user's uid, convId, is fixed by the constructor.
 */
package unnamed;

import android.database.Cursor;

import com.android.im.model.message.ConvType;

/**
 * One stored conversation (a row of the local IM store): the other user's profile as last seen,
 * the last message, the unread count, the friend relation and whether it is a greeting of a
 * stranger.
 */
public class ConversationPO implements Conversation {
    private long convId;
    /**
     * The type is stored as its int value, so a new row is SINGLE until set otherwise.
     */
    private int convType = ConvType.SINGLE.value();
    private String nickname;
    private String avatar;
    private int gender;
    private int userType;
    private boolean vip;
    private String country;
    private String lastMsgId;
    private int lastMsgType;
    private String lastContent;
    /** 0 = the last message was sent by this user, 1 = received. */
    private int lastDirection;
    /** Time of the last message (ms). */
    private long lastTime;
    private int unread;
    /**
     * -1 means there is no friend relation, so a new row starts with none.
     */
    private int friend = -1;
    /** The other user wrote first and this user has not written back yet. */
    private boolean greet;
    /** This user answered the greeting (wrote back or asked for friendship). */
    private boolean greeted;
    /** Time the relation or profile of the row last changed (ms). */
    private long lastUpdateTime;

    public ConversationPO() {
    }

    /**
     * The no-argument constructor leaves convId at 0; there is no setter for it afterwards.
     */
    public ConversationPO(long convId) {
        this.convId = convId;
    }

    /**
     * The cursor must already sit on a row. A missing column makes getColumnIndexOrThrow throw
     * IllegalArgumentException instead of reading a wrong index.
     */
    static ConversationPO fromCursor(Cursor c) {
        ConversationPO po = new ConversationPO(c.getLong(c.getColumnIndexOrThrow("conv_id")));
        po.convType = c.getInt(c.getColumnIndexOrThrow("conv_type"));
        po.nickname = c.getString(c.getColumnIndexOrThrow("nickname"));
        po.avatar = c.getString(c.getColumnIndexOrThrow("avatar"));
        po.gender = c.getInt(c.getColumnIndexOrThrow("gender"));
        po.userType = c.getInt(c.getColumnIndexOrThrow("user_type"));
        // A stored 1 reads as true; any other value, 0 included, reads as false.
        po.vip = c.getInt(c.getColumnIndexOrThrow("vip")) == 1;
        po.country = c.getString(c.getColumnIndexOrThrow("country"));
        po.lastMsgId = c.getString(c.getColumnIndexOrThrow("last_msg_id"));
        po.lastMsgType = c.getInt(c.getColumnIndexOrThrow("last_msg_type"));
        po.lastContent = c.getString(c.getColumnIndexOrThrow("last_content"));
        po.lastDirection = c.getInt(c.getColumnIndexOrThrow("last_direction"));
        po.lastTime = c.getLong(c.getColumnIndexOrThrow("last_time"));
        po.unread = c.getInt(c.getColumnIndexOrThrow("unread"));
        po.friend = c.getInt(c.getColumnIndexOrThrow("friend"));
        po.greet = c.getInt(c.getColumnIndexOrThrow("greet")) == 1;
        po.greeted = c.getInt(c.getColumnIndexOrThrow("greeted")) == 1;
        po.lastUpdateTime = c.getLong(c.getColumnIndexOrThrow("last_update_time"));
        return po;
    }

    /**
     * Uses exactly the keys fromCursor reads, so a value written here reads back unchanged.
     */
    android.content.ContentValues toValues() {
        android.content.ContentValues v = new android.content.ContentValues();
        v.put("conv_id", convId);
        v.put("conv_type", convType);
        v.put("nickname", nickname);
        v.put("avatar", avatar);
        v.put("gender", gender);
        v.put("user_type", userType);
        // Booleans go out as 1 or 0, the only values fromCursor treats as meaningful.
        v.put("vip", vip ? 1 : 0);
        v.put("country", country);
        v.put("last_msg_id", lastMsgId);
        v.put("last_msg_type", lastMsgType);
        v.put("last_content", lastContent);
        v.put("last_direction", lastDirection);
        v.put("last_time", lastTime);
        v.put("unread", unread);
        v.put("friend", friend);
        v.put("greet", greet ? 1 : 0);
        v.put("greeted", greeted ? 1 : 0);
        v.put("last_update_time", lastUpdateTime);
        return v;
    }

    @Override
    public long getConvId() {
        return convId;
    }

    public ConvType getConvType() {
        return ConvType.valueOf(convType);
    }

    public void setConvType(ConvType convType) {
        // A null type throws NullPointerException when value() is called.
        this.convType = convType.value();
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLastMsgId() {
        return lastMsgId;
    }

    public int getLastMsgType() {
        return lastMsgType;
    }

    public String getLastContent() {
        return lastContent;
    }

    public boolean isLastReceived() {
        // Only 1 counts as received; any other stored direction, 0 included, reads as sent by this
        // user.
        return lastDirection == 1;
    }

    /** The conversation's last message. */
    public void setLastMessage(String msgId, int msgType, String content, boolean received, long time) {
        // All five fields are set together so the id, type, text, direction and time describe the
        // same message. For example, received = true stores direction 1, which isLastReceived then
        // reports as true.
        this.lastMsgId = msgId;
        this.lastMsgType = msgType;
        this.lastContent = content;
        this.lastDirection = received ? 1 : 0;
        this.lastTime = time;
    }

    public long getLastTime() {
        return lastTime;
    }

    @Override
    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    @Override
    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public boolean isGreet() {
        return greet;
    }

    public void setGreet(boolean greet) {
        this.greet = greet;
    }

    public boolean isGreeted() {
        return greeted;
    }

    public void setGreeted(boolean greeted) {
        this.greeted = greeted;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
