// Stand-in for WheelPicker's contracts (com.github.gzuliyujiang.wheelpicker.contract): date labels and selection listeners.
package com.github.gzuliyujiang.wheelpicker.contract

interface DateFormatter {
    fun formatYear(year: Int): String
    fun formatMonth(month: Int): String
    fun formatDay(day: Int): String
}

fun interface OnDateSelectedListener {
    fun onDateSelected(year: Int, month: Int, day: Int)
}

fun interface OnOptionSelectedListener {
    fun onOptionSelected(position: Int, item: Any?)
}
