/*
 * Loads singers one page at a time and posts each page, wrapped as SingersMultiItem, on
 * getSingersData(). The page field remembers the last page that loaded, so loadMoreSingers asks
 * for the next one.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.SingersMultiItem
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** The singers, page by page; each page is posted for the screen to append. */
class SingersFragmentViewModel : BaseViewModel<NetRepository>() {
    private val singers = MutableLiveData<List<SingersMultiItem>>()
    private var page = 1

    fun getSingersData(): LiveData<List<SingersMultiItem>> = singers

    fun refreshSingers() = load(1)

    fun loadMoreSingers() = load(page + 1)

    private fun load(p: Int) {
        viewModelScope.launch {
            val r = repository.getSingers(hashMapOf("page" to p)).dataOrToast()
            // page moves only on success. For example, if page is 2 and the request for page 3
            // fails, page stays 2 and the next loadMore asks for 3 again.
            if (r != null) page = p
            // A failed load still posts, as an empty list, so observers get a value after every
            // call.
            singers.value = r?.data.orEmpty().map { SingersMultiItem(it) }
        }
    }
}
