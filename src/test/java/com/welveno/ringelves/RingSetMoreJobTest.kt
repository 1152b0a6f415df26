/*
 * Exercises ring setting under Robolectric beyond the basic flow. It covers a ring row's
 * more-sheet (notification, alarm, charging and call sounds, download, colour ring), the downloads
 * page, and videos found by search that become a call show or a live wallpaper. Each test starts
 * TestServer in setUp and opens screens through helpers that record every ActivityController in
 * controllers. openSheet, choose and chooseInSetRingDialog drive the sheet and then the set-ring
 * chooser, in that order. Results are checked through toasts awaited by waitToast, RingtoneManager
 * defaults, the mmkv shared preferences, started intents and window-manager views. FakeContacts
 * supplies the caller name that the call-show overlay reads.
 */
package com.welveno.ringelves

import android.content.Intent
import android.media.RingtoneManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.ddx.coolmusic.R
import com.welveno.ringelves.ui.mine.activity.DownloadRingActivity
import com.welveno.ringelves.ui.mine.adapter.DownRingAdapter
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.play.dialog.SetRingDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import android.telephony.TelephonyManager
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.like.LikeButton
import com.welveno.ringelves.service.IncomingPhoneService
import com.welveno.ringelves.service.VideoWallpaperService
import com.welveno.ringelves.ui.callvideo.CallPreviewActivity
import com.welveno.ringelves.ui.play.activity.SetCallShowActivity
import com.welveno.ringelves.ui.play.activity.SetWallpagerActivity
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.ringelves.ui.search.fragment.SearchResultFragment
import com.welveno.ringelves.ui.search.fragment.SearchVideoFragment
import com.welveno.ringelves.ui.video.CheckPermissionActivity
import com.welveno.ringelves.ui.video.PermissionGuideActivity
import org.robolectric.shadows.ShadowWindowManagerImpl
import xyz.doikki.videoplayer.player.VideoView

/** Setting rings, the rest: a ring row's more-sheet (set ring behind the reward stand-in, download, colour ring), the downloads page. */
@RunWith(RobolectricTestRunner::class)
class RingSetMoreJobTest {
    /**
     * Holds every activity started in a test. tearDown destroys them newest first.
     */
    private val controllers = ArrayList<ActivityController<*>>()
    /**
     * This is a getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.start()
        // Media players report 30 000 ms and no prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
    }

    @After
    fun tearDown() {
        // runCatching lets teardown carry on when a test has already destroyed a controller
        // itself, as the liked-video test does.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        PlayerClient.pause()
    }

    private fun layOut(root: View) = TestServer.layOut(root)

    private fun allowWriteSettings() {
        // Allowing WRITE_SETTINGS through AppOps lets the app change the default sounds.
        // FakeMediaStore receives the audio rows that a set ring is saved under, and later checks
        // look for their URIs.
        shadowOf(app.getSystemService(android.app.AppOpsManager::class.java)).setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS,
            android.os.Process.myUid(), app.packageName, android.app.AppOpsManager.MODE_ALLOWED)
        Robolectric.setupContentProvider(FakeMediaStore::class.java, android.provider.MediaStore.AUTHORITY)
    }

    /** Start -> 歌单 tab; its ring list once it has rows. */
    private fun ringList(): RecyclerView {
        val main = TestServer.startApp(controllers)
        return TestServer.ringTabList(main)
    }

    /** Taps a row's "more" button [more]; the more-sheet's (MyBottomSheetDialog) entries once it shows. */
    private fun openSheet(more: View): RecyclerView {
        more.performClick()
        // The sheet fills in after the click, so this waits first for a dialog holding a
        // recycler_view and then for its rows after layout.
        assertTrue(TestServer.idleUntil { TestServer.showingDialog()?.findViewById<View>(R.id.recycler_view) != null })
        val dialog = TestServer.showingDialog()!!
        val sheet = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(TestServer.idleUntil { layOut(dialog.window!!.decorView); sheet.childCount > 0 })
        return sheet
    }

    /**
     * Names come from the adapter data, so the entries and their order do not depend on which rows
     * are laid out.
     */
    private fun names(sheet: RecyclerView) = (sheet.adapter as MoreSheetAdapter).data.map { it.name }

    private fun choose(sheet: RecyclerView, name: String) {
        // The data index is used as the child index, which holds while every entry is attached in
        // adapter order. A missing name fails with the full list in the assertion message.
        val i = names(sheet).indexOf(name)
        assertTrue(names(sheet).toString(), i >= 0)
        sheet.getChildAt(i).performClick()
    }

    /** The set-ring chooser (SetRingDialog in this edition, shown after the reward stand-in) once on screen; taps its row [id]. */
    private fun chooseInSetRingDialog(host: android.content.Context, id: Int) {
        // Waits for the row to appear, then checks that the dialog is the fragment tagged
        // SetRingDialog, that no chooser row is dead, and that the row is visible before clicking
        // it. host must be a FragmentActivity, or the cast throws.
        assertTrue(TestServer.idleUntil { TestServer.showingDialog()?.findViewById<View>(id) != null })
        assertTrue((host as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("SetRingDialog") is SetRingDialog)
        assertEquals(emptyList<String>(), TestServer.deadChooserRows())
        assertTrue(TestServer.onScreen(TestServer.showingDialog()!!.findViewById(id)))
        TestServer.clickInDialog(id)
    }

    private fun waitToast(text: String): Boolean {
        val seen = ArrayList<String?>()
        // Polls up to 15000 on idleUntil's clock. Each distinct latest toast is recorded in order,
        // so a failure message lists what was actually shown.
        return TestServer.idleUntil(15000) { ShadowToast.getTextOfLatestToast().also { if (seen.lastOrNull() != it) seen.add(it) } == text }
            .also { assertTrue(seen.toString(), it) }
    }

    /**
     * Uses the child index, not the adapter position: it returns the more button of whichever row
     * is attached at row.
     */
    private fun ringMore(rv: RecyclerView, row: Int) = rv.getChildAt(row).findViewById<View>(R.id.iv_more)

    @Test
    @Config(qualifiers = PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMoreSheetSetsNotificationAlarmAndChargingSound() {
        allowWriteSettings()
        val rv = ringList()
        var sheet = openSheet(ringMore(rv, 1))
        // A ring row's sheet lists these six entries in this order.
        assertEquals(listOf("设铃声", "分享", "下载", "收藏", "设彩铃", "查看详情"), names(sheet))
        choose(sheet, "设铃声")
        chooseInSetRingDialog(rv.context, R.id.rl_notification)
        waitToast("通知铃声设置成功")
        val notification = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION)
        // The notification default must point into the external audio table of the media provider.
        assertTrue(notification.toString(), notification.toString().contains("media/external/audio/media/"))

        sheet = openSheet(ringMore(rv, 1))
        choose(sheet, "设铃声")
        chooseInSetRingDialog(rv.context, R.id.rl_alarm)
        waitToast("闹钟铃声设置成功")
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM))

        sheet = openSheet(ringMore(rv, 1))
        choose(sheet, "设铃声")
        chooseInSetRingDialog(rv.context, R.id.rl_recharge)
        waitToast("充电提示音设置成功")
        // MMKV is read through the shared preferences named mmkv. Setting the charging sound
        // stores the ring's title and the path of a saved file.
        val mmkv = app.getSharedPreferences("mmkv", 0)
        assertEquals("月色之约", mmkv.getString("CHARGE_SOURCE_NAME", null))
        // The saved file must exist and hold more than 44 bytes. File.length gives 0 for a missing
        // path.
        assertTrue(java.io.File(mmkv.getString("CHARGE_SOURCE_PATH", null)!!).length() > 44)
    }

    @Test
    fun theMoreSheetDownloadsAndTheDownloadsPagePlaysSetsAndDeletes() {
        allowWriteSettings()
        val rv = ringList()
        // Inside TestServer.down, the first download must fail with 下载失败. Outside it, the same
        // ring downloads.
        TestServer.down {
            choose(openSheet(ringMore(rv, 1)), "下载")
            waitToast("下载失败")
        }
        choose(openSheet(ringMore(rv, 1)), "下载")
        waitToast("下载成功")
        choose(openSheet(ringMore(rv, 2)), "下载")
        waitToast("下载成功")
        // the 个人 tab counts the two downloads under its 下载 entry
        val main = rv.context as android.app.Activity
        TestServer.tab(main, 3)
        // tv_mine_num on the 个人 tab counts the downloads. It reads 2 after the two successes,
        // because the failed try adds none.
        assertTrue(TestServer.idleUntil { main.findViewById<android.widget.TextView>(R.id.tv_mine_num).text.toString() == "2" })

        val screen = Robolectric.buildActivity(DownloadRingActivity::class.java, Intent(app, DownloadRingActivity::class.java))
            .also { controllers.add(it) }.setup()
        val downloads = screen.get()
        val list = downloads.findViewById<RecyclerView>(R.id.rv_download)
        val adapter = list.adapter as DownRingAdapter
        // childCount must be above 2 because the list has one child before the downloads. Child 1
        // holds data[0] and child 2 holds data[1], which the clicks below rely on.
        assertTrue(TestServer.idleUntil { layOut(downloads.window.decorView); adapter.data.size == 2 && list.childCount > 2 })
        val titles = adapter.data.map { it.title }
        // The titles are compared as sets, so the check does not depend on the order the page
        // lists them. The second title is read from the ring list's own data at index 2.
        assertEquals(setOf("月色之约", (rv.adapter as com.welveno.ringelves.ui.home.adapter.XreeRingListAdapter).getData()[2].title), titles.toSet())

        // plays the first download
        list.getChildAt(1).performClick()
        // Tapping a download starts PlayMusicActivity with that download's musicId as ID.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PlayMusicActivity::class.java.name, next.component?.className)
        assertEquals(adapter.data[0].musicId, next.getStringExtra("ID"))

        // sets the first one as the call ring from its sheet
        choose(openSheet(list.getChildAt(1).findViewById(R.id.iv_more)), "设铃声")
        // On the downloads page, the chooser's rl_show row sets the default ringtone.
        chooseInSetRingDialog(downloads, R.id.rl_show)
        waitToast("来电铃声设置成功")
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))

        // deletes the second one
        val kept = titles[0]
        val sheet = openSheet(list.getChildAt(2).findViewById(R.id.iv_more))
        assertTrue(names(sheet).toString(), "删除" in names(sheet))
        choose(sheet, "删除")
        // The adapter drops the row in place, and the remaining title is the first download's.
        assertTrue(TestServer.idleUntil { layOut(downloads.window.decorView); adapter.data.size == 1 })
        assertEquals(listOf(kept), adapter.data.map { it.title })

        // the chooser open while the page is rebuilt (the phone turned) closes; the page comes back without it
        choose(openSheet(list.getChildAt(1).findViewById(R.id.iv_more)), "设铃声")
        assertTrue(TestServer.idleUntil { TestServer.showingDialog()?.findViewById<View>(R.id.rl_show) != null })
        // recreate rebuilds the activity as a rotation would. The chooser fragment must not come
        // back in the rebuilt manager.
        val rebuilt = screen.recreate().get()
        TestServer.idle(300)
        assertEquals(null, rebuilt.supportFragmentManager.findFragmentByTag("SetRingDialog"))
    }

    @Test
    fun theColourRingEntryOpensTheOrderPage() {
        val rv = ringList()
        choose(openSheet(ringMore(rv, 1)), "设彩铃")
        // The colour-ring entry shows a dialog that holds a WebView.
        assertTrue(TestServer.idleUntil { TestServer.showingDialog()?.findViewById<View>(R.id.web_view) != null })
        val web = TestServer.showingDialog()!!.findViewById<WebView>(R.id.web_view)
        // The shadow records the last URL passed to loadUrl, which must be the order page with its
        // query parameters.
        assertEquals("https://iring.diyring.cc/friend/IRING_PARTNER_ID?wno=10013", shadowOf(web).lastLoadedUrl)
    }

    /** Search "海" -> 视频 tab -> its first video (海边日落) in the call-show preview; the preview and its first page. */
    private fun preview(): Pair<CallPreviewActivity, View> {
        // The search screen is built directly, with from_video set to false.
        val search = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java).putExtra("from_video", false))
            .also { controllers.add(it) }.setup().get()
        search.mDataBinding.etSearch.setText("海")
        search.mDataBinding.tvSearch.performClick()
        TestServer.idle(600)
        // The result fragment is tagged with its class's simple name.
        val result = search.supportFragmentManager.findFragmentByTag(SearchResultFragment::class.java.simpleName) as SearchResultFragment
        // Page 1 of the result pager is the video tab.
        result.mDataBinding.viewPager.currentItem = 1
        var rows: RecyclerView? = null
        // Child fragments appear only after layout, so the layout and the lookup repeat until the
        // video list has rows.
        assertTrue(TestServer.idleUntil {
            layOut(search.window.decorView)
            rows = result.childFragmentManager.fragments.filterIsInstance<SearchVideoFragment>().firstOrNull()?.mDataBinding?.recyclerView
            (rows?.childCount ?: 0) > 0
        })
        rows!!.getChildAt(0).performClick()
        val preview = TestServer.follow(CallPreviewActivity::class.java, controllers)
        val pager = preview.findViewById<ViewPager2>(R.id.view_pager)
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its child 0. The first
        // page is that list's child 0.
        assertTrue(TestServer.idleUntil { layOut(preview.window.decorView); (pager.getChildAt(0) as RecyclerView).childCount > 0 })
        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals("海边日落", page.findViewById<TextView>(R.id.tv_title).text.toString())
        return preview to page
    }

    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    @Test
    fun aPreviewedVideoBecomesTheCallShowThatARingingCallShows() {
        val (_, page) = preview()
        // the page plays the video and shows its like count (catalogue: 11076)
        assertTrue(TestServer.idleUntil { page.findViewById<TextView>(R.id.tv_like_num).text.toString() == "11076" })
        val player = page.findViewById<ViewGroup>(R.id.cl_container).getChildAt(0)
        // The page's player is the first child of cl_container.
        assertTrue(player.toString(), player is VideoView)
        assertFalse(page.findViewById<LikeButton>(R.id.btn_like).isLiked)

        page.findViewById<View>(R.id.tv_call_show).performClick()
        val set = TestServer.follow(SetCallShowActivity::class.java, controllers)
        // without the phone permissions the permission page opens; refusing them goes on to the float-window guide
        set.findViewById<View>(R.id.btn_set_wallpaper).performClick()
        val check = TestServer.follow(CheckPermissionActivity::class.java, controllers)
        assertTrue(TestServer.idleUntil { TestServer.showingDialog()?.findViewById<View>(R.id.tv_confirm) != null })
        TestServer.clickInDialog(R.id.tv_confirm)
        TestServer.idle(300)
        val asked = shadowOf(check).lastRequestedPermission
        // The confirm button asks for permissions that include READ_PHONE_STATE. Robolectric
        // records both the request and its intent.
        assertTrue(asked.requestedPermissions.toList().toString(), "android.permission.READ_PHONE_STATE" in asked.requestedPermissions)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).nextStartedActivity.action)
        // Every permission is answered with -1, which is PackageManager.PERMISSION_DENIED.
        check.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { -1 })
        assertTrue(TestServer.idleUntil { TestServer.nextStarted() != null })
        // Refusing leads to the overlay permission screen first, and then to the guide page.
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        assertTrue(TestServer.idleUntil { TestServer.nextStarted() != null })
        val guide = TestServer.follow(PermissionGuideActivity::class.java, controllers)
        assertEquals("找到【悬浮窗】并打开权限", guide.findViewById<TextView>(R.id.tv_tip).text.toString())

        // with them granted the video is kept as the call show and the call-show service starts
        grant("android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS",
            "android.permission.CALL_PHONE", "android.permission.ANSWER_PHONE_CALLS", "android.permission.WRITE_EXTERNAL_STORAGE")
        // Once overlay drawing and write settings are both allowed, the second tap goes through.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        allowWriteSettings()
        set.findViewById<View>(R.id.btn_set_wallpaper).performClick()
        waitToast("来电秀设置成功")
        // call_show holds JSON whose absolutePath names the saved video. The file's content is the
        // body the test server sent.
        val path = org.json.JSONObject(app.getSharedPreferences("mmkv", 0).getString("call_show", null)!!).getString("absolutePath")
        assertEquals("video v01.mp4", java.io.File(path).readText())
        // Robolectric records a started service without running it, so the service is built below
        // with the same intent.
        val started = shadowOf(app).nextStartedService
        assertEquals(IncomingPhoneService::class.java.name, started.component?.className)

        // a ringing call shows the video with the caller's name; the call ending takes it away
        Robolectric.setupContentProvider(FakeContacts::class.java, android.provider.ContactsContract.AUTHORITY)
        // onStartCommand runs with flags 0 and start id 1, so the service can react to the call
        // broadcasts sent next.
        Robolectric.buildService(IncomingPhoneService::class.java, started).create().startCommand(0, 1)
        // The window-manager shadow lists every view added as a window, and the overlay appears
        // among them.
        val wm = org.robolectric.shadow.api.Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(android.view.WindowManager::class.java))
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800138000"))
        assertTrue(TestServer.idleUntil { wm.views.any { it.findViewById<View>(R.id.tv_phone_numer) != null } })
        val overlay = wm.views.first { it.findViewById<View>(R.id.tv_phone_numer) != null }
        assertEquals("13800138000", overlay.findViewById<TextView>(R.id.tv_phone_numer).text.toString())
        // The caller name is looked up through FakeContacts.
        assertEquals("张三", overlay.findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue(overlay.findViewById<View>(R.id.video_view) is VideoView)
        // performClick returns true only when a click listener is set. dispatchTouchEvent returns
        // true when the answer view consumes the touch down.
        assertTrue(overlay.findViewById<View>(R.id.iv_hang_up).performClick())
        assertTrue(overlay.findViewById<View>(R.id.lav_hang_on).dispatchTouchEvent(
            android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0)))
        // The idle state ends the call, and the overlay window must be removed.
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE))
        assertTrue(TestServer.idleUntil { overlay !in wm.views })
    }

    @Test
    fun aLikedVideoShowsAsLikedAndThePreviewClosedAsAPageStartsStaysClosed() {
        TestServer.smsLogin("13800003333", controllers)
        // Marks video v01 as liked for the logged-in user before the preview opens, so the page
        // starts out liked.
        kotlinx.coroutines.runBlocking { unnamed.ApiServiceProvider.request { updateCollect(hashMapOf("id" to "v01", "type" to 2, "isCollect" to 1)) } }
        val (preview, page) = preview()
        assertTrue(TestServer.idleUntil { page.findViewById<LikeButton>(R.id.btn_like).isLiked })
        // The count field must not show the video id.
        assertFalse(page.findViewById<TextView>(R.id.tv_like_num).text.toString() == "v01")

        // the next page starts playing, and the screen is closed before its cover is loaded
        preview.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        layOut(preview.window.decorView)
        val pages = preview.findViewById<ViewPager2>(R.id.view_pager).getChildAt(0) as RecyclerView
        fun playing() = pages.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<ViewGroup>(R.id.cl_container)?.getChildAt(0) is VideoView
        // Polls up to 20 times, with 20 ms of looper time each (at most 400 ms), until page 1
        // holds a VideoView.
        repeat(20) { if (!playing()) org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS) }
        assertTrue(playing())
        // The preview is destroyed straight away, and idling afterwards runs any pending cover
        // load against the closed screen. The test passes when nothing throws. tearDown later
        // repeats the destroy inside runCatching.
        controllers.first { it.get() === preview }.pause().stop().destroy()
        TestServer.idle(500)
    }

    @Test
    fun aPreviewedVideoIsDownloadedAndOfferedAsTheLiveWallpaper() {
        val (_, page) = preview()
        page.findViewById<View>(R.id.tv_wallpaper).performClick()
        val set = TestServer.follow(SetWallpagerActivity::class.java, controllers)
        // storage refused: the toast and the way to the app's settings
        set.findViewById<View>(R.id.btn_set_wallpaper).performClick()
        TestServer.idle(300)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).nextStartedActivity.action)
        val asked = shadowOf(set).lastRequestedPermission
        // Each permission is answered as denied, with -1.
        set.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { -1 })
        TestServer.idle(300)
        assertEquals("未开启该应用存储权限，无法设置壁纸", ShadowToast.getTextOfLatestToast())
        val denied = TestServer.showingDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("文件读写权限已被拒绝，如需使用铃声管理功能请去开启该权限", denied.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button opens the app's details settings.
        denied.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.idle(200)
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)

        grant("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        set.findViewById<View>(R.id.btn_set_wallpaper).performClick()
        // With both storage permissions granted, the tap ends in the live-wallpaper chooser once
        // the video is saved.
        assertTrue(TestServer.idleUntil { TestServer.nextStarted() != null })
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals(android.content.ComponentName(app, VideoWallpaperService::class.java),
            chooser.getParcelableExtra<android.content.ComponentName>(android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        // live_wallpaper holds the path of the saved video, whose content is the body the test
        // server sent.
        assertEquals("video v01.mp4", java.io.File(app.getSharedPreferences("mmkv", 0).getString("live_wallpaper", null)!!).readText())
    }
}

/** The contacts provider: one saved contact, 张三, for 13800138000. */
class FakeContacts : android.content.ContentProvider() {
    override fun onCreate() = true
    /**
     * Answers every query with a one-column cursor of display names. A row is added only when the
     * URI's last path segment is the ringing test number, so any other number finds no contact.
     */
    override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
        android.database.MatrixCursor(arrayOf(android.provider.ContactsContract.PhoneLookup.DISPLAY_NAME))
            .apply { if (uri.lastPathSegment == "13800138000") addRow(arrayOf("张三")) }
    /**
     * The remaining operations do nothing: the type and inserted URI are null, and zero rows are
     * changed.
     */
    override fun getType(uri: android.net.Uri): String? = null
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
    override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun delete(uri: android.net.Uri, selection: String?, selectionArgs: Array<out String>?) = 0
}
