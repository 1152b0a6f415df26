/*
 * Loads the charts overview into a private LiveData read through getRankList. Each call replaces
 * the value, and a null result keeps the previous one.
 */
package com.welveno.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.RinkingListBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** The charts, each with its top rings. */
class TopRingRankViewModel : BaseViewModel<NetRepository>() {
    private val ranks = MutableLiveData<List<RinkingListBean>>()

    fun getRankList(): LiveData<List<RinkingListBean>> = ranks

    fun loadRankList() {
        // An empty list is still posted, and observers receive it like any other result.
        viewModelScope.launch { repository.getRankingList(hashMapOf()).dataOrToast()?.let { ranks.value = it } }
    }
}
