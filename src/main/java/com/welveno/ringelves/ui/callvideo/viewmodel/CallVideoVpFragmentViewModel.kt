/*
 * Pages the videos of one call-show category. setColsId must come before refresh or loadMore; page
 * 1 goes to refreshList and every later page to moreList.
 */
package com.welveno.ringelves.ui.callvideo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.repository.bean.VideoMultiItem
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.isFeedAdEnabled

/** One call-show video category, paged; with feed ads on, an ad item (type 2) follows every sixth video. */
class CallVideoVpFragmentViewModel : BaseViewModel<NetRepository>() {
    val refreshList = MutableLiveData<List<VideoMultiItem>>()
    val moreList = MutableLiveData<List<VideoMultiItem>>()
    private var colsId = ""
    private var page = 1

    fun setColsId(id: String) {
        colsId = id
    }

    fun refresh() = load(1)

    fun loadMore() = load(page + 1)

    private fun load(p: Int) {
        viewModelScope.launch {
            val r = repository.getVideoListByCategory(hashMapOf("id" to colsId, "page" to p)).dataOrToast()
            // The cursor moves only when a response arrives, so a failed loadMore asks for the
            // same page next time; the failed call still posts an empty list.
            if (r != null) page = p
            val ads = !ProjectConfig.removeAdFeed && isFeedAdEnabled()
            // Example: with ads on, the videos at indexes 5 and 11 are each followed by an ad
            // item, so 12 videos give 14 items; the count restarts on every page.
            val items = r?.data.orEmpty().flatMapIndexed { i, v ->
                if (ads && i % 6 == 5) listOf(VideoMultiItem(v, 1), VideoMultiItem(null, 2)) else listOf(VideoMultiItem(v, 1))
            }
            (if (p == 1) refreshList else moreList).value = items
        }
    }
}
