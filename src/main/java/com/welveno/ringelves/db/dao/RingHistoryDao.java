package com.welveno.ringelves.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import com.welveno.ringelves.db.table.RingHistoryEntity;
import java.util.List;

@Dao
public interface RingHistoryDao {
    @Query("SELECT * FROM ring_history ORDER BY id DESC")
    List<RingHistoryEntity> queryAll();

    @Query("SELECT COUNT(*) FROM ring_history")
    int count();

    @Query("SELECT * FROM ring_history WHERE musicId = :musicId LIMIT 1")
    RingHistoryEntity getByMusicId(String musicId);

    /**
     * Lowest id, which is the earliest play still kept; null on an empty table.
     */
    @Query("SELECT * FROM ring_history ORDER BY id ASC LIMIT 1")
    RingHistoryEntity getOldest();

    @Insert
    void insert(RingHistoryEntity entity);

    /**
     * Rows are matched by id, so pass entities read from the table; no arguments deletes nothing.
     */
    @Delete
    void delete(RingHistoryEntity... entities);
}
