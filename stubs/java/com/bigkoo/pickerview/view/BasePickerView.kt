// Stand-in for PickerView's BasePickerView (com.bigkoo.pickerview.view): a top bar (cancel, title, submit) over wheels, shown in a Dialog or over a decor view.
package com.bigkoo.pickerview.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.bigkoo.pickerview.configure.PickerOptions
import com.ddx.coolmusic.R

abstract class BasePickerView(internal val opt: PickerOptions) {
    private val root = FrameLayout(opt.context)
    private val content = LayoutInflater.from(opt.context).inflate(R.layout.pickerview_layout, root, false) as ViewGroup
    private val wheels = content.findViewById<View>(R.id.pickerview_wheels) as LinearLayout
    protected val submit = content.findViewById<View>(R.id.pickerview_submit) as TextView
    private var dialog: Dialog? = null

    init {
        root.addView(content)
        val cancel = content.findViewById<View>(R.id.pickerview_cancel) as TextView
        val title = content.findViewById<View>(R.id.pickerview_title) as TextView
        title.text = opt.title
        if (opt.titleSize > 0) title.textSize = opt.titleSize.toFloat()
        if (opt.subCalSize > 0) { cancel.textSize = opt.subCalSize.toFloat(); submit.textSize = opt.subCalSize.toFloat() }
        opt.titleColor?.let { title.setTextColor(it) }
        opt.cancelColor?.let { cancel.setTextColor(it) }
        opt.submitColor?.let { submit.setTextColor(it) }
        opt.titleBgColor?.let { content.findViewById<View>(R.id.rv_topbar)?.setBackgroundColor(it) }
        cancel.setOnClickListener { opt.cancelListener?.onClick(it); f() }
        if (opt.isDialog) dialog = Dialog(opt.context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(root)
            setCanceledOnTouchOutside(opt.outSideCancelable)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            root.setBackgroundColor(0x60000000)
            root.setOnClickListener { if (opt.outSideCancelable) f() }
        }
    }

    protected fun wheel(onChange: (Int) -> Unit) = NumberPicker(opt.context).apply {
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // NumberPicker accepts a text size only from API 29, so on older devices contentSize has
        // no effect here; PickerView's own wheels apply it on any version.
        if (opt.contentSize > 0 && Build.VERSION.SDK_INT >= 29)
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, opt.contentSize.toFloat(), resources.displayMetrics)
        setOnValueChangedListener { _, _, v -> onChange(v) }
        wheels.addView(this, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    }

    /** show */
    fun w() {
        val d = dialog
        // With no decor view given, the overlay goes into the activity's content view here,
        // whereas PickerView falls back to the window's decor view.
        if (d != null) d.show()
        else if (root.parent == null) (opt.decorView ?: (opt.context as Activity).findViewById(android.R.id.content))?.addView(root)
    }

    /** dismiss */
    fun f() {
        val d = dialog
        if (d != null) d.dismiss() else (root.parent as? ViewGroup)?.removeView(root)
    }

    /** the Dialog (dialog mode only) */
    fun j(): Dialog? = dialog

    /** the picker's content (top bar and wheels) */
    fun k(): ViewGroup? = content

    fun i(id: Int): View? = content.findViewById(id)
}
