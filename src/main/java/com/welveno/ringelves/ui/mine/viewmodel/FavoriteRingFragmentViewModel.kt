/*
 * Pages favourite rings from the server and loads the user's center info; page remembers the last
 * page that loaded, and loadMore asks for the one after it.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.CenterInfoBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import com.welveno.ringelves.ui.home.viewmodel.rings
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** The user's favourite rings, paged: page 1 goes to listLiveData, later pages to moreLiveData. */
class FavoriteRingFragmentViewModel : BaseViewModel<NetRepository>() {
    val listLiveData = MutableLiveData<MutableList<RingtoneBean>>()
    val moreLiveData = MutableLiveData<MutableList<RingtoneBean>>()
    val loadMoreLiveData = moreLiveData
    val centerInfoLiveData = MutableLiveData<CenterInfoBean>()
    private var page = 1

    fun loadData() = loadPage(1)

    fun refresh() = loadPage(1)

    fun loadMore() = loadPage(page + 1)

    fun loadPage(p: Int) {
        viewModelScope.launch {
            val r = repository.getFavoriteRings(hashMapOf("page" to p)).dataOrToast()
            // page moves only on success: at page 2 a failed loadMore for 3 leaves page 2, so the
            // next loadMore asks for 3 again.
            if (r != null) page = p
            // Every row is marked favourite because all come from the favourites list; a failed
            // load still posts whatever rings() yields for null.
            val list = r?.data.rings().onEach { it.isFavorite = true }
            (if (p == 1) listLiveData else moreLiveData).value = list
        }
    }

    fun loadCenterInfo() {
        viewModelScope.launch {
            // A failed call posts nothing and keeps the last center info.
            repository.getCenterInfo(hashMapOf()).dataOrToast()?.let { centerInfoLiveData.value = it }
        }
    }

    fun refreshExtra() = loadCenterInfo()
}
