/*
 * Drives the player screen through the app's real start, then checks two ring jobs. The download
 * button writes a wav file into the app's music folder, and the downloads screen lists it. Setting
 * the call ring first sends the user to the write-settings screen while the grant is refused; once
 * granted, with FakeMediaStore registered under MediaStore's authority, the system ringtone ends
 * up pointing at the inserted row. Each screen built joins controllers so tearDown can close it.
 */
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import snow.player.PlayerClient

/** Setting the playing ring as the call ring (after the write-settings grant), and downloading it. */
@RunWith(RobolectricTestRunner::class)
class RingSetJobTest {
    /**
     * Every activity controller a test builds, in build order, so tearDown can close them newest
     * first.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        TestServer.start()
        // Every ring url prepares at once as a 30 s sound, so playback starts without real audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
    }

    @After
    fun tearDown() {
        // runCatching keeps a screen that fails to close from failing the test or skipping the
        // screens after it.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // The player is one app-wide object, so it is paused before the next test starts.
        PlayerClient.pause()
    }

    private fun <T : Activity> follow(cls: Class<T>): T = TestServer.follow(cls, controllers)

    private fun layOut(root: View) = TestServer.layOut(root)

    private fun texts(v: View) = TestServer.texts(v)

    /** Start -> 歌单 tab -> its second ring (月色之约) playing in the player screen. */
    private fun player(): PlayMusicActivity {
        val main = TestServer.startApp(controllers)
        val rv = TestServer.ringTabList(main)
        // Child 1 is the list's second row; the check below holds its title to 月色之约.
        rv.getChildAt(1).performClick()
        val play = follow(PlayMusicActivity::class.java)
        // Laid out before and after the 1.5 s idle: first so the screen has a size, again so views
        // filled in once the ring loads are measured.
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
        // A wav header alone is 44 bytes, so a longer file holds some audio data.
        assertTrue(file.length() > 44)

        // Built directly from an explicit intent rather than reached through the app's menus.
        val downloads = Robolectric.buildActivity(DownloadRingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DownloadRingActivity::class.java)).also { controllers.add(it) }.setup().get()
        val list = downloads.findViewById<RecyclerView>(R.id.rv_download)
        // Lays the window out on each poll, since the list adds row views only once it is measured
        // at a size.
        assertTrue(TestServer.idleUntil { layOut(downloads.window.decorView); list.childCount > 0 })
        assertEquals(listOf("月色之约"), (list.adapter as DownRingAdapter).data.map { it.title })
        assertTrue(texts(list).toString(), "月色之约" in texts(list))
    }

    private fun allowWriteSettings(allowed: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        // Sets the write-settings app op for this app's uid: MODE_ALLOWED when granted,
        // MODE_ERRORED when refused.
        shadowOf(app.getSystemService(android.app.AppOpsManager::class.java)).setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS,
            android.os.Process.myUid(), app.packageName, if (allowed) android.app.AppOpsManager.MODE_ALLOWED else android.app.AppOpsManager.MODE_ERRORED)
    }

    /** Taps 设为铃声 and the chooser's 来电铃声 row, each once it shows on the phone's screen. */
    private fun chooseCallRing(play: PlayMusicActivity) {
        val set = play.findViewById<View>(R.id.btnSetting)
        assertTrue(TestServer.onScreen(set))
        set.performClick()
        // The chooser shows only after the tap is handled, so this waits until a dialog holding
        // rl_call is up.
        assertTrue(TestServer.idleUntil { TestServer.showingDialog()?.findViewById<View>(R.id.rl_call) != null })
        // Every visible chooser row must answer a tap; on failure the assert lists the texts of
        // the rows that do not.
        assertEquals(emptyList<String>(), TestServer.deadChooserRows())
        assertTrue(TestServer.onScreen(TestServer.showingDialog()!!.findViewById(R.id.rl_call)))
        TestServer.clickInDialog(R.id.rl_call)
    }

    @Test
    @Config(qualifiers = PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCallRingIsSetOnceSettingsMayBeWritten() {
        val play = player()
        val app = RuntimeEnvironment.getApplication()
        // The refused case runs first, before any MediaStore provider is registered.
        allowWriteSettings(false)
        chooseCallRing(play)
        TestServer.idle(500)
        assertEquals("请允许修改系统设置后再设置铃声", ShadowToast.getTextOfLatestToast())
        // The app asks for the grant by starting the system's write-settings screen.
        assertEquals(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(app).nextStartedActivity?.action)
        // Waits for the chooser to close so the next chooseCallRing finds a fresh one; the result
        // is not checked.
        TestServer.idleUntil { TestServer.showingDialog() == null }

        allowWriteSettings(true)
        Robolectric.setupContentProvider(FakeMediaStore::class.java, android.provider.MediaStore.AUTHORITY)
        chooseCallRing(play)
        val toasts = ArrayList<String?>()
        // Records each new toast text in order, so a failure shows every message the app gave on
        // the way.
        val done = TestServer.idleUntil { ShadowToast.getTextOfLatestToast().also { if (toasts.lastOrNull() != it) toasts.add(it) } == "来电铃声设置成功" }
        assertTrue(toasts.toString(), done)
        val uri = android.media.RingtoneManager.getActualDefaultRingtoneUri(app, android.media.RingtoneManager.TYPE_RINGTONE)
        // The first row FakeMediaStore inserts gets id 1, so the ringtone uri must end in
        // audio/media/1.
        assertTrue(uri.toString(), uri.toString().contains("media/external/audio/media/1"))
    }
}
