/*
 * Starts from the splash screen each time and checks the privacy consent paths. Agreeing reaches
 * the main screen with four tabs; there, back does not finish it the first time but does the
 * second time. A first refusal can be taken back with tv_back, and only a second refusal finishes
 * the splash without starting anything. With the server stopped, agreeing leaves the splash up
 * with a busy message.
 */
package com.welveno.ringelves

import android.view.ViewGroup
import android.widget.TextView
import com.ddx.coolmusic.R
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The start, the privacy consent, tourist sign-up and the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    @Before
    fun server() {
        TestServer.start()
    }

    /**
     * Builds and brings up a fresh splash; the caller then waits for its privacy dialog.
     */
    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    @Config(qualifiers = PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun agreeingReachesTheMainScreenWithItsFourTabs() {
        splash()
        assertTrue(TestServer.idleUntil { TestServer.showingDialog() != null })
        // the long privacy text scrolls: 同意并继续 stays on a phone's screen
        assertTrue(TestServer.onScreen(TestServer.showingDialog()!!.findViewById(R.id.confirm_button)))
        TestServer.clickInDialog(R.id.confirm_button)
        // Up to 20 s, since the start waits on server requests before it launches the next screen.
        assertTrue(TestServer.idleUntil(20000) { TestServer.nextStarted() != null })
        val main = TestServer.follow(MainActivity::class.java)
        val tabs = main.findViewById<ViewGroup>(R.id.tab_container)
        val titles = (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.tv_des).text.toString() }
        assertEquals(listOf("首页", "歌单", "本地", "个人"), titles)

        main.onBackPressed()
        // The first back press leaves the main screen open; only a second one finishes it.
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun refusingTwiceClosesTheApp() {
        val activity = splash()
        assertTrue(TestServer.idleUntil { TestServer.showingDialog() != null })
        TestServer.clickInDialog(R.id.tv_disagree)
        TestServer.idle(300)
        assertFalse(activity.isFinishing)
        // tv_back takes the refusal back, so the next tv_disagree is again a first refusal.
        TestServer.clickInDialog(R.id.tv_back)
        TestServer.idle(300)
        assertFalse(activity.isFinishing)
        TestServer.clickInDialog(R.id.tv_disagree)
        TestServer.idle(300)
        // After a first refusal and a tap on tv_back, this refusal finishes the splash.
        assertTrue(activity.isFinishing)
        assertNull(TestServer.nextStarted())
    }

    @Test
    fun aServerFailureKeepsTheSplashWithItsMessage() {
        // down stops the server only for this block and restarts it on the same port afterwards,
        // so later tests still reach it.
        TestServer.down {
            val activity = splash()
            assertTrue(TestServer.idleUntil { TestServer.showingDialog() != null })
            TestServer.clickInDialog(R.id.confirm_button)
            assertTrue(TestServer.idleUntil(20000) { ShadowToast.getTextOfLatestToast() == "服务器繁忙，请稍后再试" })
            assertFalse(activity.isFinishing)
            assertNull(TestServer.nextStarted())
        }
    }
}
