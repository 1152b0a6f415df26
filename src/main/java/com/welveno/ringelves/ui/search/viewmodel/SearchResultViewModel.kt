/*
 * Gives the two tab titles, rings then videos, to titles when load runs. Nothing is fetched.
 */
package com.welveno.ringelves.ui.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welveno.base.base.BaseViewModel
import unnamed.NetRepository

/** The result tabs: rings first, videos second. */
class SearchResultViewModel : BaseViewModel<NetRepository>() {
    val titles = MutableLiveData<List<String>>()

    fun load() {
        titles.value = listOf("铃声", "视频")
    }
}
