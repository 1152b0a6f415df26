/*
 * Holds the 歌单 tab's categories and a paged ring list for the category stored by selectCategory.
 * Page 1 goes to listLiveData and later pages go to loadMoreLiveData, so the observer replaces the
 * list on the first and appends on the others. The many public load names are aliases for these
 * two loads.
 */
package com.welveno.ringelves.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.RingGetRingCategoryColBean
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** The 歌单 tab: ring categories and the selected category's rings, paged. */
class XreeRingViewModel : BaseViewModel<NetRepository>() {
    val categoryLiveData = MutableLiveData<List<RingGetRingCategoryColBean>>()
    @JvmField val listLiveData = MutableLiveData<MutableList<RingGetRingInfoDataBean>>()
    val loadMoreLiveData = MutableLiveData<MutableList<RingGetRingInfoDataBean>>()
    private var categoryId = ""
    private var page = 1
    private var loadJob: Job? = null

    fun getListLiveData(): LiveData<MutableList<RingGetRingInfoDataBean>> = listLiveData

    fun getPageLiveData(): LiveData<MutableList<RingGetRingInfoDataBean>> = loadMoreLiveData

    fun loadCategoryList() {
        viewModelScope.launch {
            repository.getRingCategoryList().dataOrToast()?.takeIf { it.isNotEmpty() }?.let { categoryLiveData.value = it }
        }
    }

    /**
     * This only stores the id and loads nothing; getRingList both stores the id and loads page 1.
     */
    fun selectCategory(id: String) {
        categoryId = id
    }

    fun setCategoryId(id: String) = selectCategory(id)

    fun setRingId(id: String) = selectCategory(id)

    fun refreshRingList() = load(1)

    fun refresh() = load(1)

    fun loadData() = load(1)

    fun loadRingList() = load(1)

    fun f() = load(1)

    fun i() = load(1)

    fun loadMoreRingList() = load(page + 1)

    fun loadMore() = load(page + 1)

    fun h() = load(page + 1)

    fun getRingList(id: String) {
        selectCategory(id)
        load(1)
    }

    /** The hot chart (rank type 1) as the list. */
    fun getAppRingRank() {
        // Posts to listLiveData without touching page or categoryId, so a following loadMore
        // continues the category paging.
        viewModelScope.launch { repository.getRingListByRank(hashMapOf("type" to 1)).dataOrToast()?.let { listLiveData.value = it.data ?: mutableListOf() } }
    }

    private fun load(p: Int) {
        // Only a page-1 load cancels the earlier page-1 job, so an older first page can't
        // overwrite a refresh. Load-more jobs are not tracked.
        if (p == 1) loadJob?.cancel()
        viewModelScope.launch {
            val r = repository.getRingListByCategory(hashMapOf("id" to categoryId, "page" to p)).dataOrToast()
            // With page 3 loaded, a failed request for page 4 leaves page at 3 and posts an empty
            // list, so the next loadMore asks for 4 again.
            if (r != null) page = p
            (if (p == 1) listLiveData else loadMoreLiveData).value = r?.data ?: mutableListOf()
        }.also { if (p == 1) loadJob = it }
    }
}
