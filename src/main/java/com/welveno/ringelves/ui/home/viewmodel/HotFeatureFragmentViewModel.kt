/*
 * Loads the hot chart into ringtoneBeanList each time it is called. A failed request shows its
 * message and keeps the previous list.
 */
package com.welveno.ringelves.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** The hot chart (rank type 1). */
class HotFeatureFragmentViewModel : BaseViewModel<NetRepository>() {
    val ringtoneBeanList = MutableLiveData<MutableList<RingtoneBean>>()

    fun loadRingtoneList() {
        viewModelScope.launch {
            repository.getRingListByRank(hashMapOf("type" to 1)).dataOrToast()?.let { ringtoneBeanList.value = it.data.rings() }
        }
    }
}
