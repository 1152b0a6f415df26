package com.welveno.ringelves.util

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager

/** Untitled dialog on a clear window; by default full width at the bottom of the screen. */
class CustomDialog(context: Context) : Dialog(context, com.welveno.base.R.style.NormalDialogStyle) {
    private var gravity = Gravity.BOTTOM
    private var width = WindowManager.LayoutParams.MATCH_PARENT

    fun setDialogGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setDialogWidth(width: Int) {
        this.width = width
    }

    override fun show() {
        super.show()
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(gravity)
    }
}
