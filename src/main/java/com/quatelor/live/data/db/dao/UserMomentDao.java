/*
 * Stores moments received from the backend in Room, keyed by each moment's primary key.
 */
package com.quatelor.live.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.quatelor.live.data.source.http.response.MomentsListResponse;

import java.util.List;

/**
 * The friends' moments seen so far.
 */
@Dao
public interface UserMomentDao {

    /**
     * REPLACE lets a moment seen again overwrite its stored row instead of failing the whole batch
     * on a duplicate key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<MomentsListResponse.Moment> moments);
}
