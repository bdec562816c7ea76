/*
 * Room data access for heart_match_table rows, keyed by matchedUid for deletes and like changes.
 * Two paged queries list one app user's rows, filtered by the like value and ordered newest
 * matchId first.
 */
package com.quatelor.live.data.db.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.quatelor.live.data.db.entity.HeartMatch;

import java.util.List;

@Dao
public interface HeartMatchDao {

    /**
     * REPLACE deletes any row whose key conflicts and inserts the new one; the returned long is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(HeartMatch heartMatch);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<HeartMatch> heartMatchList);

    @Delete(entity = HeartMatch.class)
    void deleteMatch(HeartMatch... heartMatch);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    void update(HeartMatch... heartMatch);

    /**
     * Changes every row with this matchedUid, whatever its appUserId.
     */
    @Query("UPDATE heart_match_table SET `like` = :like WHERE matchedUid = :matchedUid")
    void updateLike(long matchedUid, int like);

    @Query("DELETE FROM heart_match_table")
    void deleteAll();

    @Query("DELETE FROM heart_match_table WHERE matchedUid = :matchedUid")
    void deleteByKey(long matchedUid);

    /**
     * A row with like 2 also appears in getAllLikeMe; like 0 is excluded here.
     */
    @Query("SELECT * from heart_match_table WHERE (`like`= 1 OR `like`= 2) AND appUserId ==:appUserId ORDER BY matchId DESC")
    DataSource.Factory<Integer, HeartMatch> getAllMyLike(long appUserId);

    @Query("SELECT * from heart_match_table WHERE (`like`= 0 OR `like`= 2) AND appUserId ==:appUserId ORDER BY matchId DESC")
    DataSource.Factory<Integer, HeartMatch> getAllLikeMe(long appUserId);
}
