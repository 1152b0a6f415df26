/*
 * Room access to the ring_download table. queryAll lists the newest rows first by descending id,
 * queryAllCount counts the rows, and queryByMusicName finds one row by exact title. insert and
 * delete each change a single row.
 */
package com.welveno.ringelves.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import com.welveno.ringelves.db.table.RingDownloadEntity;
import java.util.List;

@Dao
public interface RingDownloadDao {
    @Query("SELECT * FROM ring_download ORDER BY id DESC")
    List<RingDownloadEntity> queryAll();

    @Query("SELECT COUNT(*) FROM ring_download")
    int queryAllCount();

    @Query("SELECT * FROM ring_download WHERE title = :title LIMIT 1")
    RingDownloadEntity queryByMusicName(String title);

    @Insert
    void insert(RingDownloadEntity entity);

    @Delete
    void delete(RingDownloadEntity entity);
}
