// Stand-in for PickerView's OptionsPickerBuilder (com.bigkoo.pickerview.builder), under the shortened names the app calls.
package com.bigkoo.pickerview.builder

import android.content.Context
import android.view.ViewGroup
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class OptionsPickerBuilder(context: Context, listener: OnOptionsSelectListener) {
    private val opt = PickerOptions(context).apply { optionsSelect = listener }

    fun d(isDialog: Boolean) = apply { opt.isDialog = isDialog }
    fun r(text: String) = apply { opt.title = text }
    fun q(size: Int) = apply { opt.titleSize = size }
    fun l(size: Int) = apply { opt.subCalSize = size }
    fun f(size: Int) = apply { opt.contentSize = size }
    fun o(color: Int) = apply { opt.titleBgColor = color }
    fun e(color: Int) = apply { opt.cancelColor = color }
    fun m(color: Int) = apply { opt.submitColor = color }
    fun p(color: Int) = apply { opt.titleColor = color }
    fun j(cancelable: Boolean) = apply { opt.outSideCancelable = cancelable }
    fun k(option1: Int) = apply { opt.option1 = option1 }
    fun g(decorView: ViewGroup?) = apply { opt.decorView = decorView }
    fun <T> a() = OptionsPickerView<T>(opt)

    // Visible row count, line spacing, alpha gradient and centre label: the stand-in's wheel (NumberPicker) has fixed rows and no label.
    fun h(count: Int) = this
    fun i(multiplier: Float) = this
    fun b(alphaGradient: Boolean) = this
    fun c(centerLabel: Boolean) = this
}
