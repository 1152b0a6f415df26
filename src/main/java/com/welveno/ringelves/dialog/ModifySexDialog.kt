/*
 * Keeps the chosen wheel position in a local variable that starts from the given gender and is
 * updated by the wheel's listener. Confirm passes that position plus one to the callback and
 * closes the sheet.
 */
package com.welveno.ringelves.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.welveno.ringelves.databinding.DialogModifySexBinding
import com.welveno.tools.util.clickDelay

/** Bottom-sheet gender picker starting at [gender] ("男" / "女"); confirm reports 1 for male, 2 for female. */
class ModifySexDialog(context: Context, gender: String, private val callback: (Int) -> Unit) : MyBottomSheetDialog(context) {
    init {
        val binding = DialogModifySexBinding.inflate(LayoutInflater.from(context))
        val options = listOf("男", "女")
        // Only the second option's exact text starts the wheel at position 1; any other string
        // starts it at position 0.
        var selected = if (gender == "女") 1 else 0
        binding.optionWheelLayout.apply {
            setData(options)
            setDefaultValue(options[selected])
            setOnOptionSelectedListener { position, _ -> selected = position }
        }
        binding.tvCancel.clickDelay { dismiss() }
        binding.tvConfirm.clickDelay {
            callback(selected + 1)
            dismiss()
        }
        setContentView(binding.root)
        window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
    }
}
