/*
 * Keeps two separate paged cursors: singerPage for the singer list and page for one singer's
 * rings. For each, page 1 goes to the refresh LiveData and later pages to the more LiveData, and
 * the cursor moves only when its response arrives.
 */
package com.welveno.ringelves.ui.district.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.RingGetRingListBean
import com.welveno.ringelves.repository.bean.Singer
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** The singers, paged, and one singer's rings with the singer's labels and counts, paged. */
class SingerViewModel : BaseViewModel<NetRepository>() {
    val singerList = MutableLiveData<List<Singer>>()
    val moreSingerList = MutableLiveData<List<Singer>>()
    val refreshLiveData = MutableLiveData<RingGetRingListBean>()
    val loadMoreLiveData = MutableLiveData<RingGetRingListBean>()
    private var singerPage = 1
    private var page = 1

    fun refreshSingers() = loadSingers(1)

    fun loadMoreSingers() = loadSingers(singerPage + 1)

    private fun loadSingers(p: Int) {
        viewModelScope.launch {
            val r = repository.getSingers(hashMapOf("page" to p)).dataOrToast()
            // A failure posts an empty singer list and leaves singerPage alone.
            if (r != null) singerPage = p
            (if (p == 1) singerList else moreSingerList).value = r?.data.orEmpty()
        }
    }

    fun onRefresh(singerId: Int) = load(singerId, 1)

    /**
     * Reads the one shared cursor, so a new singerId should start with onRefresh.
     */
    fun loadMore(singerId: Int) = load(singerId, page + 1)

    private fun load(singerId: Int, p: Int) {
        viewModelScope.launch {
            val r = repository.doRingGetSingerRings(hashMapOf("id" to singerId, "page" to p)).dataOrToast()
            // Example: with page at 3, a failed load of 4 posts an empty RingGetRingListBean and
            // keeps 3, so the retry asks for 4 again.
            if (r != null) page = p
            (if (p == 1) refreshLiveData else loadMoreLiveData).value = r ?: RingGetRingListBean(mutableListOf())
        }
    }
}
