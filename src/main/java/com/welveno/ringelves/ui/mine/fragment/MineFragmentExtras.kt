package com.welveno.ringelves.ui.mine.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.ddx.coolmusic.R
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.ui.mine.activity.AboutActivity
import com.welveno.ringelves.ui.mine.activity.FeedbackActivity
import com.welveno.ringelves.ui.mine.activity.VipActivity
import com.welveno.ringelves.ui.play.dialog.SetTimerDialog
import com.welveno.tools.util.clickDelay
import java.util.Calendar

/** The member page (VipActivity); [from] names the entry that opened it. */
object MemberActivity {
    fun startActivity(context: Context, from: String) = context.startActivity(Intent(context, VipActivity::class.java))
}

/** Week values of the sign-in strip. */
object ExtendFunctions {
    /** Today's weekday, 1 = Monday ... 7 = Sunday. */
    fun getDayWeeK() = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1

    /** This week's number in the year. */
    fun getWeeK() = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
}

/**
 * Read side of the sign-in record; nothing here writes it.
 */
object UserSave {
    /** When the user last signed in (ms), as the sign-in path records it under "login_timestamp"; 0 if never. */
    fun getLoginTimestamp(): Long = MMKVUtil.get("login_timestamp", 0L)
}

/** Side drawer of the mine tab's shortcuts: sleep timer, feedback, about. */
class HomeDrawerDialog(context: Context, private val fragmentManager: FragmentManager) : Dialog(context, com.welveno.base.R.style.NormalDialogStyle) {
    /**
     * The content view is set at construction, so it is in place before show() sizes the window.
     */
    init {
        // Inflated with a null parent, so the root's layout params are replaced once
        // setContentView attaches it.
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_home_drawer, null)
        root.findViewById<View>(R.id.tv_drawer_timer).clickDelay {
            // The timer dialog lives on the fragment manager, so it stays up after this drawer is
            // dismissed.
            SetTimerDialog().show(fragmentManager, SetTimerDialog::class.java.simpleName)
            dismiss()
        }
        root.findViewById<View>(R.id.tv_drawer_feedback).clickDelay { open(FeedbackActivity::class.java) }
        root.findViewById<View>(R.id.tv_drawer_about).clickDelay { open(AboutActivity::class.java) }
        setContentView(root)
    }

    private fun open(screen: Class<*>) {
        context.startActivity(Intent(context, screen))
        dismiss()
    }

    /**
     * Sizing runs after super.show(): full height, content width, pinned to the start edge (left
     * in left-to-right layouts) as a side drawer.
     */
    override fun show() {
        super.show()
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.START)
    }
}
