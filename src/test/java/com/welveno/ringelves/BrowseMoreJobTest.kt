/*
 * Covers the remaining browse paths from the home page: ranking charts, the classify pages, song
 * lists and the phone's current rings, under Robolectric with TestServer. A test reaches a screen
 * by tapping a home shortcut. open then skips unrelated started intents and builds the wanted
 * activity. Lists are read from their adapters, and shownRows lays the window out to count visible
 * rows on the PHONE configuration. Before and After swap in an uncaught-exception handler on the
 * test thread, so a main-thread crash is collected and fails the test at teardown.
 */
package com.welveno.ringelves

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ddx.coolmusic.R
import com.welveno.ringelves.repository.bean.RingToneMultiItem
import com.welveno.ringelves.ui.classify.ClassifyActivity
import com.welveno.ringelves.ui.classify.RankDetailActivity
import com.welveno.ringelves.ui.classify.SingerWorksActivity
import com.welveno.ringelves.ui.district.adapter.HomeSongListAdapter
import com.welveno.ringelves.ui.district.adapter.SongListAdapter
import com.welveno.ringelves.ui.home.HomeVpFragment
import com.welveno.ringelves.ui.home.XreeHomeFragment
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.ui.mine.activity.CurrentRingActivity
import com.welveno.ringelves.ui.mine.activity.HomeSongListActivity
import com.welveno.ringelves.ui.mine.activity.SongListActivity
import com.welveno.ringelves.ui.ranking.XreeRankActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Browsing, the rest: rankings, singers / themes / languages, song lists and the phone's current rings, from the home page. */
@RunWith(RobolectricTestRunner::class)
class BrowseMoreJobTest {
    /** What the main thread let fall uncaught (on a phone the app would stop). */
    private val crashes = mutableListOf<Throwable>()
    /**
     * The handler that was in place before, restored after each test.
     */
    private var handler: Thread.UncaughtExceptionHandler? = null

    @Before
    fun server() {
        TestServer.start()
        handler = Thread.currentThread().uncaughtExceptionHandler
        // Collects the exception instead of letting it end the run, so noCrash can report it.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
    }

    @After
    fun noCrash() {
        // Restored before asserting, so a failed assertion still leaves the thread as it was.
        Thread.currentThread().uncaughtExceptionHandler = handler
        // Any exception collected during the test fails it here, listed in full.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** The home page's list once its rows are in. */
    private fun homeList(): RecyclerView {
        val main: MainActivity = TestServer.startApp()
        val home = main.supportFragmentManager.fragments.filterIsInstance<XreeHomeFragment>().first()
        val rv = home.mDataBinding.recyclerView
        // Returns only once the adapter holds rows, so callers may look for shortcuts straight
        // away.
        assertTrue(TestServer.idleUntil { (rv.adapter?.itemCount ?: 0) > 0 })
        return rv
    }

    /** Taps the home page's shortcut [id] (the row under the banner). */
    private fun tapShortcut(rv: RecyclerView, id: Int) {
        (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<View>(id) }.first().performClick()
        // Gives the started activity's intent time to be queued.
        TestServer.idle(300)
    }

    /** The next started activity of class [cls], brought up (activities started before it are passed over). */
    private fun <T : Activity> open(cls: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Peeks at the next intent and drops it through the shadow while it names another class.
        // It stops on a match or an empty queue, and follow runs in either case.
        while (TestServer.nextStarted()?.component?.className.let { it != null && it != cls.name }) app.nextStartedActivity
        return TestServer.follow(cls)
    }

    /** The titles a ring list page (HomeVpFragment) holds once loaded. */
    private fun pageTitles(a: Activity, atLeast: Int = 1): List<String> {
        val adapter = homeVp(a).mDataBinding.recyclerView.adapter as BaseQuickAdapter<*, *>
        // Items are either RingToneMultiItem wrapping a bean or a bare RingtoneBean. Any other
        // type throws ClassCastException.
        fun titles() = adapter.data.map { (it as? RingToneMultiItem)?.ringtoneBean?.musicName ?: (it as RingtoneBean).musicName }
        // The wait's result is ignored. Fewer than atLeast titles may come back, and callers
        // assert the size themselves.
        TestServer.idleUntil { titles().size >= atLeast }
        return titles()
    }

    private fun homeVp(a: Activity) =
        (a as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HomeVpFragment>().first()

    @Test
    @Config(qualifiers = PHONE)
    fun rankingsOpenEachChartsRingsAndLoadMore() {
        val rv = homeList()
        tapShortcut(rv, R.id.iv_main_rank)
        val ranks = open(XreeRankActivity::class.java)
        // the six charts the screen offers, by their rank type, and the first rings ring/rank gives for each
        val first = mapOf(
            R.id.cl2 to listOf("月色未眠", "晚风回声", "微光未眠"), R.id.cl3 to listOf("星河来信", "清晨序曲", "雨巷未眠"),
            R.id.cl8 to listOf("月色漫步", "微光轻语", "流云未眠"), R.id.cl4 to listOf("星河未眠", "山海小调", "晚风未眠"),
            R.id.cl6 to listOf("花开回声", "月色来信", "月色小调"), R.id.cl7 to listOf("晚风漫步", "青石未眠", "晚风小调"),
        )
        val sizes = mutableListOf<Int>()
        for ((id, rings) in first) {
            ranks.findViewById<View>(id).performClick()
            val detail = open(RankDetailActivity::class.java)
            val titles = pageTitles(detail)
            assertEquals(rings, titles.take(3))
            sizes += titles.size
            // At least three rows must fit on the phone screen, not only sit in the adapter.
            assertTrue(shownRows(detail, homeVp(detail).mDataBinding.recyclerView) >= 3)
        }
        // 20 is a full first page. The charts with 5 and 10 rings hold fewer.
        assertEquals(listOf(20, 20, 5, 20, 10, 10), sizes)
        // 新歌榜 holds 30 rings: the next page brings the last 10 (a repeat tap within 500 ms is ignored, so wait first)
        TestServer.idle(600)
        ranks.findViewById<View>(R.id.cl2).performClick()
        val detail = open(RankDetailActivity::class.java)
        pageTitles(detail)
        TestServer.idle(1000) // the page's own pull-to-refresh settles first (a refresh replaces a load still running)
        homeVp(detail).mDataBinding.refreshLayout.autoLoadMore()
        val all = pageTitles(detail, 30)
        assertEquals(30, all.size)
        // Rings 21 and 22 of 新歌榜 come from the second page.
        assertEquals(listOf("花开慢歌", "花开轻语"), all.subList(20, 22))
    }

    @Test
    fun aChartThatCannotBeFetchedShowsTheEmptyPageUntilARefreshListsIt() {
        // the intent RankDetailActivity.startActivity builds for 飙升榜
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), RankDetailActivity::class.java).putExtra("id", 3)
        // Built inside TestServer.down and idled 1500 ms. The page then shows no rows and the
        // empty layout.
        val detail = TestServer.down { Robolectric.buildActivity(RankDetailActivity::class.java, intent).setup().get().also { TestServer.idle(1500) } }
        val page = homeVp(detail)
        val adapter = page.mDataBinding.recyclerView.adapter as BaseQuickAdapter<*, *>
        assertEquals(0, adapter.data.size)
        assertEquals("暂无数据", adapter.emptyLayout!!.findViewById<android.widget.TextView>(R.id.tv_text).text.toString())
        // The refresh runs after down returns, and it lists the chart and removes the empty view.
        page.mDataBinding.refreshLayout.autoRefresh()
        assertEquals(listOf("星河来信", "清晨序曲", "雨巷未眠"), pageTitles(detail).take(3))
        assertFalse(adapter.hasEmptyView())
    }

    @Test
    @Config(qualifiers = PHONE)
    fun singersThemesAndLanguagesOpenTheirRings() {
        val rv = homeList()
        // 歌手: the singer list, a tap opens the singer's works
        tapShortcut(rv, R.id.iv_main_singer)
        val singers = open(ClassifyActivity::class.java)
        // Waits for ten singers before the first three are compared.
        assertEquals(listOf("林晓鹿", "陈雨桐", "周子墨"), names(singers, 10).take(3))
        tapRow(singers, 1) // 陈雨桐
        val works = open(SingerWorksActivity::class.java)
        assertEquals(listOf("微光序曲", "月色来信", "晚风慢歌", "远方来信", "清晨小调", "微光回声", "清晨之约"), pageTitles(works))

        // 主题: the themes, a tap lists the theme's rings by its tag
        tapShortcut(rv, R.id.iv_main_theme)
        val themes = open(ClassifyActivity::class.java)
        // Exactly five themes are expected.
        assertEquals(listOf("怀旧老歌", "华语经典", "个性搞笑", "优雅古风", "流行欧美"), names(themes, 5))
        tapRow(themes, 1) // 华语经典
        val themePage = open(SingerWorksActivity::class.java)
        val theme = pageTitles(themePage)
        assertEquals(13, theme.size)
        assertTrue(shownRows(themePage, homeVp(themePage).mDataBinding.recyclerView) >= 3)
        assertEquals(listOf("微光序曲", "月色漫步", "月色来信"), theme.take(3))

        // 语种 (type 3)
        ClassifyActivity.startActivity(singers, 3)
        val languages = open(ClassifyActivity::class.java)
        assertEquals(listOf("国语", "粤语", "欧美", "日韩"), names(languages, 4))
        tapRow(languages, 3) // 日韩
        val lang = pageTitles(open(SingerWorksActivity::class.java))
        assertEquals(16, lang.size)
        assertEquals(listOf("花开回声", "晚风未眠", "月色来信"), lang.take(3))
    }

    /** How many rows of [list] the screen [a] (a 360 x 640 dp phone, 1080 x 1920 px) shows. */
    private fun shownRows(a: Activity, list: RecyclerView): Int {
        // Lays the window out so the list holds children. The count is only as exact as the PHONE
        // qualifiers' screen size.
        TestServer.layOut(a.window.decorView)
        return list.childCount
    }

    /** The names a classify page lists (singers, themes or languages). */
    private fun names(a: Activity, atLeast: Int): List<String> {
        val list = a.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        fun names() = adapter.data.mapNotNull { item ->
            item!!.javaClass.getMethod("getSingersBean").invoke(item)?.let { it.javaClass.getMethod("getName").invoke(it) as String? }
        }
        assertTrue(TestServer.idleUntil { names().size >= atLeast })
        return names()
    }

    private fun tapRow(a: Activity, position: Int) {
        // Layout comes first so the holder at [position] exists. The !! fails if that row is not
        // on screen.
        TestServer.layOut(a.window.decorView)
        val list = a.findViewById<RecyclerView>(R.id.recycler_view)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        TestServer.idle(300)
    }

    @Test
    @Config(qualifiers = PHONE)
    fun songListsFromTheBannerAndTheTwoHomeCards() {
        val rv = homeList()
        // the first banner opens its song list, 晚安小夜曲 (10 rings)
        TestServer.layOut(rv.rootView)
        val banner = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<Banner<*, *>>(R.id.must_banner) }.first()
        // The pager's first child is its inner RecyclerView. The holder for the current item is
        // the banner that gets tapped.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem)!!.itemView.performClick()
        val sheet = open(SongListActivity::class.java)
        val sheetList = sheet.mDataBinding.recyclerView.adapter as SongListAdapter
        assertTrue(TestServer.idleUntil { sheetList.getData().isNotEmpty() })
        assertEquals(10, sheetList.getData().size)
        assertTrue(shownRows(sheet, sheet.mDataBinding.recyclerView) >= 3)
        assertEquals(listOf("山海回声", "微光小调", "清晨轻语"), sheetList.getData().take(3).map { it.title })
        // 网友精选: the featured list's first page
        tapShortcut(rv, R.id.i1)
        val pickedPage = open(HomeSongListActivity::class.java)
        val picked = pickedPage.mDataBinding.recyclerView.adapter as HomeSongListAdapter
        assertTrue(TestServer.idleUntil { picked.getData().isNotEmpty() })
        assertTrue(shownRows(pickedPage, pickedPage.mDataBinding.recyclerView) >= 3)
        assertEquals(20, picked.getData().size)
        assertEquals(listOf("微光小调", "花开轻语", "清晨序曲"), picked.getData().take(3).map { it.title })
        // 抖音神曲: the Douyin chart, 18 rings
        tapShortcut(rv, R.id.i2)
        val hot = open(HomeSongListActivity::class.java).mDataBinding.recyclerView.adapter as HomeSongListAdapter
        assertTrue(TestServer.idleUntil { hot.getData().isNotEmpty() })
        assertEquals(18, hot.getData().size)
        assertEquals(listOf("微光序曲", "花开序曲", "清晨回声"), hot.getData().take(3).map { it.title })
    }

    @Test
    fun currentRingsShowThePhonesCallNotificationAndAlarmRings() {
        val rv = homeList()
        val app = RuntimeEnvironment.getApplication()
        // Every media source gets a 3000 ms duration and no preparation delay, so the current-ring
        // screen can read its rings.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3_000, 0) }
        Robolectric.setupContentProvider(FakeMediaStore::class.java, android.provider.MediaStore.AUTHORITY)
        val audio = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // Inserts an audio row with only a title, and the returned URI becomes a default ring.
        fun ring(title: String) = app.contentResolver.insert(audio, android.content.ContentValues().apply {
            put(android.provider.MediaStore.MediaColumns.TITLE, title)
        })
        // One distinct title per type, so each row can be matched to its source below.
        android.media.RingtoneManager.setActualDefaultRingtoneUri(app, android.media.RingtoneManager.TYPE_RINGTONE, ring("微光序曲"))
        android.media.RingtoneManager.setActualDefaultRingtoneUri(app, android.media.RingtoneManager.TYPE_NOTIFICATION, ring("月色来信"))
        android.media.RingtoneManager.setActualDefaultRingtoneUri(app, android.media.RingtoneManager.TYPE_ALARM, ring("晚风漫步"))
        tapShortcut(rv, R.id.iv_main_now_ring)
        val now = open(CurrentRingActivity::class.java)
        // each row names the ring the phone uses now, as Android titles the default ring ("Default (title)")
        assertEquals("Default (微光序曲)", now.mDataBinding.tvRingtone.text.toString())
        assertEquals("Default (月色来信)", now.mDataBinding.tvAlarm.text.toString()) // the 短信铃声 row
        assertEquals("Default (晚风漫步)", now.mDataBinding.tvNotification.text.toString()) // the 闹钟铃声 row
    }
}
