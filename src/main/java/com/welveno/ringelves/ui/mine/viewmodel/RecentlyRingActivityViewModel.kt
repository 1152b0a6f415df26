/*
 * Exposes the locally stored ring history and its row count as two LiveData, each read or write
 * running in viewModelScope through RingHistoryRepository. The list and the count load through
 * separate calls. Only deleteHistories refreshes anything afterwards, and it refreshes the count,
 * not the list.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.db.table.RingHistoryEntity
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.RingHistoryRepository

/** The recently played rings kept in the local database, newest first. */
class RecentlyRingActivityViewModel : BaseViewModel<NetRepository>() {
    val historyList = MutableLiveData<List<RingHistoryEntity>>()
    val ringCount = MutableLiveData<Int>()

    fun loadHistory() {
        viewModelScope.launch { historyList.value = RingHistoryRepository.queryAll() }
    }

    fun loadData() = loadRingCount()

    fun loadRingCount() {
        viewModelScope.launch { ringCount.value = RingHistoryRepository.queryAllCount() }
    }

    /**
     * Deletes one row and posts nothing, so historyList and ringCount keep their old values until
     * loadHistory or loadRingCount is called again.
     */
    fun removeHistory(item: RingHistoryEntity) {
        viewModelScope.launch { RingHistoryRepository.delete(item) }
    }

    fun deleteHistories(vararg items: RingHistoryEntity) {
        viewModelScope.launch {
            // The count reload runs in the same coroutine after the delete returns, so it counts
            // the rows that remain.
            RingHistoryRepository.deleteMultiData(arrayOf(*items))
            loadRingCount()
        }
    }
}
