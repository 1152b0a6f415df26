// Stand-in for PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder), under the shortened names the app calls.
package com.bigkoo.pickerview.builder

import android.content.Context
import android.view.View
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(context: Context, listener: OnTimeSelectListener) {
    private val opt = PickerOptions(context).apply { timeSelect = listener }

    fun o(listener: OnTimeSelectChangeListener) = apply { opt.timeChange = listener }
    fun t(type: BooleanArray) = apply { opt.type = type }
    fun e(isDialog: Boolean) = apply { opt.isDialog = isDialog }
    fun a(listener: View.OnClickListener) = apply { opt.cancelListener = listener }
    fun s(text: String) = apply { opt.title = text }
    fun r(size: Int) = apply { opt.titleSize = size }
    fun m(size: Int) = apply { opt.subCalSize = size }
    fun g(size: Int) = apply { opt.contentSize = size }
    fun p(color: Int) = apply { opt.titleBgColor = color }
    fun f(color: Int) = apply { opt.cancelColor = color }
    fun n(color: Int) = apply { opt.submitColor = color }
    fun q(color: Int) = apply { opt.titleColor = color }
    fun l(start: Calendar?, end: Calendar?) = apply { opt.start = start; opt.end = end }
    fun h(date: Calendar?) = apply { opt.date = date }
    fun b() = TimePickerView(opt)

    // Visible row count, line spacing and alpha gradient: the stand-in's wheels (NumberPicker) have fixed rows.
    fun i(count: Int) = this
    fun j(multiplier: Float) = this
    fun c(alphaGradient: Boolean) = this
}
