/*
 * Opens the search screen with from_video set to false and reads results from the adapters' data,
 * not from drawn rows. It covers ring titles for two keywords, a hot word that searches itself,
 * and a history that lists keywords newest first until the delete dialog clears it. It also checks
 * that an empty keyword searches nothing and that the video tab lists its titles. The result and
 * recommend pages are looked up by tag, each fragment's simple class name, so every call sees the
 * page currently added.
 */
package com.welveno.ringelves

import android.content.Intent
import android.view.View
import com.ddx.coolmusic.R
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.ringelves.ui.search.adapter.SearchRingAdapter
import com.welveno.ringelves.ui.search.fragment.SearchRecommendFragment
import com.welveno.ringelves.ui.search.fragment.SearchResultFragment
import com.welveno.ringelves.ui.search.fragment.SearchVideoFragment
import com.welveno.ringelves.ui.search.adapter.SearchVideoAdapter
import com.welveno.ringelves.ui.search.fragment.SearchRingFragment
import com.welveno.ringelves.ui.search.adapter.TagsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Search — the keyword's rings, the history and the hot words. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    @Before
    fun server() {
        TestServer.start()
    }

    private fun open(): SearchActivity = Robolectric.buildActivity(SearchActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("from_video", false)).setup().get()

    /**
     * Null while no result page has been added, as after an empty keyword.
     */
    private fun SearchActivity.result() = supportFragmentManager.findFragmentByTag(SearchResultFragment::class.java.simpleName) as SearchResultFragment?

    private fun SearchActivity.recommend() = supportFragmentManager.findFragmentByTag(SearchRecommendFragment::class.java.simpleName) as SearchRecommendFragment?

    /** The ring titles the result page lists, once it lists some. */
    private fun SearchActivity.found(): List<String> {
        // If no titles appear within idleUntil's default 10 s this returns an empty list, and the
        // caller's assert fails on it.
        var titles = emptyList<String>()
        TestServer.idleUntil {
            // The ring page is a child of the result page; the first SearchRingFragment found is
            // read.
            val ring = result()?.childFragmentManager?.fragments?.filterIsInstance<SearchRingFragment>()?.firstOrNull()
            titles = (ring?.mDataBinding?.recyclerView?.adapter as SearchRingAdapter?)?.data?.map { it.musicName }.orEmpty()
            titles.isNotEmpty()
        }
        return titles
    }

    private fun SearchActivity.search(keyword: String) {
        mDataBinding.etSearch.setText(keyword)
        mDataBinding.tvSearch.performClick()
        // Gives the search request 600 ms before the caller reads the pages.
        TestServer.idle(600)
    }

    @Test
    fun searchesListTheCatalogueMatchesAndAreKeptInTheHistoryUntilCleared() {
        val activity = open()
        activity.search("微光")
        assertEquals(listOf("微光序曲", "微光小调", "微光轻语", "微光谣", "微光漫步", "微光之约", "微光来信", "微光回声", "微光未眠"), activity.found())
        activity.search("林晓鹿")
        // The second keyword's matches need not contain it in their titles: none of these six
        // does.
        assertEquals(listOf("微光小调", "星河小调", "晚风之约", "雨巷之约", "旧梦小调", "花开未眠"), activity.found())

        // Back leaves the results and brings the recommend page back.
        activity.onBackPressed()
        TestServer.idle(500)
        val rec = activity.recommend()!!
        val tags = rec.mDataBinding.rvTags.adapter as TagsAdapter
        // The hot words arrive after the page shows, so this waits for the adapter to fill.
        assertTrue(TestServer.idleUntil { tags.data.isNotEmpty() })
        assertEquals(listOf("微光序曲", "月色漫步", "微光小调", "花开之约", "晚风慢歌", "林晓鹿", "苏沐阳", "古风"), tags.data)
        val flow = rec.mDataBinding.tagFlowLayout
        assertEquals(View.VISIBLE, rec.mDataBinding.shapeConstraintLayout.visibility)
        // The history is newest first: 林晓鹿 was searched after 微光.
        assertEquals(listOf("林晓鹿", "微光"), (0 until flow.childCount).map { flow.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_history).text.toString() })

        // a hot word searches itself
        rec.mDataBinding.rvTags.getChildAt(1).performClick()
        TestServer.idle(500)
        // The tapped row was the second hot word, and its search lists exactly that ring.
        assertEquals(listOf("月色漫步"), activity.found())

        activity.onBackPressed()
        TestServer.idle(500)
        val rec2 = activity.recommend()!!
        // The delete icon opens a confirm dialog; only its tv_confirm clears the history.
        rec2.requireView().findViewById<View>(R.id.iv_delete_history).performClick()
        TestServer.idle(300)
        TestServer.clickInDialog(R.id.tv_confirm)
        TestServer.idle(300)
        // With the history cleared, its box hides and the flow holds no chips.
        assertEquals(View.GONE, rec2.mDataBinding.shapeConstraintLayout.visibility)
        assertEquals(0, rec2.mDataBinding.tagFlowLayout.childCount)
    }

    @Test
    fun anEmptyKeywordDoesNotSearch() {
        val activity = open()
        activity.search("")
        // No result page is added for an empty keyword, and with no history yet the history box
        // stays hidden.
        assertNull(activity.result())
        assertEquals(View.GONE, activity.recommend()!!.mDataBinding.shapeConstraintLayout.visibility)
    }

    @Test
    fun theVideoTabListsTheKeywordsVideos() {
        val activity = open()
        activity.search("海")
        val result = activity.result()!!
        // Switching the pager to its second page and laying the window out lets the video page be
        // created and load.
        result.mDataBinding.viewPager.currentItem = 1
        TestServer.layOut(activity.window.decorView)
        var titles = emptyList<String?>()
        TestServer.idleUntil {
            val videos = result.childFragmentManager.fragments.filterIsInstance<SearchVideoFragment>().firstOrNull()
            titles = (videos?.mDataBinding?.recyclerView?.adapter as SearchVideoAdapter?)?.data?.map { it.title }.orEmpty()
            titles.isNotEmpty()
        }
        assertEquals(listOf("海边日落", "雪山云海", "海浪拍岸"), titles)
    }
}
