/*
 * Wraps the ring history DAO in suspending calls that run on the IO dispatcher. Reads and deletes
 * pass straight through to the DAO. Insert deletes any row with the same musicId, inserts the new
 * one, and then trims the table back to a 200-row cap. Each call gets the database from
 * AppDatabase.getInstance().
 */
package unnamed

import com.welveno.base.util.LogUtil
import com.welveno.ringelves.db.daobase.AppDatabase
import com.welveno.ringelves.db.table.RingHistoryEntity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RingHistoryRepository {
    @Volatile
    private var lock = Any()

    suspend fun queryAll(): List<RingHistoryEntity> {
        return withContext(Dispatchers.IO) {
            AppDatabase.getInstance().ringHistoryDao().queryAll()
        }
    }

    suspend fun queryAllCount(): Int {
        return withContext(Dispatchers.IO) {
            AppDatabase.getInstance().ringHistoryDao().count()
        }
    }

    suspend fun delete(ringHistoryEntity: RingHistoryEntity) {
        withContext(Dispatchers.IO) {
            AppDatabase.getInstance().ringHistoryDao().delete(ringHistoryEntity)
        }
    }

    suspend fun deleteMultiData(list: Array<RingHistoryEntity>) {
        withContext(Dispatchers.IO) {
            AppDatabase.getInstance().ringHistoryDao().delete(*list)
        }
    }

    suspend fun insert(ringHistoryEntity: RingHistoryEntity) {
        withContext(Dispatchers.IO) {
            // The lookup, delete, insert and count run as one block under the shared lock, so two
            // concurrent inserts with one musicId cannot both miss the old row and store it twice.
            synchronized(lock) {
                // 最近历史保存最新的记录，最新的已存在就删除，最新的保存到第一位
                val oldEntity =
                    AppDatabase.getInstance().ringHistoryDao()
                        .getByMusicId(ringHistoryEntity.musicId)
                if (oldEntity != null) {
                    LogUtil.d("RingHistory", "删除最近历史：" + Gson().toJson(oldEntity))
                    AppDatabase.getInstance().ringHistoryDao().delete(oldEntity)
                }
                val newEntity = ringHistoryEntity
                AppDatabase.getInstance().ringHistoryDao().insert(newEntity)
                // 最近历史只能保存200条，超过200条就删除最旧的记录
                if (AppDatabase.getInstance().ringHistoryDao().count() > 200) {
                    val oldest = AppDatabase.getInstance().ringHistoryDao().getOldest()
                    if (oldest != null) {
                        AppDatabase.getInstance().ringHistoryDao().delete(oldest)
                    }
                }
            }
        }
    }
}
