/*
 * Searches videos page by page. search stores the keyword and loads page 1 at once, and loadMore
 * asks for the page after the last one that loaded.
 */
package com.welveno.ringelves.ui.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** Videos matching a keyword, paged. */
class SearchVideoFragmentViewModel : BaseViewModel<NetRepository>() {
    val videos = MutableLiveData<MutableList<VideoBean>>()
    val moreVideos = MutableLiveData<MutableList<VideoBean>>()
    private var keyword = ""
    private var page = 1

    fun search(k: String) {
        keyword = k
        refresh()
    }

    fun refresh() = load(1)

    fun loadMore() = load(page + 1)

    private fun load(p: Int) {
        viewModelScope.launch {
            val r = repository.searchVideo(hashMapOf("keyword" to keyword, "page" to p)).dataOrToast()
            // A failure keeps page and posts an empty list. Page 1 replaces videos, and later
            // pages go to moreVideos.
            if (r != null) page = p
            (if (p == 1) videos else moreVideos).value = r?.data ?: mutableListOf()
        }
    }
}
