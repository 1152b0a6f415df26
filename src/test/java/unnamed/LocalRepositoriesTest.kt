/*
 * Runs the download and play-history repositories against the app's database under Robolectric,
 * with every table emptied before each test. The tests expect lists to come back newest first and
 * a repeated download title or a replayed ring to replace its row. They also expect history to
 * hold at most 200 rows and to drop the oldest row first.
 */
package unnamed

import com.welveno.ringelves.db.daobase.AppDatabase
import com.welveno.ringelves.db.table.RingDownloadEntity
import com.welveno.ringelves.db.table.RingHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalRepositoriesTest {
    @Before
    fun setUp() {
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication())
        // Empties every table so that each test's counts and orders start from nothing.
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance().clearAllTables() }
    }

    private fun download(id: String, title: String) = RingDownloadEntity(id, title, "singer", "desc", "/rings/$id.mp3", "icon$id", 30, 5)
    private fun played(id: String) = RingHistoryEntity(id, "ring $id", "singer", "desc", "http://x/$id.mp3", "icon$id", 30, 5)

    private suspend fun ids() = RingHistoryRepository.queryAll().map { it.musicId }

    @Test
    fun downloadingATitleAgainReplacesItsRow() = runBlocking {
        RingDownloadRepository.insert(download("1", "A"))
        RingDownloadRepository.insert(download("2", "B"))
        // Title A already belongs to id 1, so id 3 replaces that row: two rows remain, listed as 3
        // then 2.
        RingDownloadRepository.insert(download("3", "A"))
        assertEquals(2, RingDownloadRepository.queryAllCount())
        assertEquals("3", RingDownloadRepository.queryByMusicName("A")!!.musicId)
        assertEquals(listOf("3", "2"), RingDownloadRepository.queryAll().map { it.musicId })
        RingDownloadRepository.delete(RingDownloadRepository.queryByMusicName("B")!!)
        assertEquals(listOf("A"), RingDownloadRepository.queryAll().map { it.title })
    }

    @Test
    fun historyKeepsOneRowPerRingAndDropsTheOldestPast200() = runBlocking {
        // The 201 inserts go one past the cap, so the oldest ring, 1, is dropped and rings 2 to
        // 201 remain.
        for (i in 1..201) RingHistoryRepository.insert(played("$i"))
        assertEquals(200, RingHistoryRepository.queryAllCount())
        assertFalse("1" in ids())
        // Replaying ring 2 replaces its row: the count stays 200 and ring 2 moves ahead of 201.
        RingHistoryRepository.insert(played("2"))
        assertEquals(200, RingHistoryRepository.queryAllCount())
        assertEquals(listOf("2", "201"), ids().take(2))
        assertEquals(200, ids().toSet().size)
        // Ring 202 makes 201 rows, so the oldest left, ring 3, is dropped and ring 4 becomes last.
        RingHistoryRepository.insert(played("202"))
        assertEquals(listOf("202", "2", "201"), ids().take(3))
        assertEquals("4", ids().last())
        // Deletes the two newest rows, 202 and 2, leaving 198.
        RingHistoryRepository.deleteMultiData(RingHistoryRepository.queryAll().take(2).toTypedArray())
        assertEquals(198, RingHistoryRepository.queryAllCount())
    }
}
