/*
 * Checks the home tab and the ring tab against TestServer's catalogue. Each test starts the app
 * and waits until its list fills. Titles are read by binding fresh view holders or by scanning the
 * rows on screen. A tap on a row should then start PlayMusicActivity carrying the ring's ID.
 * homeRings relies on view type 2 marking a ring row.
 */
package com.welveno.ringelves

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ddx.coolmusic.R
import com.welveno.ringelves.ui.home.XreeHomeFragment
import com.welveno.ringelves.ui.home.XreeRingFragment
import com.welveno.ringelves.ui.home.adapter.XreeRingListAdapter
import com.welveno.ringelves.ui.home.adapter.XreeRingTitleAdapter
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.splash.SplashActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Browsing the catalogue from the main screen. */
@RunWith(RobolectricTestRunner::class)
class BrowseJobTest {
    @Before
    fun server() {
        // Runs before each test so the app's first requests are answered.
        TestServer.start()
    }

    /**
     * No controllers list is passed, so this class tears down nothing itself.
     */
    private fun main(): MainActivity = TestServer.startApp()

    /** The rings the home list holds, as its rows show them (title). */
    private fun homeRings(rv: RecyclerView): List<String> {
        val a = rv.adapter!!
        // Only type 2 rows are rings, so the banner and shortcut rows are skipped. Each ring is
        // bound into a new holder, so rows off screen are read too.
        return (0 until a.itemCount).filter { a.getItemViewType(it) == 2 }.map {
            val h = a.createViewHolder(rv, 2)
            @Suppress("UNCHECKED_CAST")
            (a as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(h, it)
            h.itemView.findViewById<TextView>(R.id.tv_music_name).text.toString()
        }
    }

    /** The ID the app hands the player, after a tap on the row titled [title] among [rv]'s shown rows. */
    private fun tapRing(rv: RecyclerView, title: String, row: Int): String? {
        // Only laid-out children are searched, so the row must be scrolled into view first. [row]
        // is the title view's id, which differs between the two lists.
        val child = (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { v -> (v.findViewById<TextView>(row)?.text?.toString() ?: "") == title }
            ?: error("no shown row $title among ${rv.childCount} rows h=${rv.height}: " + (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(row)?.text })
        // Clicks cl_main when the row has one, otherwise the row itself.
        child.findViewById<android.view.View>(R.id.cl_main)?.performClick() ?: child.performClick()
        TestServer.idle(300)
        var next = TestServer.nextStarted()
        // Drops the head intent through the shadow and looks at the next one until
        // PlayMusicActivity is reached or none is left.
        while (next != null && next.component?.className != PlayMusicActivity::class.java.name) {
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
            next = TestServer.nextStarted()
        }
        // Returns null if the player was never started.
        return next?.getStringExtra("ID")
    }

    @Test
    fun homeShowsBannerAndFeaturedRingsLoadsMoreAndHandsATapToThePlayer() {
        val main = main()
        val home = main.supportFragmentManager.fragments.filterIsInstance<XreeHomeFragment>().first()
        val rv = home.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(TestServer.idleUntil { (rv.adapter?.itemCount ?: 0) > 0 })
        // banner/list gives the three banners; songlist/rings without an id, the featured list's first page of 20
        val banner = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<Banner<*, *>>(R.id.must_banner) }.first()
        // Three banners come from banner/list.
        assertEquals(3, banner.realCount)
        val first = homeRings(rv)
        // Twenty rings form the first page of the featured list.
        assertEquals(20, first.size)
        assertEquals(listOf("微光小调", "花开轻语", "清晨序曲"), first.take(3))

        home.mDataBinding.refreshLayout.autoLoadMore()
        // Load more fetches the second page, so the list reaches 40.
        assertTrue(TestServer.idleUntil { homeRings(rv).size == 40 })
        assertEquals(listOf("旧梦未眠", "微光轻语"), homeRings(rv).subList(20, 22))
        // A pull-to-refresh starts the pages again: the next load more lists rings 21-40 once more.
        val refresh = home.mDataBinding.refreshLayout
        // Waits until the layout is idle, since a refresh requested mid-load might not start.
        assertTrue(TestServer.idleUntil { refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None })
        refresh.autoRefresh()
        // The refresh drops back to the first 20 rings.
        assertTrue("refresh: ${refresh.state}", TestServer.idleUntil { homeRings(rv).size == 20 })
        home.mDataBinding.refreshLayout.autoLoadMore()
        assertTrue(TestServer.idleUntil { homeRings(rv).size == 40 })
        assertEquals(listOf("旧梦未眠", "微光轻语"), homeRings(rv).subList(20, 22))

        val firstRing = (0 until rv.adapter!!.itemCount).first { rv.adapter!!.getItemViewType(it) == 2 }
        (rv.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(firstRing, 0)
        TestServer.idle(300)
        // Tapping 微光小调 hands the player ID 10010.
        assertEquals("10010", tapRing(rv, "微光小调", R.id.tv_music_name))
    }

    @Test
    fun ringTabShowsCategoriesAndEachCategorysRings() {
        val main = main()
        val tabs = main.findViewById<ViewGroup>(R.id.tab_container)
        // Child 1 of the tab bar is the ring tab.
        tabs.getChildAt(1).performClick()
        TestServer.idle(500)
        val ring = main.supportFragmentManager.fragments.filterIsInstance<XreeRingFragment>().first()
        val titles = ring.mDataBinding.rvTitle
        val list = ring.mDataBinding.rvRing.adapter as XreeRingListAdapter
        assertTrue(TestServer.idleUntil { list.getData().isNotEmpty() })
        val cats = (titles.adapter as XreeRingTitleAdapter).data.map { it.name }
        // 13 categories are expected, starting with 最新 and 抖音热歌.
        assertEquals(13, cats.size)
        assertEquals(listOf("最新", "抖音热歌"), cats.take(2))
        assertEquals(listOf("晚风未眠", "月色之约", "星河小调", "星河序曲", "雨巷未眠", "微光之约", "青石回声", "青石小调", "清晨来信"),
            list.getData().map { it.title })

        // Tapping the second category replaces the list, so the wait is on its new first title.
        titles.getChildAt(1).performClick()
        assertTrue(TestServer.idleUntil { list.getData().firstOrNull()?.title == "微光序曲" })
        assertEquals(10, list.getData().size)
        TestServer.idle(300)
        // The ring list's title view comes from the ad module's R, not the app's.
        assertEquals("10001", tapRing(ring.mDataBinding.rvRing, "微光序曲", com.welveno.ad.R.id.tv_title))
    }
}
