/*
 * Loads the home page's parts independently: each load call starts its own request and, on
 * success, replaces one LiveData, while a failure shows its message and keeps the old value.
 * Several names are aliases. recommendData and ringCategoryData are the same objects as
 * recommendList and categoryList, and loadHomeRecommend, loadExtraData, loadRingCategoryCol and
 * loadHomeData run loadRecommend or loadCategories.
 */
package com.welveno.ringelves.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.ColorRingTabBean
import com.welveno.ringelves.repository.bean.RingGetRingCategoryColBean
import com.welveno.ringelves.repository.bean.RinkingListBean
import com.welveno.ringelves.repository.bean.VideoMultiItem
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** Home page: recommended rings, the category tabs, the charts and (video style) the call-show videos. */
class HomeFragmentViewModel : BaseViewModel<NetRepository>() {
    val recommendList = MutableLiveData<List<RecommendBean>>()
    val recommendData = recommendList
    val categoryList = MutableLiveData<List<RingGetRingCategoryColBean>>()
    val ringCategoryData = categoryList
    val tabData = MutableLiveData<List<ColorRingTabBean.Tab>>()
    val videoData = MutableLiveData<List<VideoMultiItem>>()
    private val ranks = MutableLiveData<List<RinkingListBean>>()

    fun getCategoryList(): LiveData<List<RingGetRingCategoryColBean>> = categoryList

    fun getRankingList(): LiveData<List<RinkingListBean>> = ranks

    fun loadRecommend() {
        viewModelScope.launch {
            // Each recommend item becomes a card from its image url, listen count and title, and
            // the item itself is kept as data. A null data list gives no cards.
            repository.getRecommendRings(hashMapOf()).dataOrToast()?.let { r ->
                recommendList.value = r.data.orEmpty().map { RecommendBean(it.imgurl, it.listencount, it.title, it) }
            }
        }
    }

    fun loadHomeRecommend() = loadRecommend()

    fun loadExtraData() = loadRecommend()

    fun loadCategories() {
        viewModelScope.launch { repository.getRingCategoryList().dataOrToast()?.let { categoryList.value = it } }
    }

    fun loadRingCategoryCol() = loadCategories()

    fun loadHomeData() = loadCategories()

    fun loadRankingList() {
        viewModelScope.launch { repository.getRankingList(hashMapOf()).dataOrToast()?.let { ranks.value = it } }
    }

    /** The video categories as tabs. */
    fun loadVideoCategory() {
        viewModelScope.launch {
            // Categories become tabs by id and name; null cols give an empty tab list.
            repository.getCallVideoCategories(hashMapOf()).dataOrToast()?.let { r ->
                tabData.value = r.cols.orEmpty().map { ColorRingTabBean.Tab(it.id, it.name) }
            }
        }
    }

    fun loadCallVideos() {
        viewModelScope.launch {
            repository.getVideoList(hashMapOf()).dataOrToast()?.let { r -> videoData.value = r.data.orEmpty().map { VideoMultiItem(it, 1) } }
        }
    }
}
