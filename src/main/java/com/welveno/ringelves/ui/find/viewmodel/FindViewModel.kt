/*
 * Serves the find page from six LiveData streams, each filled by its own load call on
 * viewModelScope. Ring lists come from the network repository and are turned into RingtoneBean
 * lists by rings(). The footprint comes from the local play history, paged in memory and wrapped
 * as multi-type items. Each load replaces its stream's value rather than appending, so the
 * observer does any paging. A failed request shows its message through dataOrToast and leaves the
 * stream's last value in place.
 */
package com.welveno.ringelves.ui.find.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.repository.bean.RingToneMultiItem
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import com.welveno.ringelves.ui.home.viewmodel.rings
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.RingHistoryRepository
import unnamed.getRingRecommendLambda
import unnamed.isFeedAdEnabled

/** The find page: hot rings (type "1"), rings you may like (other types), daily picks, 30 featured rings and the footprint (recently played). */
class FindViewModel : BaseViewModel<NetRepository>() {
    /**
     * Each stream is private and handed out read-only by the getters below, so only this class
     * posts to it.
     */
    private val hot = MutableLiveData<MutableList<RingtoneBean>>()
    private val interest = MutableLiveData<MutableList<RingtoneBean>>()
    private val footprint = MutableLiveData<List<RingToneMultiItem>>()
    private val daily = MutableLiveData<MutableList<RingtoneBean>>()
    private val typed = MutableLiveData<MutableList<RingtoneBean>>()
    private val sift = MutableLiveData<MutableList<RingtoneBean>>()

    fun q(): LiveData<MutableList<RingtoneBean>> = hot

    fun r(): LiveData<MutableList<RingtoneBean>> = interest

    fun s(): LiveData<List<RingToneMultiItem>> = footprint

    fun dailyRecommendList(): LiveData<MutableList<RingtoneBean>> = daily

    fun typeRingtoneList(): LiveData<MutableList<RingtoneBean>> = typed

    fun siftRingtoneList(): LiveData<MutableList<RingtoneBean>> = sift

    fun k(type: String, page: Int, pageSize: Int) = byType(type, page, pageSize, hot)

    fun l(type: String, page: Int, pageSize: Int) = byType(type, page, pageSize, interest)

    fun loadRingtoneByType(type: String, page: Int, pageSize: Int) = byType(type, page, pageSize, typed)

    /**
     * Shared by k, l and loadRingtoneByType, which differ only in the stream they fill. The type
     * string only picks the endpoint: exactly "1" goes to the rank list, and any other value, an
     * empty one included, goes to the recommendation request.
     */
    private fun byType(type: String, page: Int, pageSize: Int, live: MutableLiveData<MutableList<RingtoneBean>>) {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>("type" to 1, "page" to page, "pageSize" to pageSize)
            val r = if (type == "1") repository.getRingListByRank(map) else repository.request { getRingRecommendLambda(HashMap(map)) }
            r.dataOrToast()?.let { live.value = it.data.rings() }
        }
    }

    fun loadDailyRecommend() {
        viewModelScope.launch {
            repository.request { getRingRecommendLambda(hashMapOf()) }.dataOrToast()?.let { daily.value = it.data.rings() }
        }
    }

    fun loadSiftList(page: Int, pageSize: Int) {
        viewModelScope.launch {
            repository.getSongList(hashMapOf("page" to page, "pageSize" to pageSize)).dataOrToast()?.let { sift.value = it.data.rings() }
        }
    }

    /** The recently played rings, page [page] of [pageSize]; an ad item (type 2) ends the list when [withAd] and feed ads are on. */
    fun g(page: Int, pageSize: Int, withAd: Boolean) {
        viewModelScope.launch {
            // Paging runs over the whole history: page 2 with pageSize 10 drops the first 10 rows
            // and takes rows 11 to 20, and a page past the end gives an empty list. Page must be 1
            // or more, since drop rejects a negative count.
            val items = RingHistoryRepository.queryAll().drop((page - 1) * pageSize).take(pageSize).map {
                RingToneMultiItem(RingtoneBean(it.musicId, it.uri, it.iconUri, it.title, it.artist, it.duration.toString(), it.playCount.toString(), it.album, false, it))
            }
            // The ad item is appended even to an empty page, as long as all three conditions hold.
            footprint.value = if (withAd && !ProjectConfig.removeAdFeed && isFeedAdEnabled()) items + RingToneMultiItem(itemType = 2) else items
        }
    }
}
