package com.quatelor.live.data.db.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import unnamed.MatchHistoryItem;

/**
 * The quick-match history of each app user, newest first.
 */
@Dao
public interface QuickMatchHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchHistoryItem item);

    @Update
    void update(MatchHistoryItem item);

    @Delete
    void deleteMatch(MatchHistoryItem item);

    /** The latest match of the app user with that user, or null. */
    @Query("SELECT * FROM quick_match_history WHERE matchedUid = :matchedUid AND appUserId = :appUserId ORDER BY matchId DESC LIMIT 1")
    MatchHistoryItem getQuickMatchHistory(long matchedUid, long appUserId);

    /** Matches both sides liked. */
    @Query("SELECT * FROM quick_match_history WHERE appUserId = :appUserId AND `like` = 2 ORDER BY matchId DESC")
    DataSource.Factory<Integer, MatchHistoryItem> getPaired(long appUserId);

    /** Matches that not both sides liked. */
    @Query("SELECT * FROM quick_match_history WHERE appUserId = :appUserId AND `like` != 2 ORDER BY matchId DESC")
    DataSource.Factory<Integer, MatchHistoryItem> getMissed(long appUserId);
}
