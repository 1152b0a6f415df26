// Stand-in for WheelPicker's DateEntity (com.github.gzuliyujiang.wheelpicker.entity): a year, month (1-12) and day.
package com.github.gzuliyujiang.wheelpicker.entity

class DateEntity private constructor(val year: Int, val month: Int, val day: Int) {
    companion object {
        @JvmStatic
        fun target(year: Int, month: Int, day: Int) = DateEntity(year, month, day)
    }
}
