// Stand-in for PickerView's OptionsPickerView (com.bigkoo.pickerview.view): one wheel of options, returns the chosen index on submit.
package com.bigkoo.pickerview.view

import com.bigkoo.pickerview.configure.PickerOptions

class OptionsPickerView<T>(opt: PickerOptions) : BasePickerView(opt) {
    private var items: List<T> = emptyList()
    private val wheel = wheel {}

    init {
        submit.setOnClickListener {
            if (items.isNotEmpty()) opt.optionsSelect?.onOptionsSelect(wheel.value, 0, 0, it)
            f()
        }
    }

    /** setPicker */
    fun B(list: List<T>?) {
        items = list.orEmpty()
        wheel.displayedValues = null
        wheel.maxValue = maxOf(items.size - 1, 0)
        wheel.displayedValues = items.map { it.toString() }.ifEmpty { listOf("") }.toTypedArray()
        wheel.value = opt.option1
    }
}
