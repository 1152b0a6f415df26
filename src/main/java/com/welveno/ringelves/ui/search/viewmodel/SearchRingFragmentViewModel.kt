/*
 * Keeps the keyword and the last loaded page between calls. setKeyword and search(String) only
 * store the keyword, and a request starts only through search(Int) or its aliases.
 */
package com.welveno.ringelves.ui.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import com.welveno.ringelves.ui.home.viewmodel.rings
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** Rings matching a keyword, paged: page 1 to listLiveData, later pages to appendLiveData; the done events follow every request. */
class SearchRingFragmentViewModel : BaseViewModel<NetRepository>() {
    val listLiveData = MutableLiveData<MutableList<RingtoneBean>>()
    val appendLiveData = MutableLiveData<MutableList<RingtoneBean>>()
    /**
     * loadMoreLiveData, finishRefreshLiveData and finishLoadMoreLiveData are the same objects as
     * the LiveData they point at, not copies.
     */
    val loadMoreLiveData = appendLiveData
    val refreshDoneLiveData = MutableLiveData<Boolean>()
    val finishRefreshLiveData = refreshDoneLiveData
    val loadMoreDoneLiveData = MutableLiveData<Boolean>()
    val finishLoadMoreLiveData = loadMoreDoneLiveData
    private var keyword = ""
    private var page = 1

    fun setKeyword(k: String) {
        keyword = k
    }

    /**
     * Overloaded with search(Int). A String argument only stores the keyword and loads nothing.
     */
    fun search(k: String) = setKeyword(k)

    fun search(p: Int) {
        viewModelScope.launch {
            val r = repository.searchRing(hashMapOf("keyword" to keyword, "page" to p)).dataOrToast()
            // page moves only on success, so a failed load-more retries the same page. The done
            // event is sent either way, with the list built from null data on failure.
            if (r != null) page = p
            val list = r?.data.rings()
            if (p == 1) {
                listLiveData.value = list
                refreshDoneLiveData.value = true
            } else {
                appendLiveData.value = list
                loadMoreDoneLiveData.value = true
            }
        }
    }

    /**
     * loadFirstPage, refresh and refreshData all reload page 1 into listLiveData.
     */
    fun loadFirstPage() = search(1)

    fun refresh() = search(1)

    fun refreshData() = search(1)

    /**
     * Both next-page calls ask for one past the last page that loaded.
     */
    fun loadNextPage() = search(page + 1)

    fun loadMore() = search(page + 1)
}
