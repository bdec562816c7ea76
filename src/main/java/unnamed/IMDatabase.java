/*
 * Opens the SQLite database for the current account, named after its uid, and creates its three
 * tables. get works out the owner uid on every call, from the IM user or else the stored login. It
 * replaces the cached helper when the uid or the application context changed, closing the old one
 * first. Callers get a writable database from that shared helper.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;

/**
 * The local IM store: one SQLite database per signed-in account ("im_<uid>.db"), with the
 * messages, the conversations and the users met in IM. The account is the IM user, else the
 * logged-in user; before any login it is uid 0.
 */
public final class IMDatabase extends SQLiteOpenHelper {
    private static final int VERSION = 1;

    public static final String T_MESSAGE = "message";
    public static final String T_CONVERSATION = "conversation";
    public static final String T_USER = "im_user";

    private static IMDatabase current;

    private final Context context;
    private final long owner;

    private IMDatabase(Context context, long owner) {
        // Example: owner 12345 gets the file im_12345.db, so each account keeps separate messages
        // and conversations.
        super(context, "im_" + owner + ".db", null, VERSION);
        this.context = context;
        this.owner = owner;
    }

    /** The database of the current account (of the running app), opened on first use. */
    public static synchronized SQLiteDatabase get() {
        long owner = ownerUid();
        Context app = VideoChatApp.get();
        // Because the owner is checked on every call, signing in as another account switches to
        // that account's file on the next get.
        if (current == null || current.owner != owner || current.context != app) {
            if (current != null) {
                current.close();
            }
            current = new IMDatabase(app, owner);
        }
        return current.getWritableDatabase();
    }

    private static long ownerUid() {
        long uid = IMHandlerManager.getInstance().getUserId();
        if (uid != 0) {
            return uid;
        }
        UserInfoEntity user = LocalDataSourceImpl.getInstance().getUserInfo();
        return user == null ? 0 : user.getUid();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + T_MESSAGE + " ("
                + "msg_id TEXT PRIMARY KEY, conv_id INTEGER, from_id INTEGER, to_id INTEGER, direction INTEGER,"
                + " status INTEGER, msg_type INTEGER, content TEXT, timestamp INTEGER, ext TEXT,"
                + " from_user TEXT, translated TEXT, translate_state INTEGER)");
        // Serves lookups of one conversation's messages ordered by timestamp.
        db.execSQL("CREATE INDEX message_conv ON " + T_MESSAGE + " (conv_id, timestamp)");
        db.execSQL("CREATE TABLE " + T_CONVERSATION + " ("
                + "conv_id INTEGER PRIMARY KEY, conv_type INTEGER, nickname TEXT, avatar TEXT, gender INTEGER,"
                + " user_type INTEGER, vip INTEGER, country TEXT, last_msg_id TEXT, last_msg_type INTEGER,"
                + " last_content TEXT, last_direction INTEGER, last_time INTEGER, unread INTEGER, friend INTEGER,"
                + " greet INTEGER, greeted INTEGER, last_update_time INTEGER)");
        // Each user is stored as one JSON text under its uid, not as columns.
        db.execSQL("CREATE TABLE " + T_USER + " (uid INTEGER PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops all three tables and recreates them, so stored messages,
        // conversations and users do not survive an upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + T_MESSAGE);
        db.execSQL("DROP TABLE IF EXISTS " + T_CONVERSATION);
        db.execSQL("DROP TABLE IF EXISTS " + T_USER);
        onCreate(db);
    }
}
