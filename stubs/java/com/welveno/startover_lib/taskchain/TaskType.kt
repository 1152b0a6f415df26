// Stand-in for the maker's startover library (com.welveno.startover_lib, not served): the steps of a start-up task chain.
package com.welveno.startover_lib.taskchain

enum class TaskType { PRIVACY, INTERSTITIAL_1, INTERSTITIAL_2, INTERSTITIAL_3, CUSTOM_1, CUSTOM_2, RED_PACKET }
