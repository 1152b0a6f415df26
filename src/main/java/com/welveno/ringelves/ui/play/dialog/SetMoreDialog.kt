package com.welveno.ringelves.ui.play.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.ddx.coolmusic.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welveno.tools.util.clickDelay

/** The player's more menu as a bottom sheet; [onChoice] gets 0 add to a ring bill, 1 sleep timer, 2 play queue. */
open class SetMoreDialog(private val onChoice: (Int) -> Unit) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_set_more_options, container, false).apply {
            // The index in this list is the choice number, so reordering changes what each row
            // means to every caller.
            listOf(R.id.tv_more_add_bill, R.id.tv_more_timer, R.id.tv_more_queue).forEachIndexed { choice, id ->
                findViewById<View>(id).clickDelay {
                    dismiss()
                    onChoice(choice)
                }
            }
            findViewById<View>(R.id.tv_more_cancel).clickDelay { dismiss() }
        }
}

/** The same menu centred on the screen. */
class SetMoreCenterDialog(onChoice: (Int) -> Unit) : SetMoreDialog(onChoice) {
    /**
     * A plain AppCompatDialog replaces the bottom-sheet dialog, so the same layout shows in the
     * normal dialog style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AppCompatDialog(requireContext(), com.welveno.base.R.style.NormalDialogStyle)
}
