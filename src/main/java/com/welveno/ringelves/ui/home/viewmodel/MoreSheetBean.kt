package com.welveno.ringelves.ui.home.viewmodel

import unnamed.MoreSheetType

/** An entry of a ring's "more" sheet. */
data class MoreSheetBean(val icon: Int, val name: String, val type: MoreSheetType)
