package com.welveno.ringelves

import android.widget.EditText
import com.ddx.coolmusic.R
import com.welveno.ringelves.ui.mine.activity.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J6: the account screens of the 个人 tab. */
@RunWith(RobolectricTestRunner::class)
class AccountJobTest {
    @Test
    fun feedbackRefusesEmptyContentAndSendsTheRest() {
        TestServer.startApp()
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        feedback.findViewById<android.view.View>(R.id.btn_submit).performClick()
        TestServer.idle(500)
        assertEquals("请输入反馈的问题或建议", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)

        feedback.findViewById<EditText>(R.id.et_content).setText("铃声太少")
        feedback.findViewById<EditText>(R.id.et_contact).setText("13800000000")
        feedback.findViewById<android.view.View>(R.id.btn_submit).performClick()
        assertTrue(TestServer.idleUntil { ShadowToast.getTextOfLatestToast() == "提交成功" })
        assertTrue(feedback.isFinishing)
    }
}
