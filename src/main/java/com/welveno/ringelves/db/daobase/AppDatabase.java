package com.welveno.ringelves.db.daobase;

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

    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(AppContextHolder.INSTANCE.getContext(), AppDatabase.class, "ring_elves.db").build();
                }
            }
        }
        return instance;
    }

    public abstract RingDownloadDao ringDownloadDao();

    public abstract RingHistoryDao ringHistoryDao();
}
