package com.welveno.ringelves.ui.videoringtone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.repository.bean.ColsBean
import com.welveno.ringelves.repository.bean.VideoRingMultiItem
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.isFeedAdEnabled

/** Video ringtones: the categories and one category's videos, paged; ad items (type 2) follow every sixth video while feed ads are on. */
class VideoRingtoneListViewModel : BaseViewModel<NetRepository>() {
    private val cols = MutableLiveData<List<ColsBean>>()
    private val videos = MutableLiveData<MutableList<VideoRingMultiItem>>()

    fun colsData(): LiveData<List<ColsBean>> = cols

    fun videoListLiveData(): LiveData<MutableList<VideoRingMultiItem>> = videos

    fun loadCols() {
        viewModelScope.launch { repository.getCallVideoCategories(hashMapOf()).dataOrToast()?.let { cols.value = it.cols.orEmpty() } }
    }

    fun loadVideoList(categoryId: String, page: Int) {
        viewModelScope.launch {
            val r = repository.getVideoListByCategory(hashMapOf("id" to categoryId, "page" to page)).dataOrToast()
            videos.value = insertAdItems(r?.data.orEmpty().mapTo(mutableListOf()) { VideoRingMultiItem(it) })
        }
    }

    /** The videos of [list] with the ad items placed anew. */
    fun insertAdItems(list: List<VideoRingMultiItem>): MutableList<VideoRingMultiItem> {
        val ads = !ProjectConfig.removeAdFeed && isFeedAdEnabled()
        val result = mutableListOf<VideoRingMultiItem>()
        list.filter { it.itemType != 2 }.forEachIndexed { i, item ->
            result.add(item)
            if (ads && i % 6 == 5) result.add(VideoRingMultiItem(null, 2))
        }
        return result
    }
}
