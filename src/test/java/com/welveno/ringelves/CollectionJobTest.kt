/*
 * Drives the app's collection features end to end under Robolectric: favourites, ring bills,
 * locally scanned music, the VIP page, the new-user member benefit and the teenage time lock. Each
 * test begins from TestServer.start in setUp and opens screens through TestServer helpers, which
 * record every ActivityController in controllers. The tests then check views, toasts, started
 * intents and MMKV values. The helpers player, sheetEntry, rows and fragment walk the view and
 * fragment trees the same way in every test. tearDown has to run after each test, because it
 * destroys the recorded activities, pauses the shared PlayerClient and restores the JVM time zone
 * that clockAt changes.
 */
package com.welveno.ringelves

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ddx.coolmusic.R
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.teenage.TeenageActivity
import com.welveno.ringelves.teenage.TeenageLockScreenActivity
import com.welveno.ringelves.teenage.TeenagePasswordActivity
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.ui.mine.activity.EditorSongSheetActivity
import com.welveno.ringelves.ui.mine.activity.FavoriteActivity
import com.welveno.ringelves.ui.mine.activity.SongSheetActivity
import com.welveno.ringelves.ui.mine.activity.VipActivity
import com.welveno.ringelves.ui.mine.fragment.LocalRingFragment
import com.welveno.ringelves.ui.mine.fragment.MineFragment
import com.welveno.ringelves.ui.mine.fragment.MyRingBillFragment
import com.welveno.ringelves.ui.play.activity.PlayLocalMusicActivity
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.web.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import snow.player.PlaybackState
import snow.player.PlayerClient
import unnamed.UserSession
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Favourites, ring bills, local music, VIP, the member benefit and the teenage time lock. */
@RunWith(RobolectricTestRunner::class)
class CollectionJobTest {
    /**
     * Every activity a test starts is added here, through follow, startApp or buildActivity, so
     * that tearDown can shut it down. Order matters, because teardown walks this list newest
     * first.
     */
    private val controllers = ArrayList<ActivityController<*>>()
    /**
     * This is captured when the test instance is created, before any clockAt call, so that
     * tearDown can put the JVM default zone back. Without it, a later test in the same JVM would
     * see a shifted wall clock.
     */
    private val zone: TimeZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        TestServer.start()
        // Every media source reports a 30 000 ms duration with no prepare delay, so players can
        // reach a playing state without real audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
    }

    @After
    fun tearDown() {
        // The newest activities are torn down first. runCatching keeps one activity that was
        // already destroyed, or that fails while pausing, from stopping teardown of the rest.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // PlayerClient is shared across tests, so playback started by one test is paused here
        // instead of running on into the next.
        PlayerClient.pause()
        TimeZone.setDefault(zone)
    }

    private fun app() = RuntimeEnvironment.getApplication()

    private fun <T : Activity> follow(cls: Class<T>): T = TestServer.follow(cls, controllers)

    private fun layOut(root: View) = TestServer.layOut(root)

    private fun texts(v: View) = TestServer.texts(v)

    /**
     * The list is laid out first, because a RecyclerView only has child views after layout. The
     * result holds only the attached rows, not every adapter item.
     */
    private fun rows(rv: RecyclerView): List<View> {
        layOut(rv)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Rows without a tv_title view are skipped instead of failing the lookup.
     */
    private fun rowTitles(rv: RecyclerView) = rows(rv).mapNotNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() }

    /**
     * Searches depth first through every fragment and through each fragment's child manager. It
     * returns the first instance of cls it finds, or null when none is attached.
     */
    private fun <T : Fragment> fragment(fm: FragmentManager, cls: Class<T>): T? {
        for (f in fm.fragments) {
            if (cls.isInstance(f)) return cls.cast(f)
            fragment(f.childFragmentManager, cls)?.let { return it }
        }
        return null
    }

    /** 歌单 tab -> its second ring (月色之约) playing in the player screen. */
    private fun player(main: MainActivity): PlayMusicActivity {
        val rv = TestServer.ringTabList(main)
        // Child index 1 is the second attached row. The title check below expects that row to be
        // the named ring.
        rv.getChildAt(1).performClick()
        val play = follow(PlayMusicActivity::class.java)
        // The screen is laid out both before and after idling. The second pass picks up the title
        // that is bound once the ring's data has loaded.
        layOut(play.window.decorView)
        TestServer.idle(1500)
        layOut(play.window.decorView)
        assertEquals("月色之约", play.findViewById<TextView>(R.id.tv_title).text.toString())
        return play
    }

    /** Taps the entry [name] of the more-sheet on screen. */
    private fun sheetEntry(name: String) {
        // The sheet is whichever dialog is showing now. The !! makes the test fail at once if no
        // dialog is up.
        val sheet = TestServer.showingDialog()!!.window!!.decorView.findViewById<RecyclerView>(R.id.recycler_view)
        // first throws when no row carries the name, so a missing entry fails here instead of
        // clicking the wrong row.
        rows(sheet).first { it.findViewById<TextView>(R.id.tv_name).text == name }.performClick()
        TestServer.idle(1500)
    }

    @Test
    fun favouritesFromAListAndThePlayerAreListedAndTheMoreSheetRemovesOne() {
        val main = TestServer.startApp(controllers)
        val ringList = TestServer.ringTabList(main)
        // Row 0's more button opens the more-sheet for the first ring in the list.
        rows(ringList)[0].findViewById<View>(R.id.iv_more).performClick()
        TestServer.idle(1000)
        sheetEntry("收藏")
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())

        // The player opens on the second ring, so the two favourites are different rings.
        val play = player(main)
        play.findViewById<View>(R.id.iv_favorite).performClick()
        TestServer.idle(1000)
        play.onBackPressed()
        TestServer.idle(500)

        TestServer.tab(main, 3)
        main.findViewById<View>(R.id.l).performClick()
        val fav = follow(FavoriteActivity::class.java)
        val list = fav.findViewById<RecyclerView>(R.id.recycle_view)
        // This waits until both favourites are loaded. The expected order puts the player's ring
        // before the ring favourited from the list.
        assertTrue(TestServer.idleUntil { rows(list).size == 2 })
        assertEquals(listOf("月色之约", "晚风未眠"), rowTitles(list))

        // A row's more-sheet knows the ring is a favourite; its entry takes it off the server's list.
        rows(list).first { it.findViewById<TextView>(R.id.tv_title)?.text == "月色之约" }.findViewById<View>(R.id.iv_more).performClick()
        TestServer.idle(1000)
        // For a ring that is already a favourite, the entry is labelled 已收藏 instead of 收藏.
        sheetEntry("已收藏")
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast())
        // The row disappears from the open page after the removal, without FavoriteActivity being
        // restarted.
        assertEquals(listOf("晚风未眠"), rowTitles(list))
    }

    @Test
    fun aRingBillIsCreatedFilledFromThePlayerEditedAndDeleted() {
        val main = TestServer.startApp(controllers)
        // The test logs in by SMS before it opens the tab that holds the bills.
        TestServer.smsLogin("13800005678", controllers)
        TestServer.tab(main, 3)
        // The bill fragment may be nested under another fragment's child manager, which is why the
        // lookup is recursive.
        val bills = fragment(main.supportFragmentManager, MyRingBillFragment::class.java)!!
        val rv = bills.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // the rows the 个人 tab shows, laid out as a whole screen
        fun titles(): List<String> {
            layOut(main.window.decorView)
            // Each row's first text is taken as its title, so the create row counts as an entry
            // too.
            return (0 until rv.childCount).map { texts(rv.getChildAt(it)).first() }
        }
        assertTrue(TestServer.idleUntil { rows(rv).isNotEmpty() })
        // With no bills yet, only the create row is listed.
        assertEquals(listOf("创建铃单"), titles())

        // The create row asks for a name; an empty one is refused.
        rows(rv)[0].performClick()
        TestServer.idle(300)
        val create = TestServer.showingDialog()!!
        // Confirming while the input is still empty must raise the toast and leave the dialog up,
        // so the name can be typed next.
        create.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请输入铃单名称", ShadowToast.getTextOfLatestToast())
        create.findViewById<EditText>(R.id.et_input).setText("通勤铃单")
        create.findViewById<View>(R.id.tv_confirm).performClick()
        // The new bill is appended after the create row.
        assertTrue(TestServer.idleUntil { titles() == listOf("创建铃单", "通勤铃单") })

        // The player's add-to-bill button lists the bills; a row takes the playing ring.
        val play = player(main)
        play.findViewById<View>(R.id.iv_add_sheet).performClick()
        TestServer.idle(1500)
        // The add-to-bill dialog lists the same bills, plus a create row of its own.
        val dialogList = TestServer.showingDialog()!!.window!!.decorView.findViewById<RecyclerView>(R.id.recycler_view)
        // its create row asks for a new bill's name; 取消 goes back to the bills
        rows(dialogList).first { "创建铃单" in texts(it) }.performClick()
        TestServer.idle(300)
        assertNotNull(TestServer.showingDialog()?.findViewById<EditText>(R.id.et_input))
        // Cancelling the name dialog returns to the list without creating a bill, so dialogList is
        // still valid for the next click.
        TestServer.clickInDialog(R.id.tv_cancel)
        rows(dialogList).first { "通勤铃单" in texts(it) }.performClick()
        TestServer.idle(1500)
        assertEquals("已加入铃单", ShadowToast.getTextOfLatestToast())
        play.onBackPressed()
        TestServer.tab(main, 3)

        // Back on the 个人 tab, the bill's row opens SongSheetActivity. That page must now list the
        // ring that was added from the player.
        rows(rv).first { "通勤铃单" in texts(it) }.performClick()
        val sheet = follow(SongSheetActivity::class.java)
        val songs = sheet.findViewById<RecyclerView>(R.id.recycle_view)
        assertTrue(TestServer.idleUntil { "月色之约" in rowTitles(songs) })

        sheet.findViewById<View>(R.id.tv_edit).performClick()
        val editor = follow(EditorSongSheetActivity::class.java)
        // Each edit taps a row, types the value into the dialog's et_nick_name field and confirms.
        // Every change must report 修改成功.
        fun edit(row: Int, value: String) {
            editor.findViewById<View>(row).performClick()
            TestServer.idle(300)
            TestServer.showingDialog()!!.findViewById<EditText>(R.id.et_nick_name).setText(value)
            TestServer.clickInDialog(R.id.tv_confirm)
            TestServer.idle(1000)
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        }
        edit(R.id.ll_name, "上班路上")
        edit(R.id.ll_desc, "早八的铃声")
        assertEquals("上班路上", editor.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("早八的铃声", editor.findViewById<TextView>(R.id.tv_desc).text.toString())
        // onResume is called directly so that the bill fragment reloads, because the main activity
        // is not resumed while the editor is on top of it.
        bills.onResume()
        assertTrue(TestServer.idleUntil { titles() == listOf("创建铃单", "上班路上") })

        editor.findViewById<View>(R.id.tv_delete).performClick()
        TestServer.idle(300)
        // tv_sure confirms the deletion dialog.
        TestServer.clickInDialog(R.id.tv_sure)
        TestServer.idle(1000)
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // Deleting sends the user to MainActivity, not back to the bill's song page.
        assertEquals(MainActivity::class.java.name, TestServer.nextStarted()?.component?.className)
        // the deleted bill's editor closes, so back does not return to it
        assertTrue(editor.isFinishing)
        bills.onResume()
        // After the reload, only the create row is left.
        assertTrue(TestServer.idleUntil { titles() == listOf("创建铃单") })
    }

    /** A music file as the device's media scanner records it in MediaStore. */
    private fun addAudio(title: String, artist: String, seconds: Int, added: Long) {
        // A 64-byte file is written in the app's external Music folder, so the _data path points
        // at a file that exists.
        val file = java.io.File(app().getExternalFilesDir(android.os.Environment.DIRECTORY_MUSIC), "$title.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        // Duration is stored in milliseconds, so 95 seconds becomes 95000. date_added sets the
        // listing order, so the row added with 200 sorts before the row added with 100.
        app().contentResolver.insert(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("title", title); put("artist", artist); put("duration", seconds * 1000L); put("_data", file.path); put("is_music", 1); put("date_added", added)
        })
    }

    @Test
    @Config(qualifiers = PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun localMusicIsListedFromMediaStoreAndPlays() {
        // Storage permissions are granted before the app starts, so the media query is not held up
        // behind a permission request.
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        // FakeMediaStore serves the MediaStore authority, so the rows inserted below are exactly
        // what the app reads.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, android.provider.MediaStore.AUTHORITY)
        addAudio("海边的歌", "阿林", 95, 100)
        addAudio("夜行列车", "小周", 180, 200)
        val main = TestServer.startApp(controllers)

        // 个人 -> 本地铃声 page of the ring lists: its tab shows once the screen is scrolled to it.
        TestServer.tab(main, 3)
        val localTab = fragment(main.supportFragmentManager, MineFragment::class.java)!!.requireView().findViewById<View>(R.id.u)
        // onScreen requires the view to be visible within the screen before it is clicked.
        assertTrue(TestServer.onScreen(localTab))
        localTab.performClick()
        TestServer.idle(500)
        layOut(main.window.decorView)
        val localRings = fragment(main.supportFragmentManager, LocalRingFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_bell_list)
        assertTrue(TestServer.idleUntil { rows(localRings).size == 2 })
        val shown = rows(localRings).map { texts(it) }
        // Rows read newest first: 夜行列车, added with 200, comes before 海边的歌, added with 100.
        // Durations show as whole seconds, derived from the stored milliseconds.
        assertTrue(shown.toString(), "夜行列车" in shown[0] && "小周 时长：180s" in shown[0] && "海边的歌" in shown[1] && "阿林 时长：95s" in shown[1])

        // The 本地 tab lists them newest first; a row plays in the local player.
        TestServer.tab(main, 2)
        val rv = main.findViewById<RecyclerView>(R.id.rv_song_list)
        assertTrue(TestServer.idleUntil { rows(rv).size >= 2 })
        // take(3) keeps the title, artist and duration texts. Rows with no text are dropped before
        // the lists are compared.
        assertEquals(listOf(listOf("夜行列车", "小周", "180s"), listOf("海边的歌", "阿林", "95s")), rows(rv).map { texts(it).take(3) }.filter { it.isNotEmpty() })
        // Row 1 is the older song, so the player must show its title and artist and play its file.
        rows(rv)[1].performClick()
        val play = follow(PlayLocalMusicActivity::class.java)
        TestServer.idle(1500)
        layOut(play.window.decorView)
        assertEquals("海边的歌", play.findViewById<TextView>(R.id.tv_music_name).text.toString())
        assertEquals("阿林", play.findViewById<TextView>(R.id.tv_music_artist).text.toString())
        assertEquals(PlaybackState.PLAYING, PlayerClient.state.value)
        // The playing item's uri ends with the file name that addAudio wrote.
        assertTrue(PlayerClient.item.value!!.uri.endsWith("海边的歌.mp3"))

        // 播放全部 plays the list from its first song.
        val playAll = main.findViewById<View>(R.id.tv_play_home)
        assertTrue(TestServer.onScreen(playAll))
        playAll.performClick()
        follow(PlayLocalMusicActivity::class.java)
        TestServer.idle(1500)
        // Playing all starts from the first row, the newest song, not from the song that was
        // played before.
        assertEquals("夜行列车", PlayerClient.item.value!!.title)
        assertEquals(PlaybackState.PLAYING, PlayerClient.state.value)
    }

    @Test
    fun vipListsTheCombosAndPayingThroughEitherStandInLeavesTheUserUnpaid() {
        val main = TestServer.startApp(controllers)
        TestServer.smsLogin("13800007777", controllers)
        TestServer.tab(main, 3)
        main.findViewById<View>(R.id.g).performClick()
        val vip = follow(VipActivity::class.java)
        TestServer.idle(1500)
        layOut(vip.window.decorView)
        val shown = texts(vip.window.decorView)
        // Every combo and its price must appear in the page's text. The status reads 未开通 for a
        // user who has never paid.
        assertTrue(shown.toString(), shown.containsAll(listOf("未开通", "月度会员", "¥18", "连续包月", "¥12", "年度会员", "¥98")))

        // The yearly combo is chosen; paying asks for the agreement first; Alipay is chosen at the start.
        rows(vip.findViewById(R.id.rv_vip_combo))[2].performClick()
        TestServer.idle(300)
        assertEquals("立即以¥98元开通", vip.findViewById<TextView>(R.id.btPay).text.toString())
        vip.findViewById<View>(R.id.btPay).performClick()
        TestServer.idle(300)
        // tv_yes accepts the agreement dialog that paying shows first. With the payment method
        // chosen at the start, the payment then ends unfinished.
        TestServer.clickInDialog(R.id.tv_yes)
        TestServer.idle(1500)
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        vip.findViewById<View>(R.id.ll_wechat).performClick()
        Thread.sleep(600)
        vip.findViewById<View>(R.id.btPay).performClick()
        TestServer.idle(1500)
        // With WeChat chosen and no WeChat app installed, the payment also ends unfinished.
        assertEquals("未安装微信，支付未完成", ShadowToast.getTextOfLatestToast())
        // Neither attempt makes the user a member, and the page's status stays the same.
        assertFalse(UserSession.isVip())
        assertEquals("未开通", vip.findViewById<TextView>(R.id.vip_period_valid_tv).text.toString())

        // The agreement link opens the member agreement page.
        val agree = vip.findViewById<TextView>(R.id.tv_agree)
        (agree.text as Spanned).getSpans(0, agree.text.length, ClickableSpan::class.java).single().onClick(agree)
        val page = shadowOf(app()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        // The url extra of the opened page must mention member.
        assertTrue(page.getStringExtra("url")!!.contains("member"))
    }

    @Test
    fun aNewUserTakesTheMemberBenefitThroughTheRewardedVideo() {
        val main = TestServer.startApp(controllers)
        TestServer.idle(1000)
        // The benefit dialog shows on its own after start, and the test finds it by its fragment
        // tag.
        val dialog = main.supportFragmentManager.findFragmentByTag("memberBenefits") as DialogFragment
        assertTrue(texts(dialog.dialog!!.window!!.decorView).contains("立即领取"))
        dialog.dialog!!.findViewById<View>(R.id.buAgree).performClick()
        TestServer.idle(500)
        // Accepting stores is_receive_member_benefit as true and removes the dialog.
        assertTrue(MMKVUtil.get("is_receive_member_benefit", false))
        assertFalse(dialog.isAdded)
    }

    /** The JVM's zone made such that the wall clock reads [hour] o'clock now (Calendar is the code's clock). */
    private fun clockAt(hour: Int) {
        // The current UTC hour is read once. The zone is then chosen so that local time equals
        // hour.
        val utc = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(java.util.Calendar.HOUR_OF_DAY)
        // This computes the offset in whole hours, kept in the range -11..12. For hour 12 and UTC
        // hour 3: (9 % 24 + 35) % 24 - 11 = 9. For hour 0 and UTC hour 23: Kotlin's -23 % 24 is
        // -23, so (-23 + 35) % 24 - 11 = 1, and 23 + 1 wraps to 0.
        val offset = ((hour - utc) % 24 + 24 + 11) % 24 - 11
        // %+03d always prints a sign and two digits, giving zones such as GMT+09:00 or GMT-05:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
    }

    /** Teenage mode switched on through its password screen. */
    private fun switchTeenageModeOn() {
        // The activity is built directly and recorded in controllers, so tearDown destroys it like
        // the others.
        val teenage = Robolectric.buildActivity(TeenageActivity::class.java).also { controllers.add(it) }.setup().get()
        teenage.findViewById<View>(R.id.must_teenage_any).performClick()
        TestServer.idle(300)
        val password = follow(TeenagePasswordActivity::class.java)
        // The same four digits are entered twice, once to set the password and once to confirm it.
        // The test idles after each entry so the input is handled before the next one.
        repeat(2) { password.findViewById<EditText>(R.id.must_input_et).setText("1234"); TestServer.idle(200) }
        assertEquals("青少年模式已开启", ShadowToast.getTextOfLatestToast())
    }

    /** Teenage mode switched on, then the start up to the main screen, the member benefit declined. */
    private fun startInTeenageMode() {
        switchTeenageModeOn()
        val main = TestServer.startApp(controllers)
        TestServer.idle(1000)
        val benefits = main.supportFragmentManager.findFragmentByTag("memberBenefits") as DialogFragment
        benefits.dialog!!.findViewById<View>(R.id.tvDisagree).performClick()
        TestServer.idle(1000)
        // Reading with a default of true proves that declining stored false, rather than leaving
        // the key unset.
        assertFalse(MMKVUtil.get("is_receive_member_benefit", true))
    }

    @Test
    fun withTeenageModeOnTheLockScreenOpensAfterFortyMinutesOfUseInADay() {
        // Noon keeps the night rule out of play, so only the usage limit can bring up the lock.
        clockAt(12)
        startInTeenageMode()
        // No activity has started after 38 minutes, but 3 more minutes, 41 in all, must start the
        // lock screen. So the limit falls between those two points.
        ShadowLooper.idleMainLooper(38, TimeUnit.MINUTES)
        assertNull(TestServer.nextStarted())
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES)
        val lock = TestServer.nextStarted()
        assertEquals(TeenageLockScreenActivity::class.java.name, lock?.component?.className)
        // type 0 is what the lock brought on by time used carries.
        assertEquals(0, lock!!.getIntExtra("type", -1))
    }

    @Test
    fun withTeenageModeOnTheLockScreenOpensAtNightOnceTheStartIsOver() {
        // At 23:00 the lock opens as soon as the start is done, without waiting for any usage.
        clockAt(23)
        startInTeenageMode()
        val lock = TestServer.nextStarted()
        assertEquals(TeenageLockScreenActivity::class.java.name, lock?.component?.className)
        // type 1 is what the night lock carries.
        assertEquals(1, lock!!.getIntExtra("type", -1))
    }

    @Test
    fun theTeenagePromptClosedWithBackStillEndsTheStartSoTheTimeLockApplies() {
        clockAt(12)
        val main = TestServer.startApp(controllers)
        TestServer.idle(1000)
        (main.supportFragmentManager.findFragmentByTag("memberBenefits") as DialogFragment).dialog!!.findViewById<View>(R.id.tvDisagree).performClick()
        TestServer.idle(1000)
        // Once the benefit is declined, the teenage prompt is the dialog on screen.
        val prompt = TestServer.showingDialog()!!
        assertNotNull(prompt.findViewById<View>(R.id.must_confirm_any))
        // The prompt is closed with back, not with its confirm button, and the start must still
        // finish.
        prompt.onBackPressed()
        TestServer.idle(300)
        switchTeenageModeOn()
        // With the mode switched on afterwards, 41 minutes of looper time bring up the lock, as in
        // the first lock test.
        ShadowLooper.idleMainLooper(41, TimeUnit.MINUTES)
        assertEquals(TeenageLockScreenActivity::class.java.name, TestServer.nextStarted()?.component?.className)
    }
}
