package com.quatelor.live.data.db.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.common.architecture.base.BaseApplication;
import com.quatelor.live.data.db.dao.HeartMatchDao;
import com.quatelor.live.data.db.entity.HeartMatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's Room database, one per process, in the application's database folder.
 */
@Database(entities = {HeartMatch.class}, version = 1, exportSchema = false)
public abstract class AppRoomDatabase extends RoomDatabase {

    /** Writes go here: Room refuses them on the main thread. */
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(2);

    private static volatile AppRoomDatabase INSTANCE;

    public abstract HeartMatchDao heartMatchDao();

    public static AppRoomDatabase getDatabase() {
        if (INSTANCE == null) {
            synchronized (AppRoomDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(BaseApplication.getInstance().getApplicationContext(),
                            AppRoomDatabase.class, "app_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
