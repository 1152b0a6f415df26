package com.welveno.ringelves

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ddx.coolmusic.R
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.ui.mine.activity.RecentlyRingActivity
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import snow.player.PlaybackState
import snow.player.PlayerClient
import java.util.concurrent.TimeUnit

/** Playing a list through the player screen and the mini bar, the sleep timer, recently played. */
@RunWith(RobolectricTestRunner::class)
class PlayJobTest {
    @Before
    fun setUp() {
        TestServer.start()
        // Robolectric's MediaPlayer plays no real audio: every ring url prepares at once as a 30 s sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
    }

    private val controllers = ArrayList<ActivityController<*>>()

    /** The player and its LiveData outlive a test (one app-wide object): close this test's screens and pause it. */
    @After
    fun tearDown() {
        // Newest screen first. runCatching keeps one failing teardown from leaving the others
        // alive.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        PlayerClient.pause()
    }

    private fun <T : Activity> follow(cls: Class<T>): T = TestServer.follow(cls, controllers)

    private fun main(): MainActivity = TestServer.startApp(controllers)

    /** The headless window is never sized: lay [activity] out as a 1080 x 1920 screen. */
    private fun layOut(activity: Activity) = layOut(activity.window.decorView)

    private fun layOut(root: View) = TestServer.layOut(root)

    private fun texts(v: View) = TestServer.texts(v)

    private fun rowTitles(rv: RecyclerView) = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(com.welveno.ad.R.id.tv_title)?.text?.toString() }

    private fun playerTitle(play: PlayMusicActivity) = play.findViewById<TextView>(R.id.tv_title).text.toString()

    /** Opens the 歌单 tab and plays its list from the row [index]; the rows' titles (the server's first category). */
    private fun playFromRingTab(main: MainActivity, index: Int): Pair<List<String>, PlayMusicActivity> {
        val rv = TestServer.ringTabList(main)
        val titles = rowTitles(rv)
        // The whole list is handed to the player, starting at row [index].
        rv.getChildAt(index).performClick()
        val play = follow(PlayMusicActivity::class.java)
        layOut(play)
        TestServer.idle(1500)
        // Laid out again after idling, so the loaded ring shows.
        layOut(play)
        return titles to play
    }

    private fun dialogList(): RecyclerView {
        val root = TestServer.showingDialog()!!.window!!.decorView
        layOut(root)
        return root.findViewById<RecyclerView>(R.id.recycler_view).also { layOut(it) }
    }

    @Test
    fun tappingARingPlaysTheListStepsThroughItAndRecordsWhatWasPlayed() {
        val main = main()
        val (titles, play) = playFromRingTab(main, 1)
        assertEquals(listOf("晚风未眠", "月色之约", "星河小调"), titles.take(3))
        assertEquals("月色之约", playerTitle(play))
        assertEquals("苏沐阳", play.findViewById<TextView>(R.id.tv_artist).text.toString())
        assertEquals(PlaybackState.PLAYING, PlayerClient.state.value)
        // 30_000 ms from the stubbed MediaPlayer shows as 00:30.
        assertEquals("00:30", play.findViewById<TextView>(R.id.tv_total_time).text.toString())

        play.findViewById<View>(R.id.iv_next).performClick()
        TestServer.idle(500)
        assertEquals("星河小调", playerTitle(play))
        // Two steps back from 星河小调: 月色之约, then 晚风未眠.
        repeat(2) { play.findViewById<View>(R.id.iv_previous).performClick(); TestServer.idle(500) }
        assertEquals("晚风未眠", playerTitle(play))

        // Three taps cycle through all three modes and end back on list loop.
        val modes = (1..3).map {
            play.findViewById<View>(R.id.iv_play_mode).performClick()
            ShadowToast.getTextOfLatestToast()
        }
        assertEquals(listOf("单曲循环", "列表随机", "列表循环"), modes)

        play.findViewById<View>(R.id.iv_play).performClick()
        TestServer.idle(300)
        assertEquals(PlaybackState.PAUSED, PlayerClient.state.value)

        // The queue dialog lists the list handed over; a row plays that ring.
        play.findViewById<View>(R.id.iv_menu).performClick()
        TestServer.idle(500)
        val queue = dialogList()
        // One queue row per item of the player's playlist.
        assertEquals(PlayerClient.playlist.allMusicItem.size, queue.adapter!!.itemCount)
        // Row 1 is 月色之约, its third play here after the first tap and the previous button.
        queue.getChildAt(1).performClick()
        TestServer.idle(500)
        assertEquals("月色之约", playerTitle(play))
        assertEquals(PlaybackState.PLAYING, PlayerClient.state.value)

        // Back on the main screen the mini bar shows the same ring and drives the same player.
        play.onBackPressed()
        TestServer.idle(500)
        assertEquals("月色之约", main.findViewById<TextView>(R.id.tv_music_name).text.toString())
        main.findViewById<View>(R.id.bt_play).performClick()
        TestServer.idle(300)
        assertEquals(PlaybackState.PAUSED, PlayerClient.state.value)

        // 个人 -> 最近播放: newest first, one row per ring (月色之约 was played three times).
        TestServer.tab(main, 3)
        main.findViewById<View>(R.id.o).performClick()
        val recent = follow(RecentlyRingActivity::class.java)
        TestServer.idle(1500)
        val list = recent.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        assertEquals(listOf("月色之约", "晚风未眠", "星河小调"), rowTitles(list).take(3))
        // 播放全部 plays the list from its first row.
        recent.findViewById<View>(R.id.tv_play_all).performClick()
        // 播放全部 opens the player screen.
        assertEquals(PlayMusicActivity::class.java.name, TestServer.nextStarted()?.component?.className)
        TestServer.idle(500)
        assertEquals("月色之约", PlayerClient.item.value!!.title)
    }

    @Test
    fun theSleepTimerPausesThePlayer() {
        val (titles, play) = playFromRingTab(main(), 0)
        assertEquals(titles[0], playerTitle(play))
        play.findViewById<View>(R.id.ivTimeToClose).performClick()
        TestServer.idle(500)
        // Row 1 of the timer choices is the 15-minute one, as the toast below shows.
        dialogList().getChildAt(1).performClick()
        TestServer.clickInDialog(R.id.btn_confirm)
        TestServer.idle(300)
        assertEquals("设置成功，将于15分钟后自动关闭", ShadowToast.getTextOfLatestToast())
        assertEquals(true, PlayerClient.timerStarted.value)

        // 14 minutes in, the timer has not fired yet.
        ShadowLooper.idleMainLooper(14, TimeUnit.MINUTES)
        assertEquals(PlaybackState.PLAYING, PlayerClient.state.value)
        // 61 more seconds make 15:01, just past the timer.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertEquals(PlaybackState.PAUSED, PlayerClient.state.value)
        assertEquals(false, PlayerClient.timerStarted.value)
    }
}
