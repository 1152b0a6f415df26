/*
 * Switches teenage mode through the password screen and reads the result from
 * TeenageModeController.isEnabled. The same helper opens the screen both for setting the password
 * and, once the mode is on, for checking it. Each entry is set whole into the input and given 200
 * ms; no button is pressed, so the screen acts on the text as it changes.
 */
package com.welveno.ringelves

import android.widget.EditText
import com.ddx.coolmusic.R
import com.welveno.ringelves.teenage.TeenageActivity
import com.welveno.ringelves.teenage.TeenageModeController
import com.welveno.ringelves.teenage.TeenagePasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Teenage mode is switched on with a new 4-digit password and off only with that password. */
@RunWith(RobolectricTestRunner::class)
class TeenageJobTest {
    @Before
    fun server() {
        TestServer.start()
    }

    /** Opens the password screen the way TeenageActivity's switch does. */
    private fun passwordScreen(): TeenagePasswordActivity {
        val teenage = Robolectric.buildActivity(TeenageActivity::class.java).setup().get()
        // The switch on TeenageActivity starts the password screen, which follow builds.
        teenage.findViewById<android.view.View>(R.id.must_teenage_any).performClick()
        TestServer.idle(300)
        return TestServer.follow(TeenagePasswordActivity::class.java)
    }

    private fun TeenagePasswordActivity.type(pwd: String) {
        findViewById<EditText>(R.id.must_input_et).setText(pwd)
        TestServer.idle(200)
    }

    @Test
    fun aPasswordSetTwiceSwitchesTheModeOnAndOnlyItSwitchesItOff() {
        val set = passwordScreen()
        set.type("1234")
        // A second entry that differs from the first keeps the mode off.
        set.type("4321")
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast())
        assertFalse(TeenageModeController.isEnabled())
        // Two equal entries turn the mode on and finish the screen.
        set.type("1234")
        set.type("1234")
        assertEquals("青少年模式已开启", ShadowToast.getTextOfLatestToast())
        assertTrue(TeenageModeController.isEnabled())
        assertTrue(set.isFinishing)

        val close = passwordScreen()
        // With the mode on, the screen checks a single entry against the set password; a wrong one
        // leaves the mode on.
        close.type("0000")
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast())
        assertTrue(TeenageModeController.isEnabled())
        close.type("1234")
        assertEquals("青少年模式已关闭", ShadowToast.getTextOfLatestToast())
        assertFalse(TeenageModeController.isEnabled())
    }
}
