package com.welveno.ringelves

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.ContentServer
import java.util.concurrent.TimeUnit

/** A 360 x 640 dp phone at xxhdpi: its window is 1080 x 1920 px. */
const val PHONE = "w360dp-h640dp-xxhdpi"

/**
 * One content server for the whole test run; the app finds it through the system property ringelves.server. Tests in
 * another graphics mode run in a Robolectric sandbox of their own, with its own copy of this object and its own server:
 * each test points the property at its sandbox's server.
 */
object TestServer {
    private var server: ContentServer? = null
    private var url: String? = null

    fun start(): String {
        url?.let { System.setProperty("ringelves.server", it); return it }
        val s = ContentServer()
        val given = System.getProperty("ringelves.server")?.let { runCatching { s.start(it.substringAfterLast(':').trim('/').toInt()) }.getOrNull() }
        val u = given ?: s.start(0)
        System.setProperty("ringelves.server", u)
        server = s
        url = u
        return u
    }

    /** The SMS code the server sent to [mobile] (a phone would receive it). */
    fun sentCode(mobile: String): String? = server?.sentCode(mobile)

    /** Runs [block] while the server is down, then brings it back on the same port. */
    fun <T> down(block: () -> T): T {
        server?.stop()
        try {
            return block()
        } finally {
            server?.start(url!!.substringAfterLast(':').trim('/').toInt())
        }
    }

    /** Lets the main looper and the app's background requests run for about [millis]. */
    fun idle(millis: Long = 3000) {
        var left = millis
        while (left > 0) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            left -= 100
        }
    }

    /** Idles until [done] holds, at most [millis]. */
    fun idleUntil(millis: Long = 10000, done: () -> Boolean): Boolean {
        var left = millis
        while (left > 0) {
            if (done()) return true
            idle(200)
            left -= 200
        }
        return done()
    }

    fun showingDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Clicks the view [id] of the dialog on screen. */
    fun clickInDialog(id: Int) {
        val view = showingDialog()?.findViewById<View>(id) ?: error("no showing dialog holds that view")
        view.performClick()
    }

    /**
     * Runs the start as a user does (splash, agree to the privacy dialog, tourist sign-up) up to the main screen;
     * the screens it builds join [screens] when given.
     */
    fun startApp(screens: MutableList<ActivityController<*>>? = null): com.welveno.ringelves.ui.main.MainActivity {
        start()
        Robolectric.buildActivity(com.welveno.ringelves.ui.splash.SplashActivity::class.java).also { screens?.add(it) }.setup()
        check(idleUntil { showingDialog() != null }) { "no privacy dialog" }
        clickInDialog(com.ddx.coolmusic.R.id.confirm_button)
        check(idleUntil(20000) { nextStarted() != null }) { "the splash started nothing" }
        return follow(com.welveno.ringelves.ui.main.MainActivity::class.java, screens)
    }

    /** The headless window is never sized: lays [root] out as a 1080 x 1920 screen. */
    fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        idle(300)
    }

    /**
     * Whether [v] shows whole and at a size in its window (an activity's or a dialog's, sized as its window asks on the
     * screen, 1080 x 1920 px on [PHONE]), once scrolled to as a user would.
     */
    fun onScreen(v: View): Boolean {
        val root = v.rootView
        val screen = v.resources.displayMetrics
        val lp = root.layoutParams as? android.view.WindowManager.LayoutParams
        fun spec(size: Int?, max: Int) = if (size == android.view.ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST)
            else View.MeasureSpec.makeMeasureSpec(if (size != null && size > 0) minOf(size, max) else max, View.MeasureSpec.EXACTLY)
        fun lay() {
            root.measure(spec(lp?.width, screen.widthPixels), spec(lp?.height, screen.heightPixels))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            idle(300)
        }
        lay()
        v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height), true)
        lay()
        val shown = android.graphics.Rect()
        return v.isShown && v.height > 0 && v.getGlobalVisibleRect(shown) && shown.width() == v.width && shown.height() == v.height
    }

    /** The texts of the rows of the set-ring chooser on screen that show and answer no tap (no click listener in them). */
    fun deadChooserRows(): List<String> {
        val rows = showingDialog()!!.findViewById<View>(com.ddx.coolmusic.R.id.rl_call).parent as android.view.ViewGroup
        fun answers(v: View): Boolean = v.hasOnClickListeners() || (v is android.view.ViewGroup && (0 until v.childCount).any { answers(v.getChildAt(it)) })
        return (0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.isShown && !answers(it) }.map { texts(it).filter { t -> t.isNotEmpty() }.joinToString("/") }
    }

    /** Opens the main screen's bottom tab [index] (0 首页, 1 歌单, 2 本地, 3 个人) and lays the screen out. */
    fun tab(main: Activity, index: Int) {
        main.findViewById<android.view.ViewGroup>(com.ddx.coolmusic.R.id.tab_container).getChildAt(index).performClick()
        idle(2000)
        layOut(main.window.decorView)
    }

    /** The 歌单 tab's ring list, once it shows rows. */
    fun ringTabList(main: Activity): androidx.recyclerview.widget.RecyclerView {
        tab(main, 1)
        val rv = main.findViewById<androidx.recyclerview.widget.RecyclerView>(com.ddx.coolmusic.R.id.rv_ring)
        check(idleUntil { layOut(rv); rv.childCount > 2 }) { "the 歌单 tab shows no rings" }
        return rv
    }

    /** The texts [v] and its children show. */
    fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()

    /** The next activity the app started, built and brought up as the system would; it joins [screens] when given. */
    fun <T : Activity> follow(cls: Class<T>, screens: MutableList<ActivityController<*>>? = null): T {
        val next: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: error("no activity was started")
        check(next.component?.className == cls.name) { "started ${next.component?.className}, not ${cls.name}" }
        return Robolectric.buildActivity(cls, next).also { screens?.add(it) }.setup().get()
    }

    /** Signs in by SMS (ring bills, paying and likes need a signed-in user); the screen it starts is dropped. */
    fun smsLogin(mobile: String, screens: MutableList<ActivityController<*>>) {
        val login = Robolectric.buildActivity(com.welveno.ringelves.ui.login.activity.SmsLoginActivity::class.java).also { screens.add(it) }.setup().get()
        login.findViewById<android.widget.EditText>(com.ddx.coolmusic.R.id.et_phone).setText(mobile)
        login.findViewById<View>(com.ddx.coolmusic.R.id.tv_send_sms).performClick()
        idle(1000)
        login.findViewById<View>(com.ddx.coolmusic.R.id.tv_agreement).performClick()
        login.findViewById<android.widget.EditText>(com.ddx.coolmusic.R.id.et_code).setText(sentCode(mobile))
        login.findViewById<View>(com.ddx.coolmusic.R.id.btn_login).performClick()
        idle(1000)
        check(unnamed.UserSession.isLoggedIn())
        while (nextStarted() != null) shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }
}
