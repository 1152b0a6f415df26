/*
 * Pages through the singer list. refresh fills the first page and loadMore the next one, each into
 * its own private LiveData read through the getters.
 */
package com.welveno.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.Singer
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** The singers, paged. */
class HotSingerViewModel : BaseViewModel<NetRepository>() {
    private val list = MutableLiveData<List<Singer>>()
    private val more = MutableLiveData<List<Singer>>()
    private var page = 1

    fun getListLiveData(): LiveData<List<Singer>> = list

    fun getLoadMoreLiveData(): LiveData<List<Singer>> = more

    fun refresh() = load(1)

    fun loadMore() = load(page + 1)

    private fun load(p: Int) {
        viewModelScope.launch {
            val r = repository.getSingers(hashMapOf("page" to p)).dataOrToast()
            // page advances only on success. If page 3 fails, page stays 2, the next loadMore asks
            // for 3 again, and an empty list is posted meanwhile.
            if (r != null) page = p
            (if (p == 1) list else more).value = r?.data.orEmpty()
        }
    }
}
