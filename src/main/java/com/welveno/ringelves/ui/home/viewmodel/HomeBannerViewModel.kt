/*
 * Pages one category's rings into ringtoneList. The category is found by the name that type
 * selects on the first load and is then kept in categoryId. Each load posts only its own page, so
 * the observer appends.
 */
package com.welveno.ringelves.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.RingToneMultiItem
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** Rings of the call (type 0), SMS (1) or alarm (2) category, paged; page is the next page to load. */
class HomeBannerViewModel : BaseViewModel<NetRepository>() {
    var type = 0
    var page = 1
    val ringtoneList = MutableLiveData<List<RingToneMultiItem>>()
    private var categoryId: String? = null

    fun refresh() {
        page = 1
        loadMore()
    }

    fun loadMore() {
        viewModelScope.launch {
            val id = categoryId ?: repository.getRingCategoryList().dataOrToast()
                ?.firstOrNull { it.name == listOf("来电", "短信", "闹铃").getOrNull(type) }?.id.also { categoryId = it }
            val r = repository.getRingListByCategory(hashMapOf("id" to (id ?: ""), "page" to page)).dataOrToast()
            // Page advances only on success, so after a failure the next loadMore asks for the
            // same page again and an empty list is posted.
            if (r != null) page++
            ringtoneList.value = r?.data.rings().map { RingToneMultiItem(it) }
        }
    }
}
