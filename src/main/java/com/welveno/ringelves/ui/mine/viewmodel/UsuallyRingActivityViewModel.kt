package com.welveno.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.UsuallyBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** The rings the user set most recently ("usually used"). */
class UsuallyRingActivityViewModel : BaseViewModel<NetRepository>() {
    val listLiveData = MutableLiveData<List<UsuallyBean>>()
    val loadMoreLiveData = MutableLiveData<List<UsuallyBean>>()

    fun refresh() {
        // A failure posts an empty list.
        viewModelScope.launch { listLiveData.value = repository.getUsuallyList(hashMapOf()).dataOrToast()?.data.orEmpty() }
    }

    /** The server sends the whole list at once, so there is never a further page. */
    fun loadMore() {
        // This uses value, not postValue, so it must be called on the main thread; it posts
        // synchronously.
        loadMoreLiveData.value = emptyList()
    }
}
