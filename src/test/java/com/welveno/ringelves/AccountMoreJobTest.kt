/*
 * Runs the account screens end to end under Robolectric against TestServer. Each test boots the
 * app, usually signs in through WeChat, then works a screen's views and dialogs. It checks both
 * UserSession and what the server itself says about the old token. Every ActivityController the
 * helpers build is collected in controllers so tearDown can wind them down. Taps are followed by
 * TestServer.idle or idleUntil so server replies and main-looper work land before any assertion.
 * serverInfo asks the server directly, without the app, to prove that a token was revoked.
 */
package com.welveno.ringelves

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.ddx.coolmusic.R
import com.welveno.ringelves.teenage.TeenageActivity
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.ui.mine.activity.AboutActivity
import com.welveno.ringelves.ui.mine.activity.BindMobileActivity
import com.welveno.ringelves.ui.mine.activity.FeedbackActivity
import com.welveno.ringelves.ui.mine.activity.PersonActivity
import com.welveno.ringelves.ui.mine.activity.SetActivity
import com.welveno.ringelves.ui.show.activity.LogoffActivity
import com.welveno.ringelves.ui.web.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** WeChat sign-in and the Mine header, log off, the profile, settings and about screens of the 个人 tab. */
@RunWith(RobolectricTestRunner::class)
class AccountMoreJobTest {
    /**
     * Holds every controller built by open, follow or startApp, so that tearDown can pause, stop
     * and destroy them.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun server() {
        // Runs before each test so the app's requests and serverInfo have a server to reach.
        TestServer.start()
    }

    @After
    fun tearDown() {
        // Reversed so activities started later are destroyed before the ones beneath them.
        // runCatching lets one lifecycle step throw without skipping the remaining controllers.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Passes controllers so whatever TestServer.follow builds is torn down with the rest.
     */
    private fun <T : Activity> follow(cls: Class<T>): T = TestServer.follow(cls, controllers)

    /**
     * Builds, registers and drives the activity through setup directly, with no intent from
     * another screen.
     */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).also { controllers.add(it) }.setup().get()

    /**
     * Callers shorten millis to 300 when only a dialog must appear. The 1000 ms default leaves
     * room for a server round trip.
     */
    private fun click(a: Activity, id: Int, millis: Long = 1000) {
        a.findViewById<View>(id).performClick()
        TestServer.idle(millis)
    }

    /** Signs in with WeChat from the login screen: the agreement dialog, then the sign-in stand-in's auth code. */
    private fun wechatLogin(login: LoginActivity) {
        // Idles 300 ms so the agreement dialog is showing before clickInDialog looks for its
        // button.
        click(login, R.id.bt_wx_login, 300)
        TestServer.clickInDialog(R.id.tv_yes)
        // check throws IllegalStateException with this message if the login screen never finishes,
        // so callers may treat the session as signed in afterwards.
        check(TestServer.idleUntil { login.isFinishing }) { "WeChat sign-in did not finish" }
    }

    /** What the server answers to user/info for [token]: its msg. */
    private fun serverInfo(token: String): String {
        // The base URL comes from the ringelves.server system property, and "user/info" is
        // appended as is, so that property must end with a slash.
        val c = URL(System.getProperty("ringelves.server") + "user/info").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // Sends the token as a form field in the POST body, the same way the endpoint is asked for
        // a user.
        c.outputStream.use { it.write("token=$token".toByteArray()) }
        // Returns the first "msg" value the regex finds. The !! throws NullPointerException if the
        // reply has none. Tests expect "success" for a live token and "请先登录" for a revoked one.
        return c.inputStream.bufferedReader().readText().let { Regex("\"msg\":\"([^\"]*)\"").find(it)!!.groupValues[1] }
    }

    @Test
    fun wechatSignInFromTheMineTabShowsTheUserInItsHeader() {
        // startApp adds the MainActivity controller last, so controllers.last() is captured to
        // pause and resume it by hand.
        val main = TestServer.startApp(controllers)
        val mainController = controllers.last()
        // Tab index 3 is the Mine tab, whose header is checked next.
        TestServer.tab(main, 3)
        val name = main.findViewById<TextView>(R.id.tv_nickname)
        // While signed out, the header shows this login prompt.
        assertEquals("立即登录", name.text.toString())

        name.performClick()
        // Pauses the main screen as if the login screen covered it, so the later resume makes it
        // refresh its header.
        mainController.pause()
        val login = follow(LoginActivity::class.java)
        // Refusing the agreement dialog signs nobody in.
        click(login, R.id.bt_wx_login, 300)
        TestServer.clickInDialog(R.id.tv_no)
        TestServer.idle(500)
        assertFalse(UserSession.isLoggedIn())

        wechatLogin(login)
        assertTrue(UserSession.isLoggedIn())
        mainController.resume()
        // Gives the resumed screen a second to fetch the user before the nickname is read.
        TestServer.idle(1000)
        assertEquals("微信用户", name.text.toString())
        // Signed in, the header opens the profile instead of the login screen.
        name.performClick()
        // Only the intent is checked. The profile screen is not built here.
        assertEquals(PersonActivity::class.java.name, TestServer.nextStarted()?.component?.className)
    }

    @Test
    fun logOffWaitsForItsCountdownAndRemovesTheAccountOnTheServer() {
        TestServer.startApp(controllers)
        wechatLogin(open(LoginActivity::class.java))
        // Kept so every later step can tell whether the session's token changed and whether the
        // server still honours it.
        val token = UserSession.getToken()
        val set = open(SetActivity::class.java)
        // The log-off row shows only when signed in. The guest case in the settings test sees it
        // GONE.
        assertEquals(View.VISIBLE, set.findViewById<View>(R.id.tv_log_off).visibility)
        click(set, R.id.tv_log_off)
        val logoff = follow(LogoffActivity::class.java)

        click(logoff, R.id.log_off_tv, 300)
        // Cancelling leaves both the local token and the server account untouched, as the next two
        // lines check.
        TestServer.clickInDialog(R.id.tv_cancel)
        TestServer.idle(1000)
        assertEquals(token, UserSession.getToken())
        assertEquals("success", serverInfo(token))

        click(logoff, R.id.log_off_tv, 300)
        val confirm = TestServer.showingDialog()!!.findViewById<TextView>(R.id.tv_confirm)
        // The first confirm only starts a countdown. The label turns into "注销（" followed by the
        // remaining time, and the token stays.
        confirm.performClick()
        TestServer.idle(1000)
        assertEquals(token, UserSession.getToken())
        assertTrue(confirm.text.toString().startsWith("注销（"))

        // Advances the main looper 11 s, past the countdown. The label returns to plain "注销", and
        // a tap then really logs off.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        assertEquals("注销", confirm.text.toString())
        confirm.performClick()
        // After log-off the session holds a different, non-empty token, yet isLoggedIn is false.
        assertTrue(TestServer.idleUntil { UserSession.getToken() != token && UserSession.getToken().isNotEmpty() })
        assertFalse(UserSession.isLoggedIn())
        // The server no longer accepts the old token.
        assertEquals("请先登录", serverInfo(token))
        assertEquals(MainActivity::class.java.name, TestServer.nextStarted()?.component?.className)
    }

    /** Turns [wheel] to [value] as a finger does: the wheel reports the change to its listener. */
    private fun turn(wheel: NumberPicker, value: Int) {
        // Read before the change because the listener is told both the old and the new value.
        val old = wheel.value
        wheel.value = value
        // Setting value in code does not call the listener, so the listener held by the shadow is
        // called by hand, as a finger's scroll would.
        shadowOf(wheel).onValueChangeListener.onValueChange(wheel, old, value)
    }

    private fun wheels(): List<NumberPicker> {
        // Walks the tree depth-first, each parent before its children, so pickers come back in
        // layout order. The date dialog's year, month and day wheels arrive in that order, and the
        // destructuring in the profile test relies on it.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Throws if no dialog is showing.
        return all(TestServer.showingDialog()!!.window!!.decorView).filterIsInstance<NumberPicker>()
    }

    @Test
    fun theProfileShowsTheServersUserAndSavesGenderBirthdayAndConstellationThroughItsPickers() {
        TestServer.startApp(controllers)
        wechatLogin(open(LoginActivity::class.java))
        val person = open(PersonActivity::class.java)
        TestServer.idle(1000)
        fun text(id: Int) = person.findViewById<TextView>(id).text.toString()
        // A fresh WeChat user reads as 男, with an empty birthday and constellation.
        assertEquals(listOf("微信用户", UserSession.getUserId(), "男", "", ""),
            listOf(text(R.id.tv_nick_name), text(R.id.tv_id), text(R.id.tv_gender), text(R.id.tv_birth), text(R.id.tv_constellation)))

        click(person, R.id.rl_gender, 300)
        TestServer.clickInDialog(R.id.tv_female)
        // Waits on the label itself rather than a fixed time, since it changes only after the save
        // goes through.
        assertTrue(TestServer.idleUntil { text(R.id.tv_gender) == "女" })

        click(person, R.id.rl_birth, 300)
        // The destructuring needs at least three pickers and takes the first three.
        val (year, month, day) = wheels()
        turn(year, 1995)
        turn(month, 6)
        turn(day, 15)
        TestServer.clickInDialog(R.id.tv_confirm)
        // Month 6 and day 15 come back zero-padded as "1995-06-15".
        assertTrue(TestServer.idleUntil { text(R.id.tv_birth) == "1995-06-15" })

        click(person, R.id.rl_constellation, 300)
        // The constellation dialog has a single wheel. Value 0 is expected to read 白羊座.
        turn(wheels().single(), 0)
        TestServer.clickInDialog(R.id.tv_confirm)
        assertTrue(TestServer.idleUntil { text(R.id.tv_constellation) == "白羊座" })

        // A new screen reads the same profile back from the server.
        val again = open(PersonActivity::class.java)
        TestServer.idle(1000)
        // Matches what was picked, so each change reached the server and was not only shown
        // locally.
        assertEquals(listOf("女", "1995-06-15", "白羊座"), listOf(R.id.tv_gender, R.id.tv_birth, R.id.tv_constellation).map { again.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun theProfileSignsOutOnlyWhenItsDialogIsConfirmed() {
        TestServer.startApp(controllers)
        wechatLogin(open(LoginActivity::class.java))
        // Compared later with serverInfo to show that signing out revokes this token on the
        // server.
        val token = UserSession.getToken()
        val person = open(PersonActivity::class.java)
        click(person, R.id.tv_exit, 300)
        // Cancelling the exit dialog keeps the user signed in.
        TestServer.clickInDialog(R.id.tv_cancel)
        TestServer.idle(1000)
        assertTrue(UserSession.isLoggedIn())

        click(person, R.id.tv_exit, 300)
        TestServer.clickInDialog(R.id.tv_confirm)
        // Confirming finishes the profile screen, which returns the user to MainActivity as the
        // last line checks.
        assertTrue(TestServer.idleUntil { person.isFinishing })
        assertFalse(UserSession.isLoggedIn())
        assertEquals("请先登录", serverInfo(token))
        assertEquals(MainActivity::class.java.name, TestServer.nextStarted()?.component?.className)
    }

    @Test
    fun bindingAMobileWantsAGoodNumberAndTheSentCode() {
        TestServer.startApp(controllers)
        wechatLogin(open(LoginActivity::class.java))
        val person = open(PersonActivity::class.java)
        TestServer.idle(1000)
        click(person, R.id.rl_mobile)
        val bind = follow(BindMobileActivity::class.java)
        val b = bind.mDataBinding
        fun tap(v: View) = v.performClick().also { TestServer.idle(1000) }

        // A seven-digit number is refused with a toast before any code is requested.
        b.c.setText("1380000")
        tap(b.e)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        b.c.setText("13900002222")
        b.b.setText("1234")
        tap(b.a)
        // Binding without first requesting a code is refused, even with four digits entered.
        assertEquals("请先获取短信验证码", ShadowToast.getTextOfLatestToast())

        tap(b.e)
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast())
        // Reads the code the server issued for this number. The !! fails if none was sent.
        val code = TestServer.sentCode("13900002222")!!
        // Chooses a wrong code that surely differs from the real one.
        b.b.setText(if (code == "0000") "1111" else "0000")
        tap(b.a)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // A wrong code keeps the bind screen open.
        assertFalse(bind.isFinishing)

        b.b.setText(code)
        tap(b.a)
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        assertTrue(bind.isFinishing)
        // Pausing and resuming the profile makes it reload, so it shows the newly bound number.
        controllers.first { it.get() === person }.pause().resume()
        assertTrue(TestServer.idleUntil { person.findViewById<TextView>(R.id.tv_mobile).text.toString() == "13900002222" })
    }

    @Test
    fun settingsKeepTheirSwitchesClearTheCacheOpenTheirPagesAndSignOut() {
        TestServer.startApp(controllers)
        // A tourist's settings offer no person, sign-out or log-off rows.
        val guest = open(SetActivity::class.java)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE),
            listOf(guest.mDataBinding.c, guest.mDataBinding.p, guest.findViewById(R.id.tv_log_off)).map { it.visibility })
        wechatLogin(open(LoginActivity::class.java))
        val token = UserSession.getToken()
        val set = open(SetActivity::class.java)
        val b = set.mDataBinding
        fun tap(v: View, millis: Long = 300) = v.performClick().also { TestServer.idle(millis) }

        // Tapping the row turns its switch on, and the choice is also stored in UserSession.
        assertFalse(b.l.isChecked)
        tap(b.d)
        assertTrue(b.l.isChecked && UserSession.isSettingSwitchOn())

        // The starting state is recorded rather than assumed. Two taps must flip it and then
        // restore it.
        val loop = b.m.isChecked
        tap(b.h)
        assertEquals(!loop, b.m.isChecked)
        tap(b.h)
        assertEquals(loop, b.m.isChecked)

        // Opens the timer sheet and lays it out so the RecyclerView has children to click. It
        // picks row [row] and confirms. Row 1 turns the switch on, and row 0 turns it off.
        fun timer(row: Int) {
            tap(b.k)
            val sheet = TestServer.showingDialog()!!.window!!.decorView.also { TestServer.layOut(it) }
            sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).also { TestServer.layOut(it) }.getChildAt(row).performClick()
            TestServer.clickInDialog(R.id.btn_confirm)
            TestServer.idle(300)
        }
        timer(1)
        assertTrue(b.n.isChecked)
        timer(0)
        assertFalse(b.n.isChecked)

        // Clearing the cache is given 2500 ms before its toast is read.
        tap(b.e, 2500)
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())

        tap(set.findViewById(R.id.rl_contact_us))
        assertTrue(TestServer.texts(TestServer.showingDialog()!!.window!!.decorView).contains("扫码添加客服"))
        // Dismissed so the next taps reach the settings screen and not the dialog.
        TestServer.showingDialog()!!.dismiss()

        val opened = listOf(b.b, b.c, b.g, set.findViewById(R.id.rl_teenage)).map { v ->
            tap(v)
            // nextStartedActivity removes the intent it returns, so each tap is matched to its own
            // started screen.
            shadowOf(set).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(AboutActivity::class.java.name, PersonActivity::class.java.name, FeedbackActivity::class.java.name,
            TeenageActivity::class.java.name), opened)

        // Sign-out from settings finishes the screen, drops the session and revokes the token on
        // the server.
        tap(b.p, 1000)
        assertTrue(TestServer.idleUntil { set.isFinishing })
        assertFalse(UserSession.isLoggedIn())
        assertEquals("请先登录", serverInfo(token))
        assertEquals(MainActivity::class.java.name, TestServer.nextStarted()?.component?.className)
    }

    @Test
    fun aboutShowsTheVersionAndChannelAndOpensTheAgreementsAndCustomerService() {
        TestServer.startApp(controllers)
        val about = open(AboutActivity::class.java)
        val b = about.mDataBinding
        fun tap(v: View) = v.performClick().also { TestServer.idle(300) }
        // Shows the channel alias, two spaces, then the version.
        assertEquals("001  v 1.0.0", b.f.text.toString())

        val urls = listOf(b.c, b.d).map { v ->
            tap(v)
            // Each agreement row opens WebViewActivity. The URL its WebView last loaded is
            // collected.
            follow(WebViewActivity::class.java).let { shadowOf(it.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl }
        }
        // Both URLs carry aliasCode 001, the same channel shown in the version line.
        assertEquals(listOf("http://dashboard.example/service?appId=YOUR_APP_ID&aliasCode=001",
            "http://dashboard.example/policy?appId=YOUR_APP_ID&aliasCode=001"), urls)

        // Customer service: the dialog's button saves the QR code to the gallery once storage may be written.
        tap(b.b)
        val service = TestServer.showingDialog()!!
        assertTrue(TestServer.texts(service.window!!.decorView).contains("扫码添加客服"))
        val copy = service.findViewById<View>(R.id.tv_copy)
        tap(copy)
        // The permission request made by the tap is answered as denied for every permission it
        // asked for.
        val asked = shadowOf(about).lastRequestedPermission
        about.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        TestServer.idle(300)
        assertEquals("未开启该应用存储权限，无法保存图片", ShadowToast.getTextOfLatestToast())
        // After a denial the dialog stays open, so the user can retry.
        assertTrue(service.isShowing)

        val app = RuntimeEnvironment.getApplication()
        // Grants storage and registers FakeMediaStore under the MediaStore authority, so the save
        // has somewhere to write.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(FakeMediaStore::class.java, android.provider.MediaStore.AUTHORITY)
        copy.performClick()
        assertTrue(TestServer.idleUntil { ShadowToast.getTextOfLatestToast() == "已保存到相册" })
        assertFalse(service.isShowing)
        // The saved image's bytes are expected under cacheDir/media/1.
        assertTrue(java.io.File(app.cacheDir, "media/1").length() > 0)

        tap(about.findViewById(R.id.ll_update))
        // Checking for updates reports that the installed version is the newest.
        assertEquals("已是最新版", ShadowToast.getTextOfLatestToast())
    }
}
