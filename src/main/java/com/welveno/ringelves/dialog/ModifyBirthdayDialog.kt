/*
 * Keeps the picked date in three local variables that start at today and that the wheel's listener
 * overwrites. Confirm builds a Date from them for the callback. The sheet's own background is
 * cleared after the layout is set.
 */
package com.welveno.ringelves.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.welveno.ringelves.databinding.DialogModifyBirthdayBinding
import com.welveno.tools.util.clickDelay
import unnamed.BirthdayDialog
import java.util.Calendar
import java.util.Date

/** Bottom-sheet birthday picker (1900 to today, today preselected); confirm reports the date. */
class ModifyBirthdayDialog(context: Context, private val callback: (Date) -> Unit) : MyBottomSheetDialog(context) {
    init {
        val binding = DialogModifyBirthdayBinding.inflate(LayoutInflater.from(context))
        val now = Calendar.getInstance()
        var year = now[Calendar.YEAR]
        // Calendar counts months from 0 while the wheel takes 1 to 12, so 1 is added here and
        // taken off again on confirm.
        var month = now[Calendar.MONTH] + 1
        var day = now[Calendar.DAY_OF_MONTH]
        binding.dateWheelLayout.apply {
            setResetWhenLinkage(false)
            setRange(DateEntity.target(1900, 1, 1), DateEntity.target(year, month, day), DateEntity.target(year, month, day))
            setDateFormatter(BirthdayDialog.ChineseDateFormatter())
            setOnDateSelectedListener { y, m, d -> year = y; month = m; day = d }
        }
        binding.tvCancel.clickDelay { dismiss() }
        binding.tvConfirm.clickDelay {
            // clear() zeroes the time fields, so the Date falls at local midnight; picking 15
            // March 2000 gives set(2000, 2, 15).
            callback(Calendar.getInstance().apply { clear(); set(year, month - 1, day) }.time)
            dismiss()
        }
        setContentView(binding.root)
        window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
    }
}
