// Stand-in for WheelPicker's DateWheelLayout (com.github.gzuliyujiang.wheelpicker.widget): year, month and day wheels kept inside a range.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Calendar

class DateWheelLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var start: DateEntity? = null
    private var end: DateEntity? = null
    private var year = 0
    private var month = 0
    private var day = 0
    private var resetWhenLinkage = true
    private var listener: OnDateSelectedListener? = null
    private val yearWheel = wheel { year = it; if (resetWhenLinkage) { month = 1; day = 1 } }
    private val monthWheel = wheel { month = it; if (resetWhenLinkage) day = 1 }
    private val dayWheel = wheel { day = it }

    init { gravity = Gravity.CENTER }

    private fun wheel(set: (Int) -> Unit) = NumberPicker(context).also {
        it.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        it.setOnValueChangedListener { _, _, v -> set(v); refresh(); listener?.onDateSelected(year, month, day) }
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    private fun NumberPicker.bounds(min: Int, max: Int, value: Int): Int {
        maxValue = max; minValue = min
        this.value = value.coerceIn(min, max)
        return this.value
    }

    /** Narrows the month and day wheels to what the range allows for the chosen year and month. */
    private fun refresh() {
        val s = start ?: return
        val e = end ?: return
        year = yearWheel.bounds(s.year, e.year, year)
        month = monthWheel.bounds(if (year == s.year) s.month else 1, if (year == e.year) e.month else 12, month)
        val days = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
        day = dayWheel.bounds(if (year == s.year && month == s.month) s.day else 1,
            if (year == e.year && month == e.month) minOf(e.day, days) else days, day)
    }

    fun setRange(startValue: DateEntity, endValue: DateEntity, defaultValue: DateEntity?) {
        start = startValue
        end = endValue
        val d = defaultValue ?: startValue
        year = d.year; month = d.month; day = d.day
        refresh()
    }

    fun setResetWhenLinkage(resetWhenLinkage: Boolean) { this.resetWhenLinkage = resetWhenLinkage }

    fun setDateFormatter(formatter: DateFormatter) {
        yearWheel.setFormatter(formatter::formatYear)
        monthWheel.setFormatter(formatter::formatMonth)
        dayWheel.setFormatter(formatter::formatDay)
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) { this.listener = listener }
}
