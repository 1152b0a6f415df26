// Stand-in for PickerView's TimePickerView (com.bigkoo.pickerview.view): one wheel per chosen field (year .. second), returns the date on submit.
package com.bigkoo.pickerview.view

import android.widget.NumberPicker
import com.bigkoo.pickerview.configure.PickerOptions
import java.util.Calendar

class TimePickerView(opt: PickerOptions) : BasePickerView(opt) {
    private val cal = (opt.date ?: Calendar.getInstance()).clone() as Calendar
    private val wheels = LinkedHashMap<Int, NumberPicker>()

    init {
        FIELDS.forEachIndexed { i, field ->
            if (opt.type.getOrElse(i) { false }) wheels[field] = wheel { v ->
                val day = cal[Calendar.DAY_OF_MONTH]
                cal[Calendar.DAY_OF_MONTH] = 1
                cal[field] = if (field == Calendar.MONTH) v - 1 else v
                if (field != Calendar.DAY_OF_MONTH) cal[Calendar.DAY_OF_MONTH] = minOf(day, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
                sync()
                opt.timeChange?.onTimeSelectChanged(cal.time)
            }
        }
        sync()
        submit.setOnClickListener { opt.timeSelect?.onTimeSelect(cal.time, it); f() }
    }

    /** Keeps the chosen time inside the range, and the wheels' bounds (days of the month) in step with it. */
    private fun sync() {
        opt.start?.let { if (cal.before(it)) cal.timeInMillis = it.timeInMillis }
        opt.end?.let { if (cal.after(it)) cal.timeInMillis = it.timeInMillis }
        for ((field, w) in wheels) {
            // The month and day wheels keep their full span even in the range's first and last
            // year, and a value outside the range snaps back to the bound on the next sync;
            // PickerView narrows those wheels to the range instead.
            w.maxValue = when (field) {
                Calendar.YEAR -> opt.end?.get(Calendar.YEAR) ?: 2100
                Calendar.MONTH -> 12
                Calendar.DAY_OF_MONTH -> cal.getActualMaximum(field)
                Calendar.HOUR_OF_DAY -> 23
                else -> 59
            }
            w.minValue = when (field) {
                Calendar.YEAR -> opt.start?.get(Calendar.YEAR) ?: 1900
                Calendar.MONTH, Calendar.DAY_OF_MONTH -> 1
                else -> 0
            }
            w.value = cal[field] + if (field == Calendar.MONTH) 1 else 0
        }
    }

    private companion object {
        val FIELDS = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
    }
}
