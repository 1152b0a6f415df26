package com.welveno.ringelves

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ddx.coolmusic.R
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.ui.mine.activity.DownloadRingActivity
import com.welveno.ringelves.ui.mine.adapter.DownRingAdapter
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import snow.player.PlayerClient

/** J5 (2): downloading the playing ring lists it among the downloads. (Part 1, set ring, has no passing test yet.) */
@RunWith(RobolectricTestRunner::class)
class RingSetJobTest {
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        TestServer.start()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
    }

    @After
    fun tearDown() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        PlayerClient.pause()
    }

    private fun <T : Activity> follow(cls: Class<T>): T {
        val next: Intent = TestServer.nextStarted() ?: error("no activity was started")
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        check(next.component?.className == cls.name) { "started ${next.component?.className}, not ${cls.name}" }
        return Robolectric.buildActivity(cls, next).also { controllers.add(it) }.setup().get()
    }

    private fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        TestServer.idle(300)
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Start -> 歌单 tab -> its second ring (月色之约) playing in the player screen. */
    private fun player(): PlayMusicActivity {
        controllers.add(Robolectric.buildActivity(SplashActivity::class.java).setup())
        assertTrue(TestServer.idleUntil { TestServer.showingDialog() != null })
        TestServer.clickInDialog(R.id.confirm_button)
        assertTrue(TestServer.idleUntil(20000) { TestServer.nextStarted() != null })
        val main = follow(MainActivity::class.java)
        main.findViewById<ViewGroup>(R.id.tab_container).getChildAt(1).performClick()
        TestServer.idle(2000)
        layOut(main.window.decorView)
        val rv = main.findViewById<RecyclerView>(R.id.rv_ring)
        assertTrue(TestServer.idleUntil { layOut(rv); rv.childCount > 2 })
        rv.getChildAt(1).performClick()
        val play = follow(PlayMusicActivity::class.java)
        layOut(play.window.decorView)
        TestServer.idle(1500)
        layOut(play.window.decorView)
        assertEquals("月色之约", play.findViewById<TextView>(R.id.tv_title).text.toString())
        return play
    }

    @Test
    fun thePlayersDownloadButtonListsTheRingAmongTheDownloads() {
        val play = player()
        play.findViewById<View>(R.id.iv_download).performClick()
        assertTrue(TestServer.idleUntil { ShadowToast.getTextOfLatestToast() == "下载成功" })
        val file = java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_MUSIC), "月色之约.wav")
        assertTrue(file.length() > 44)

        val downloads = Robolectric.buildActivity(DownloadRingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DownloadRingActivity::class.java)).also { controllers.add(it) }.setup().get()
        val list = downloads.findViewById<RecyclerView>(R.id.rv_download)
        assertTrue(TestServer.idleUntil { layOut(downloads.window.decorView); list.childCount > 0 })
        assertEquals(listOf("月色之约"), (list.adapter as DownRingAdapter).data.map { it.title })
        assertTrue(texts(list).toString(), "月色之约" in texts(list))
    }
}
