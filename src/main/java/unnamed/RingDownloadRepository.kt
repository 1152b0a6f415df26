/*
 * Wraps the download-record DAO in suspend functions, each of which switches to Dispatchers.IO
 * before touching the database. Before inserting, insert deletes any record returned for the new
 * entry's title. It then reads the whole table back, only to log it as JSON. Callers may invoke
 * these functions from any coroutine dispatcher.
 */
package unnamed

import com.welveno.base.util.LogUtil
import com.welveno.ringelves.db.daobase.AppDatabase
import com.welveno.ringelves.db.table.RingDownloadEntity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RingDownloadRepository {


    /**
     * 加载下载音乐列表
     */
    suspend fun queryAll(): List<RingDownloadEntity> {
        // Each DAO call runs inside the Dispatchers.IO context, not the caller's.
        return withContext(Dispatchers.IO) {
            AppDatabase.getInstance().ringDownloadDao().queryAll()
        }
    }

    /**
     * 查询全部数量
     */
    suspend fun queryAllCount(): Int {
        return withContext(Dispatchers.IO) {
            AppDatabase.getInstance().ringDownloadDao().queryAllCount()
        }
    }

    /**
     * 根据名字查询
     */
    suspend fun queryByMusicName(musicName: String?): RingDownloadEntity? {
        return withContext(Dispatchers.IO) {
            AppDatabase.getInstance().ringDownloadDao().queryByMusicName(musicName)
        }
    }

    /**
     * 插入下载数据
     */
    suspend fun insert(ringDownloadEntity: RingDownloadEntity) {
        return withContext(Dispatchers.IO) {
            //同名的先删除before保存
            queryByMusicName(ringDownloadEntity.title)?.let {
                LogUtil.d("rdr", "删除数据：" + Gson().toJson(it))
                AppDatabase.getInstance().ringDownloadDao().delete(it)
            }

            AppDatabase.getInstance().ringDownloadDao().insert(ringDownloadEntity)
            // This full-table read only feeds the log line below, and its cost grows with the
            // table size.
            val list = queryAll()
            LogUtil.d("rdr", "下载的数据：" + Gson().toJson(list))
        }
    }

    suspend fun delete(downloadMusicData: RingDownloadEntity) {
        return withContext(Dispatchers.IO) {
            AppDatabase.getInstance().ringDownloadDao().delete(downloadMusicData)
        }
    }

}
