package com.welveno.ringelves.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.ui.classify.ClassifyNewViewModel
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/** One view model's paged video list: page 1 goes to [list], later pages to [page]. */
private class ClassifyVideoPages {
    val list = MutableLiveData<MutableList<VideoBean>>()
    val page = MutableLiveData<MutableList<VideoBean>>()
}

/**
 * Weak keys: an entry goes away once its view model is no longer referenced, so these LiveData
 * live no longer than it.
 */
private val videoPages = WeakHashMap<ClassifyNewViewModel, ClassifyVideoPages>()

/**
 * Created on first use; the lock is needed because WeakHashMap is not thread-safe.
 */
private val ClassifyNewViewModel.pages: ClassifyVideoPages
    get() = synchronized(videoPages) { videoPages.getOrPut(this) { ClassifyVideoPages() } }

/** The first page of the category's videos, from [loadVideoList] with page 1. */
fun ClassifyNewViewModel.getListLiveData(): LiveData<MutableList<VideoBean>> = pages.list

/** Each further page of the category's videos, from [loadVideoList] with a page above 1. */
fun ClassifyNewViewModel.getPageLiveData(): LiveData<MutableList<VideoBean>> = pages.page

/** Loads page [page] (from 1) of the videos of category [categoryId]; a failed request shows its message and posts an empty page. */
fun ClassifyNewViewModel.loadVideoList(categoryId: String, page: Int) {
    // The target is chosen before the request: page 1, and anything below it, goes to list; every
    // later page goes to page.
    val target = if (page <= 1) pages.list else pages.page
    viewModelScope.launch {
        val r = repository.getVideoListByCategory(hashMapOf("id" to categoryId, "page" to page)).dataOrToast()
        // A failed request or null data still posts an empty list, so every call posts exactly
        // once.
        target.value = r?.data ?: mutableListOf()
    }
}
