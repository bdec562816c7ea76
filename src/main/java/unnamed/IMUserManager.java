package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import com.android.im.IMCodec;
import com.android.im.model.IMUser;

/**
 * The users met in IM (chat partners, senders of messages), kept in the local IM store so screens
 * can find a user by uid without asking the server.
 */
public class IMUserManager {
    /** userType of the robot (pre-recorded video) users. */
    public static final int USER_TYPE_ROBOT = 2;

    private static final IMUserManager INSTANCE = new IMUserManager();

    public static IMUserManager getInstance() {
        return INSTANCE;
    }

    /** Stores the user, replacing what was stored for the uid. */
    public synchronized void insertOrUpdate(IMUser user) {
        if (user == null || user.getUid() <= 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("uid", user.getUid());
        values.put("json", IMCodec.gson().toJson(user));
        IMDatabase.get().insertWithOnConflict(IMDatabase.T_USER, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Stores the profile fields the other user has that the stored one lacks or has changed;
     * a user only known by uid leaves a stored profile as it is.
     */
    public synchronized void merge(IMUser user) {
        if (user == null || user.getUid() <= 0) {
            return;
        }
        IMUser stored = queryUser(user.getUid());
        if (stored == null) {
            insertOrUpdate(user);
        } else if (user.getNickname() != null) {
            insertOrUpdate(overlay(stored, user));
        }
    }

    /** The stored user with the fields the other user has set laid over it. */
    private static IMUser overlay(IMUser stored, IMUser user) {
        JsonObject merged = IMCodec.gson().toJsonTree(stored).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : IMCodec.gson().toJsonTree(user).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull() || (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().isEmpty())) {
                continue;
            }
            merged.add(e.getKey(), v);
        }
        return IMCodec.gson().fromJson(merged, IMUser.class);
    }

    /** The stored user, or null. */
    public synchronized IMUser queryUser(long uid) {
        try (Cursor c = IMDatabase.get().query(IMDatabase.T_USER, new String[]{"json"}, "uid=?",
                new String[]{String.valueOf(uid)}, null, null, null)) {
            return c.moveToFirst() ? IMCodec.gson().fromJson(c.getString(0), IMUser.class) : null;
        }
    }

    public synchronized void delete(long uid) {
        IMDatabase.get().delete(IMDatabase.T_USER, "uid=?", new String[]{String.valueOf(uid)});
    }
}
