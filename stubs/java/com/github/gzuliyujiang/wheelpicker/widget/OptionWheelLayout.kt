// Stand-in for WheelPicker's OptionWheelLayout (com.github.gzuliyujiang.wheelpicker.widget): one wheel over a list of options.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener

class OptionWheelLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var data: List<*> = emptyList<Any>()
    private var listener: OnOptionSelectedListener? = null
    private val wheel = NumberPicker(context)

    init {
        gravity = Gravity.CENTER
        wheel.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        wheel.setOnValueChangedListener { _, _, v -> listener?.onOptionSelected(v, data[v]) }
        addView(wheel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: List<*>) {
        this.data = data
        wheel.displayedValues = null
        wheel.maxValue = maxOf(data.size - 1, 0)
        wheel.displayedValues = data.map { it.toString() }.ifEmpty { listOf("") }.toTypedArray()
    }

    fun setDefaultValue(value: Any?) {
        data.indexOf(value).takeIf { it >= 0 }?.let { wheel.value = it }
    }

    fun setOnOptionSelectedListener(listener: OnOptionSelectedListener) { this.listener = listener }
}
