/*
 * Holds the single Room database for the app's four entity types and hands out one DAO per table.
 * getDatabase builds the instance lazily on its first call, under a class lock, and every later
 * call returns that same instance. DAO calls then go through that instance; writes are run on the
 * shared two-thread executor.
 */
package com.quatelor.live.data.db.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.common.architecture.base.BaseApplication;
import com.quatelor.live.data.db.dao.HeartMatchDao;
import com.quatelor.live.data.db.dao.QuickMatchHistoryDao;
import com.quatelor.live.data.db.dao.UserMomentDao;
import com.quatelor.live.data.db.dao.VideoCallHistoryDao;
import com.quatelor.live.data.db.entity.HeartMatch;
import com.quatelor.live.data.db.entity.VideoCallHistory;
import com.quatelor.live.data.source.http.response.MomentsListResponse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.MatchHistoryItem;

/**
 * The app's Room database, one per process, in the application's database folder.
 */
@Database(entities = {HeartMatch.class, MatchHistoryItem.class, VideoCallHistory.class, MomentsListResponse.Moment.class}, version = 1, exportSchema = false)
public abstract class AppRoomDatabase extends RoomDatabase {

    /** Writes go here: Room refuses them on the main thread. */
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(2);

    // volatile makes a fully built instance visible to other threads once assigned, which the
    // double-checked lock in getDatabase needs.
    private static volatile AppRoomDatabase INSTANCE;

    // Room supplies the implementation of each of these DAO accessors; callers reach them through
    // getDatabase().
    public abstract HeartMatchDao heartMatchDao();

    public abstract QuickMatchHistoryDao quickMatchHistoryDao();

    public abstract VideoCallHistoryDao videoCallHistoryDao();

    public abstract UserMomentDao userMomentDao();

    // Depends on BaseApplication.getInstance() returning the running application on the first
    // call, because that call builds the database.
    public static AppRoomDatabase getDatabase() {
        // This unlocked check lets every call after the first skip the lock entirely.
        if (INSTANCE == null) {
            synchronized (AppRoomDatabase.class) {
                // The second check stops a thread that waited for the lock from building another
                // instance after the first thread already built one.
                if (INSTANCE == null) {
                    // The application context is used so the database never holds on to an
                    // Activity; the file is named "app_database" in the app's database folder.
                    INSTANCE = Room.databaseBuilder(BaseApplication.getInstance().getApplicationContext(),
                            AppRoomDatabase.class, "app_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
