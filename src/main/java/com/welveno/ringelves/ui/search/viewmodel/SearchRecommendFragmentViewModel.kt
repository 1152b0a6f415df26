/*
 * Feeds the search page before a query is made. History is read straight from SearchHistoryStore
 * without a coroutine, while hot words and recommended rings load from the server in their own
 * coroutines. clearHistory empties the store and then rereads it, so observers receive the empty
 * list.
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
import unnamed.SearchHistoryStore
import unnamed.getRingRecommendLambda

/** The search page before a search: history, hot words and recommended rings. */
class SearchRecommendFragmentViewModel : BaseViewModel<NetRepository>() {
    val historyListLiveData = MutableLiveData<List<String>>()
    val hotSearchLiveData = MutableLiveData<List<String>>()
    val discoveredLiveData = MutableLiveData<MutableList<RingtoneBean>>()

    fun loadHistory() {
        historyListLiveData.value = SearchHistoryStore.list()
    }

    fun clearHistory() {
        SearchHistoryStore.clear()
        loadHistory()
    }

    fun loadHotSearch() {
        // A null data field posts an empty list. A failed request posts nothing.
        viewModelScope.launch { repository.getHotWords(hashMapOf()).dataOrToast()?.let { hotSearchLiveData.value = it.data.orEmpty() } }
    }

    fun loadDiscovered() {
        viewModelScope.launch {
            // The recommend call goes through repository.request with getRingRecommendLambda, and
            // the rings replace the previous list.
            repository.request { getRingRecommendLambda(hashMapOf()) }.dataOrToast()?.let { discoveredLiveData.value = it.data.rings() }
        }
    }
}
