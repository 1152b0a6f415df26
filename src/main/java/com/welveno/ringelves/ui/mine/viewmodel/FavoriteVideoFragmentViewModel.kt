/*
 * Pages favourite videos: page 1 replaces the list in videos, and later pages go to append for the
 * screen to add.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** The user's favourite videos, paged. */
class FavoriteVideoFragmentViewModel : BaseViewModel<NetRepository>() {
    private val videos = MutableLiveData<MutableList<VideoBean>>()
    private val append = MutableLiveData<MutableList<VideoBean>>()
    private var page = 1

    fun getVideoData(): LiveData<MutableList<VideoBean>> = videos

    fun getAppendData(): LiveData<MutableList<VideoBean>> = append

    fun refreshVideoData() = load(1)

    fun loadMoreVideoData() = load(page + 1)

    /**
     * A failure posts an empty list through orEmpty, so a failed refresh clears videos.
     */
    private fun load(p: Int) {
        viewModelScope.launch {
            val r = repository.getVideoBeans(hashMapOf("page" to p)).dataOrToast()
            // page advances only when the call succeeds, so a failed load-more retries the same
            // page.
            if (r != null) page = p
            (if (p == 1) videos else append).value = r.orEmpty().toMutableList()
        }
    }
}
