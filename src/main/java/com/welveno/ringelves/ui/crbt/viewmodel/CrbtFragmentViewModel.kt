/*
 * Fetches colour-ring charts through the repository's request wrapper, and singers for the header.
 * The four public loaders all call load: page 1 lands in ringListData, any other page in
 * ringListMoreData, and rankList and moreRankList expose those same two as read-only LiveData. No
 * page cursor is kept here; the caller passes the page.
 */
package com.welveno.ringelves.ui.crbt.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.ColorRingListBean
import com.welveno.ringelves.repository.bean.SingersMultiItem
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.getRingsRankPageLambda

/** Colour-ring charts by rank type, paged, and the singers shown above them. */
class CrbtFragmentViewModel : BaseViewModel<NetRepository>() {
    val ringListData = MutableLiveData<ColorRingListBean>()
    val ringListMoreData = MutableLiveData<ColorRingListBean>()
    val singerListData = MutableLiveData<List<SingersMultiItem>>()

    fun rankList(): LiveData<ColorRingListBean> = ringListData

    fun moreRankList(): LiveData<ColorRingListBean> = ringListMoreData

    fun loadRankList(type: Int) = load(type, 1)

    fun loadRingList(type: Int) = load(type, 1)

    fun loadMoreRankList(type: Int, page: Int) = load(type, page)

    fun loadRingListPage(type: Int, page: Int) = load(type, page)

    private fun load(type: Int, page: Int) {
        viewModelScope.launch {
            // A failed request still posts an empty ColorRingListBean, so observers hear back even
            // on failure.
            val r = repository.request { getRingsRankPageLambda(hashMapOf("type" to type, "page" to page)) }.dataOrToast()
            (if (page == 1) ringListData else ringListMoreData).value = r ?: ColorRingListBean(mutableListOf())
        }
    }

    fun loadHeaderData(page: Int) {
        viewModelScope.launch {
            // Each singer is wrapped as a SingersMultiItem; a failed call posts nothing.
            repository.getSingers(hashMapOf("page" to page)).dataOrToast()?.let { r -> singerListData.value = r.data.orEmpty().map { SingersMultiItem(it) } }
        }
    }
}
