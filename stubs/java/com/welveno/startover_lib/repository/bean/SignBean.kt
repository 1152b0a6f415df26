// Stand-in for the maker's startover library (com.welveno.startover_lib, not served): one day of the sign-in week.
package com.welveno.startover_lib.repository.bean

/** [date] is the day's midnight in ms. */
data class SignBean(val day: Int, val date: Long, var sign: Boolean, var signCount: Int, var awardSize: Double = 0.0)
