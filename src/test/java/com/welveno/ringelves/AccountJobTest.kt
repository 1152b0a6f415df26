/*
 * Robolectric tests that start the app with TestServer and then drive the feedback and SMS login
 * screens by setting field text and clicking. Each test checks the resulting toast, whether the
 * screen finished, the session state in UserSession, and the activity started next.
 */
package com.welveno.ringelves

import android.widget.EditText
import com.ddx.coolmusic.R
import com.welveno.ringelves.ui.login.activity.SmsLoginActivity
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.ui.mine.activity.FeedbackActivity
import org.junit.Assert.assertNull
import unnamed.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The account screens of the 个人 tab. */
@RunWith(RobolectricTestRunner::class)
class AccountJobTest {
    @Test
    fun feedbackRefusesEmptyContentAndSendsTheRest() {
        TestServer.startApp()
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        feedback.findViewById<android.view.View>(R.id.btn_submit).performClick()
        // Idling gives the refusal toast time to be posted before it is read.
        TestServer.idle(500)
        assertEquals("请输入反馈的问题或建议", ShadowToast.getTextOfLatestToast())
        // The screen stays open after refusing empty content.
        assertFalse(feedback.isFinishing)

        feedback.findViewById<EditText>(R.id.et_content).setText("铃声太少")
        feedback.findViewById<EditText>(R.id.et_contact).setText("13800000000")
        feedback.findViewById<android.view.View>(R.id.btn_submit).performClick()
        // idleUntil returns whether the condition became true, so a success toast that never
        // appears fails the assertion.
        assertTrue(TestServer.idleUntil { ShadowToast.getTextOfLatestToast() == "提交成功" })
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun smsLoginRefusesABadNumberAndAWrongCodeAndLogsInWithTheSentOne() {
        TestServer.startApp()
        // Takes one started activity off the record before the login screen is built, so later
        // nextStarted calls only see starts made by the login screen.
        TestServer.nextStarted()
        val login = Robolectric.buildActivity(SmsLoginActivity::class.java).setup().get()
        fun text(id: Int, value: String) = login.findViewById<EditText>(id).setText(value)
        // Each click is followed by 1000 ms of idling, so server replies and toasts arrive before
        // the next step.
        fun click(id: Int) = login.findViewById<android.view.View>(id).performClick().also { TestServer.idle(1000) }

        text(R.id.et_phone, "1380000")
        click(R.id.tv_send_sms)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        // No code was recorded for the seven-digit number, so the refusal happened before any
        // request was sent.
        assertNull(TestServer.sentCode("1380000"))

        text(R.id.et_phone, "13800001234")
        Thread.sleep(600) // the send button ignores a tap within 500 ms of the last one
        click(R.id.tv_send_sms)
        val code = TestServer.sentCode("13800001234")!!
        // Taps the agreement before the login attempts.
        click(R.id.tv_agreement)
        // The chosen code always differs from the sent one. For example, a sent code of 000000
        // gives 111111, and any other sent code gives 000000.
        text(R.id.et_code, if (code == "000000") "111111" else "000000")
        click(R.id.btn_login)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(UserSession.isLoggedIn())
        // A failed login starts no activity.
        assertNull(TestServer.nextStarted())

        text(R.id.et_code, code)
        click(R.id.btn_login)
        assertTrue(UserSession.isLoggedIn())
        // A correct code logs the user in and starts MainActivity.
        assertEquals(MainActivity::class.java.name, TestServer.nextStarted()?.component?.className)
    }
}
