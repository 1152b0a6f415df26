/*
 * Acts as a process-wide front for one TeenageModeManager, which holds the mode state. Nearly
 * every call is forwarded to that manager unchanged. The code it adds is showTeenageDialog, which
 * asks the manager whether to prompt, builds the prompt from dialog_teenage, sends a confirm to
 * TeenageActivity and marks the prompt as shown only after it appears. The init method hands the
 * Application to the manager.
 */
package com.welveno.ringelves.teenage

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welveno.ringelves.util.CustomDialog
import com.ddx.coolmusic.R
import unnamed.isCancelIconFlavor
import unnamed.isCloseIconFlavor
import unnamed.isExclaimTextFlavor
import unnamed.isIconStateFlavor
import unnamed.setSingleClickListener

object TeenageModeController {

    /**
     * Created when the object loads and shared by all callers, so state set through any entry
     * point is seen by every other caller.
     */
    private val manager = TeenageModeManager()
    private var suppressed = false

    fun init(application: Application) {
        manager.init(application)
    }

    fun isEnabled(): Boolean = manager.isEnabled()

    fun isTeenageActive(): Boolean = manager.isTeenageActive()

    fun shouldShowDialog(): Boolean = manager.shouldShowDialog()

    fun markDialogShown() = manager.markDialogShown()

    fun unlock() = manager.unlock()

    fun suppress() {
        suppressed = true
    }

    fun markSuppressed() = suppress()

    fun reset() = manager.reset()

    fun verifyPassword(password: String) = manager.verifyPassword(password)

    fun verifyGuardianPassword(password: String) = manager.verifyGuardianPassword(password)

    fun exitMode() = manager.exitMode()

    fun clearState() = manager.clearState()

    fun addListener(listener: TeenageListener) = manager.addListener(listener)

    fun removeListener(listener: TeenageListener) = manager.removeListener(listener)

    @SuppressLint("MissingInflatedId")
    fun showTeenageDialog(activity: Activity, onClose: (() -> Unit)) {
        // The prompt appears only when the mode is off and the manager allows it. Otherwise
        // onClose runs at once, so the caller's next step happens on both paths.
        if (isEnabled().not() && shouldShowDialog()) {
            val bottomDialog = CustomDialog(activity)
            val rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_teenage, null)
            // The three texts differ only in punctuation and all embed the app name resource; the
            // icon flavors share the first wording.
            rootView.findViewById<TextView>(R.id.must_content_tv)?.text = when {
                isCancelIconFlavor() || isIconStateFlavor() -> "为呵护未成年人健康成长，${activity.resources.getString(com.qq.e.R.string.app_name)}特别推出青少年模式。请监护人主动选择，并设置监护密码"
                isExclaimTextFlavor() -> "为呵护未成年人健康成长，${activity.resources.getString(com.qq.e.R.string.app_name)}特别推出青少年模式。请监护人主动选择，并设置监护密码！"
                else -> "为呵护未成年人健康成长，${activity.resources.getString(com.qq.e.R.string.app_name)}特别推出青少年模式，请监护人主动选择，并设置监护密码。"
            }
            // The dialog is dismissed before TeenageActivity opens, and onClose runs after the
            // start request.
            rootView.findViewById<View>(R.id.must_confirm_any).setSingleClickListener {
                bottomDialog.dismiss()
                TeenageActivity.start(activity)
                onClose.invoke()
            }
            rootView.findViewById<View>(R.id.must_cancel_any).setSingleClickListener {
                bottomDialog.dismiss()
                onClose.invoke()
            }
            if (isCloseIconFlavor()) rootView.findViewById<View>(com.welveno.ad.R.id.close_iv).setSingleClickListener {
                bottomDialog.dismiss()
                onClose.invoke()
            }
            // This close icon dismisses and, like the other buttons, calls onClose.
            if (isCancelIconFlavor()) rootView.findViewById<ImageView>(R.id.iv_cancel)?.setSingleClickListener {
                bottomDialog.dismiss()
                onClose.invoke()
            }
            bottomDialog.apply {
                // Back may close the dialog but an outside touch may not; a back dismissal
                // calls onClose.
                setCancelable(true)
                setOnCancelListener { onClose.invoke() }
                setCanceledOnTouchOutside(false)
                setContentView(rootView)
                // If the activity is finishing, nothing is shown, the shown mark is not recorded,
                // and onClose is not called on this path.
                activity.takeIf { it.isFinishing.not() }?.run {
                    show()
                    markDialogShown()
                }
            }
        } else onClose.invoke()
    }

}
