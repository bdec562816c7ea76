/*
 * Writes, deletes and pages the video_call_history rows, scoped to one app user and ordered newest
 * matchTime first.
 */
package com.quatelor.live.data.db.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.quatelor.live.data.db.entity.VideoCallHistory;

/**
 * The random-match and call history of each app user, newest first.
 */
@Dao
public interface VideoCallHistoryDao {

    /**
     * No conflict strategy is set; new rows carry matchId 0, so Room assigns the next id and
     * returns it.
     */
    @Insert
    long insert(VideoCallHistory history);

    /**
     * Room matches the row to delete by its primary key, matchId.
     */
    @Delete
    void deleteHistory(VideoCallHistory history);

    /**
     * Filtering by appUserId keeps another account's history out of the list.
     */
    @Query("SELECT * FROM video_call_history WHERE appUserId = :appUserId ORDER BY matchTime DESC")
    DataSource.Factory<Integer, VideoCallHistory> getAllHistory(long appUserId);
}
