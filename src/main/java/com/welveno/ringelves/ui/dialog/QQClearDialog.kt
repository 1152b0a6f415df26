package com.welveno.ringelves.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/** Dialog of one layout on a clear window; subclasses wire the views in bindView and may change width and gravity. */
abstract class QQClearDialog() : DialogFragment() {
    /**
     * Stays 0 unless the layout constructor ran. A fragment re-created through the no-arg
     * constructor has 0, and onCreateView then returns null.
     */
    private var layoutId = 0
    protected var actionListener: ((Int) -> Unit)? = null

    constructor(layoutId: Int) : this() {
        this.layoutId = layoutId
    }

    /** Who hears the dialog's actions (the code a subclass reports for a button). */
    fun setOnActionListener(listener: (Int) -> Unit) {
        actionListener = listener
    }

    open fun bindView(viewLayout: View) {}
    open fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
    open fun getGravity(): Int = Gravity.CENTER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (layoutId == 0) null else inflater.inflate(layoutId, container, false).also { bindView(it) }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so its size and gravity are applied here on every start.
        dialog?.window?.apply {
            // Clear background so only the inflated layout's own shape shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(getWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(getGravity())
        }
    }
}
