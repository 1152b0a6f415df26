// Stand-in for the maker's startover library (com.welveno.startover_lib, not served): one granted sign-in reward.
package com.welveno.startover_lib.repository.bean

data class RewardHistoryModel(val time: Long = 0, val award: Double = 0.0)
