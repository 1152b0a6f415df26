/*
 * Gathers many separate loads for the home, chart and profile pages. Each public method starts a
 * coroutine that calls one repository endpoint and posts the result to one LiveData, and that
 * LiveData is often exposed under several getter and property names. Only the chart-ring paging
 * keeps shared state, the page counter used by both onRefresh and loadMore. Song-list and label
 * paging take the page from the caller. A null result usually leaves the LiveData unchanged,
 * except in the paged loaders, which post an empty value instead.
 */
package com.welveno.ringelves.ui.ranking.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.CenterInfoBean
import com.welveno.ringelves.repository.bean.FreeBannerBean
import com.welveno.ringelves.repository.bean.RingBillBean
import com.welveno.ringelves.repository.bean.RingGetRingCategoryColBean
import com.welveno.ringelves.repository.bean.RingGetRingListBean
import com.welveno.ringelves.repository.bean.RinkingListBean
import com.welveno.ringelves.repository.bean.SingersMultiItem
import com.welveno.ringelves.repository.bean.Song
import com.welveno.ringelves.repository.bean.SongListBean
import com.welveno.ringelves.repository.bean.ThemeFreeBannerBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import com.welveno.ringelves.ui.home.viewmodel.localSongs
import com.welveno.ringelves.ui.home.viewmodel.ringBills
import com.welveno.ringelves.ui.home.viewmodel.rings
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.UserSession

/**
 * Shared by the home and chart pages of the styles: banner and featured song list (paged), chart rings by
 * rank type (paged), the charts overview, theme rings, singers, ring bills, local songs and the counts.
 */
class RankingViewModel : BaseViewModel<NetRepository>() {
    @JvmField val bannerData = MutableLiveData<FreeBannerBean>()
    @JvmField val songListData = MutableLiveData<SongListBean>()
    @JvmField val moreSongListData = MutableLiveData<SongListBean>()
    val ringtoneList = MutableLiveData<MutableList<RingtoneBean>>()
    val loadMoreList = MutableLiveData<MutableList<RingtoneBean>>()
    /**
     * rankingList and moreList are the same LiveData objects as ringtoneList and loadMoreList, so
     * a value posted to one is seen through the other. The property rankingList is not the
     * function rankingList(), which returns ranks.
     */
    val rankingList = ringtoneList
    val moreList = loadMoreList
    val singersLiveData = MutableLiveData<List<SingersMultiItem>>()
    val listLiveData = MutableLiveData<List<Song>>()
    val getAllRingBillBeanLiveData = MutableLiveData<List<RingBillBean>>()
    val calculateCollectLiveData = MutableLiveData<CenterInfoBean>()
    val calculateColoringTotalLiveData = MutableLiveData<Int>()
    val calculateRingTotalLiveData = MutableLiveData<Int>()
    /**
     * These stay private and are seen only through the getters below.
     */
    private val ranks = MutableLiveData<List<RinkingListBean>>()
    private val themeBanner = MutableLiveData<ThemeFreeBannerBean>()
    private val categories = MutableLiveData<List<RingGetRingCategoryColBean>>()
    private val labelRings = MutableLiveData<RingGetRingListBean>()
    private val moreLabelRings = MutableLiveData<RingGetRingListBean>()
    private val themeRings = MutableLiveData<RingGetRingListBean>()
    private var page = 1

    fun bannerLiveData(): LiveData<FreeBannerBean> = bannerData
    fun songListLiveData(): LiveData<SongListBean> = songListData
    fun getSongListData(): LiveData<SongListBean> = songListData
    fun getSongList(): LiveData<SongListBean> = songListData
    fun moreSongListLiveData(): LiveData<SongListBean> = moreSongListData
    fun getMoreSongListData(): LiveData<SongListBean> = moreSongListData
    fun D(): LiveData<MutableList<RingtoneBean>> = ringtoneList
    fun getResult(): LiveData<MutableList<RingtoneBean>> = ringtoneList
    fun u(): LiveData<MutableList<RingtoneBean>> = loadMoreList
    fun loadMoreLiveData(): LiveData<MutableList<RingtoneBean>> = loadMoreList
    /**
     * Despite sharing its name with the rankingList property, this returns the charts overview
     * held in ranks.
     */
    fun rankingList(): LiveData<List<RinkingListBean>> = ranks
    fun ringBillList(): LiveData<List<RingBillBean>> = getAllRingBillBeanLiveData
    fun getRingBillLiveData(): LiveData<List<RingBillBean>> = getAllRingBillBeanLiveData
    fun centerInfo(): LiveData<CenterInfoBean> = calculateCollectLiveData
    fun getBannerData(): LiveData<ThemeFreeBannerBean> = themeBanner
    fun getCategoryList(): LiveData<List<RingGetRingCategoryColBean>> = categories
    fun getRingList(): LiveData<RingGetRingListBean> = labelRings
    fun getMoreRingList(): LiveData<RingGetRingListBean> = moreLabelRings
    fun getThemeRingList(): LiveData<RingGetRingListBean> = themeRings

    fun loadBanner() {
        // The banner is posted only on success. On failure the previous banner stays.
        viewModelScope.launch { repository.getFreeBanner(hashMapOf()).dataOrToast()?.let { bannerData.value = it } }
    }

    /** First page of the featured song list. */
    fun loadSongList() = songPage(1)

    /**
     * The caller tracks the page number. Passing 1 replaces songListData just as loadSongList
     * does.
     */
    fun loadMoreSongList(page: Int) = songPage(page)

    private fun songPage(p: Int) {
        viewModelScope.launch {
            // A failure posts an empty SongListBean rather than nothing, so observers still
            // receive a value.
            val r = repository.getSongList(hashMapOf("page" to p)).dataOrToast() ?: SongListBean(mutableListOf())
            (if (p == 1) songListData else moreSongListData).value = r
        }
    }

    /** First page of chart [rankType]. */
    fun onRefresh(rankType: Int) = rankPage(rankType, 1)

    /**
     * page is shared by every rankType. After page 3 of type 1, loadMore for type 2 asks for page
     * 4, so onRefresh has to run when the chart changes.
     */
    fun loadMore(rankType: Int) = rankPage(rankType, page + 1)

    private fun rankPage(type: Int, p: Int) {
        viewModelScope.launch {
            val r = repository.getRingListByRank(hashMapOf("type" to type, "page" to p)).dataOrToast()
            // page moves only on success, so a failed page is asked again on the next loadMore.
            // The posted list comes from rings() applied to data that may be null.
            if (r != null) page = p
            (if (p == 1) ringtoneList else loadMoreList).value = r?.data.rings()
        }
    }

    /** The charts, each with its top rings. */
    fun loadRankings() {
        // An empty chart list is still posted. Only a null result leaves ranks unchanged.
        viewModelScope.launch { repository.getRankingList(hashMapOf()).dataOrToast()?.let { ranks.value = it } }
    }

    fun loadRankingList() = loadRankings()

    /** Theme page header: the theme banners and the featured song list. */
    fun loadHeaderData() {
        // The theme banner and the song list load in two coroutines, so either may arrive first.
        viewModelScope.launch { repository.getThemeFreeBanner(hashMapOf()).dataOrToast()?.let { themeBanner.value = it } }
        loadSongList()
    }

    /** Categories, themes and languages. */
    fun loadCategories() {
        // An empty category list is treated like a failure and posts nothing.
        viewModelScope.launch { repository.getRingCategoryAll().dataOrToast()?.takeIf { it.isNotEmpty() }?.let { categories.value = it } }
    }

    fun refreshRings(labelId: String) = labelPage(labelId, 1, labelRings)

    /**
     * Unlike loadMore, this takes its page from the caller, and nothing here tracks it.
     */
    fun loadMoreRings(page: Int, labelId: String) = labelPage(labelId, page, moreLabelRings)

    /**
     * Uses the same category endpoint but its own LiveData, so it leaves the label lists alone.
     */
    fun loadThemeRings(labelId: String) = labelPage(labelId, 1, themeRings)

    private fun labelPage(id: String, p: Int, live: MutableLiveData<RingGetRingListBean>) {
        viewModelScope.launch {
            // A failure posts an empty RingGetRingListBean into whichever LiveData was passed in.
            live.value = repository.getRingListByCategory(hashMapOf("id" to id, "page" to p)).dataOrToast() ?: RingGetRingListBean(mutableListOf())
        }
    }

    fun loadSingers(page: Int) {
        viewModelScope.launch {
            // The page comes from the caller and each call replaces the whole list. Each singer is
            // wrapped in a SingersMultiItem, and null data posts an empty list.
            repository.getSingers(hashMapOf("page" to page)).dataOrToast()?.let { r -> singersLiveData.value = r.data.orEmpty().map { SingersMultiItem(it) } }
        }
    }

    fun loadLocalSongs(context: Context) {
        // The result replaces listLiveData whole on every call.
        viewModelScope.launch { listLiveData.value = localSongs(context) }
    }

    fun getAllRingBillBeanFromDatabase() {
        // Posts only a non-null result from ringBills, so a failure keeps the previous bill list.
        viewModelScope.launch { repository.ringBills()?.let { getAllRingBillBeanLiveData.value = it } }
    }

    fun refreshSheets() = getAllRingBillBeanFromDatabase()

    fun loadRingBillList() = getAllRingBillBeanFromDatabase()

    fun createRingBill(name: String) {
        // The bill list is reloaded only when the create request gives a non-null result.
        viewModelScope.launch { if (repository.editRingSheet(hashMapOf("title" to name)).dataOrToast() != null) getAllRingBillBeanFromDatabase() }
    }

    fun createSheetNamed(name: String) = createRingBill(name)

    /** The profile with the favourite counts. */
    fun loadCenterInfo() {
        viewModelScope.launch { repository.getCenterInfo(hashMapOf()).dataOrToast()?.let { calculateCollectLiveData.value = it } }
    }

    fun fetchCenterInfo() = loadCenterInfo()

    fun loadExtras() = loadCenterInfo()

    /**
     * context is not used. This only reloads the centre info.
     */
    fun calculateCollect(context: Context) = loadCenterInfo()

    /** How many rings the hot colour-ring chart holds. */
    fun calculateColoringTotal() {
        viewModelScope.launch {
            // Asks for chart type 1 without a page and reads only total. A missing or non-numeric
            // total becomes 0: "120" gives 120, "abc" gives 0.
            repository.getRingListByRank(hashMapOf("type" to 1)).dataOrToast()?.let { calculateColoringTotalLiveData.value = it.total?.toIntOrNull() ?: 0 }
        }
    }

    fun fetchRankData() = calculateColoringTotal()

    /** How many rings the catalogue holds. */
    fun calculateRingTotal() {
        viewModelScope.launch {
            // The empty parameter map names no category. The count is taken from total in the same
            // way as calculateColoringTotal.
            repository.getRingListByCategory(hashMapOf()).dataOrToast()?.let { calculateRingTotalLiveData.value = it.total?.toIntOrNull() ?: 0 }
        }
    }

    /** Keeps the membership in the session. */
    fun queryUserVip(context: Context) {
        // context is not used. The member info is saved only when the request gives a non-null
        // result.
        viewModelScope.launch { repository.loadMemberInfo(hashMapOf()).dataOrToast()?.let { UserSession.saveMemberInfo(it) } }
    }

    /** Ads, pop-ups and offers have no source on the content server (the ad stand-in shows none); nothing to load. */
    fun loadAd() {}
    fun loadFoomAds() {}
    fun loadPopupWindow() {}
    fun loadPermanent() {}
    fun loadDiscount() {}

    /** This view model keeps no context. */
    fun bindContext(context: Context) {}
}
