/*
 * Loads downloaded rings from RingDownloadRepository into downloadList; refresh is simply loadData
 * again.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.db.table.RingDownloadEntity
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.RingDownloadRepository

/** The downloaded rings kept in the local database. */
class DownloadRingActivityViewModel : BaseViewModel<NetRepository>() {
    val downloadList = MutableLiveData<List<RingDownloadEntity>>()

    fun loadData() {
        viewModelScope.launch { downloadList.value = RingDownloadRepository.queryAll() }
    }

    fun refresh() = loadData()

    fun deleteRing(entity: RingDownloadEntity) {
        // Deleting leaves downloadList as it is; the removal shows only after loadData or refresh
        // runs again.
        viewModelScope.launch { RingDownloadRepository.delete(entity) }
    }
}
