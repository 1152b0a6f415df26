/*
 * Room database holding the download and history tables in the file ring_elves.db, with one DAO
 * per table. getInstance shares one instance and rebuilds it whenever the context from
 * AppContextHolder is a different object from the one it was built with.
 */
package com.welveno.ringelves.db.daobase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.welveno.ringelves.db.dao.RingDownloadDao;
import com.welveno.ringelves.db.dao.RingHistoryDao;
import com.welveno.ringelves.db.table.RingDownloadEntity;
import com.welveno.ringelves.db.table.RingHistoryEntity;
import unnamed.AppContextHolder;

@Database(entities = {RingDownloadEntity.class, RingHistoryEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;
    private static Context owner;

    /** One database per application: a new application (a fresh process, or a test's) opens its own. */
    public static AppDatabase getInstance() {
        Context context = AppContextHolder.INSTANCE.getContext();
        // Checked again under the lock, so threads that both saw a missing or stale instance build
        // only one; volatile makes the new instance visible to readers outside the lock.
        if (instance == null || owner != context) {
            synchronized (AppDatabase.class) {
                if (instance == null || owner != context) {
                    instance = Room.databaseBuilder(context, AppDatabase.class, "ring_elves.db").build();
                    owner = context;
                }
            }
        }
        return instance;
    }

    public abstract RingDownloadDao ringDownloadDao();

    public abstract RingHistoryDao ringHistoryDao();
}
