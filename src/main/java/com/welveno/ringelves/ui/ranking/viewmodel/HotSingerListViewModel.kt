/*
 * Pages through the rings of the singer id set by setTypeId, which is 0 until then. refreshList
 * posts page 1 to listLiveData, and loadMoreList posts the page after the last loaded one to
 * loadMoreLiveData.
 */
package com.welveno.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** One singer's rings, paged. */
class HotSingerListViewModel : BaseViewModel<NetRepository>() {
    val listLiveData = MutableLiveData<List<RingGetRingInfoDataBean>>()
    val loadMoreLiveData = MutableLiveData<List<RingGetRingInfoDataBean>>()
    private var singerId = 0
    private var page = 1

    fun setTypeId(id: Int) {
        singerId = id
    }

    fun refreshList() = load(1)

    fun loadMoreList() = load(page + 1)

    private fun load(p: Int) {
        viewModelScope.launch {
            val r = repository.doRingGetSingerRings(hashMapOf("id" to singerId, "page" to p)).dataOrToast()
            // Only a non-null result moves page, so after a failure loadMoreList asks for the same
            // page again while the observer receives an empty list.
            if (r != null) page = p
            (if (p == 1) listLiveData else loadMoreLiveData).value = r?.data.orEmpty()
        }
    }
}
