/*
 * Loads one chart's rings page by page through repository.request with getRingsRankPageLambda.
 * setTypeId or setRankType picks the chart, which is 1 until changed, and should come before
 * refresh. loadMore builds on the last page that loaded.
 */
package com.welveno.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.ColorRingListItemBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.getRingsRankPageLambda

/** One chart's rings by rank type (1 热歌 2 新歌 3 飙升 4 DJ 5 抖音), paged. */
class FreeRingtonesRankListViewModel : BaseViewModel<NetRepository>() {
    val listLiveData = MutableLiveData<List<ColorRingListItemBean>>()
    val loadMoreLiveData = MutableLiveData<List<ColorRingListItemBean>>()
    private var type = 1
    private var page = 1

    fun setTypeId(id: Int) {
        type = id
    }

    fun setRankType(rankType: Int) = setTypeId(rankType)

    fun loadData() = refresh()

    fun refresh() = load(1)

    fun loadMore() = load(page + 1)

    private fun load(p: Int) {
        viewModelScope.launch {
            val r = repository.request { getRingsRankPageLambda(hashMapOf("type" to type, "page" to p)) }.dataOrToast()
            // A failure keeps page, so loadMore asks for the same page number again. Page 1
            // results go to listLiveData and all others to loadMoreLiveData, and a failure posts
            // an empty list.
            if (r != null) page = p
            (if (p == 1) listLiveData else loadMoreLiveData).value = r?.data.orEmpty()
        }
    }
}
