/*
 * Fetches the call-show categories on each loadCols call and posts them to colsList for the tab
 * pager.
 */
package com.welveno.ringelves.ui.callvideo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.ColsBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** The call-show video categories (the tabs). */
class CallVideoFragmentViewModel : BaseViewModel<NetRepository>() {
    val colsList = MutableLiveData<List<ColsBean>>()

    fun loadCols() {
        // Where dataOrToast gives null, nothing is posted and colsList keeps its last value; a
        // missing cols list posts an empty one.
        viewModelScope.launch { repository.getCallVideoCategories(hashMapOf()).dataOrToast()?.let { colsList.value = it.cols.orEmpty() } }
    }
}
