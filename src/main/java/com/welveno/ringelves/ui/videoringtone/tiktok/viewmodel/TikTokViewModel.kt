package com.welveno.ringelves.ui.videoringtone.tiktok.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** Videos for the full-screen player: one page of all videos, then the category's following pages. */
class TikTokViewModel : BaseViewModel<NetRepository>() {
    val videosList = MutableLiveData<MutableList<VideoBean>>()
    private var page = 1

    fun videosListPage(page: Int) {
        viewModelScope.launch {
            val r = repository.getVideoList(hashMapOf("page" to page)).dataOrToast()
            if (r != null) this@TikTokViewModel.page = page
            videosList.value = r?.data ?: mutableListOf()
        }
    }

    fun searchVideosList(categoryId: String) {
        viewModelScope.launch {
            val r = repository.getVideoListByCategory(hashMapOf("id" to categoryId, "page" to page + 1)).dataOrToast()
            if (r != null) page++
            videosList.value = r?.data ?: mutableListOf()
        }
    }
}
