/*
 * Pages singers from the server and publishes each load in two places: the page alone goes on
 * singerList or moreSingerList, and the running total goes on all. refresh and refreshSingers are
 * the same call, and so are loadMore and loadMoreSingers.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.SingersMultiItem
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** The singers, paged: singerList gets page 1, moreSingerList each further page, getSingersData() all pages so far. */
class SingersFragmentViewModel2 : BaseViewModel<NetRepository>() {
    val singerList = MutableLiveData<List<SingersMultiItem>>()
    val moreSingerList = MutableLiveData<List<SingersMultiItem>>()
    private val all = MutableLiveData<List<SingersMultiItem>>()
    private var page = 1

    fun getRefreshSingersData(): LiveData<List<SingersMultiItem>> = singerList

    fun getSingersData(): LiveData<List<SingersMultiItem>> = all

    fun refresh() = load(1)

    fun refreshSingers() = load(1)

    fun loadMore() = load(page + 1)

    fun loadMoreSingers() = load(page + 1)

    private fun load(p: Int) {
        viewModelScope.launch {
            val r = repository.getSingers(hashMapOf("page" to p)).dataOrToast()
            // page advances only when data came back, so a failed load is retried with the same
            // page number.
            if (r != null) page = p
            val items = r?.data.orEmpty().map { SingersMultiItem(it) }
            // all is replaced on page 1 and appended to otherwise. For example, pages of 20, 20
            // and 15 items give totals of 20, 40 and 55. A failed load appends nothing but posts
            // again.
            all.value = if (p == 1) items else all.value.orEmpty() + items
            (if (p == 1) singerList else moreSingerList).value = items
        }
    }
}
