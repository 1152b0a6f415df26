package com.welveno.ringelves.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.RingToneMultiItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.NetRepository

/**
 * One ring list page by id: a chart (rank type) when isRank, a singer's works when isWork, else a category.
 * Each page goes out as rings and as list items; a list shown on top of the home page has one page only.
 */
class HomeVpFragmentViewModel : BaseViewModel<NetRepository>() {
    val ringtoneList = MutableLiveData<List<RingtoneBean>>()
    val moreRingtoneList = MutableLiveData<List<RingtoneBean>>()
    val multiItemList = MutableLiveData<List<RingToneMultiItem>>()
    val moreMultiItemList = MutableLiveData<List<RingToneMultiItem>>()
    private var listId = ""
    private var topHome = false
    private var work = false
    private var rank = false
    private var page = 1
    private var job: Job? = null

    fun setListId(id: String) {
        listId = id
    }

    fun setTopHome(isTopHome: Boolean) {
        topHome = isTopHome
    }

    /**
     * The flags are kept so a later loadMore asks the same source.
     */
    fun refresh(isHome: Boolean, isWork: Boolean, isRank: Boolean) {
        work = isWork
        rank = isRank
        load(1)
    }

    fun loadMore(isHome: Boolean, isWork: Boolean, isRank: Boolean) {
        work = isWork
        rank = isRank
        // A top-home list has one page: asking for more posts an empty second page without a
        // request.
        if (topHome) post(2, mutableListOf()) else load(page + 1)
    }

    /** A newer load replaces one still running, so the first load cannot overwrite the refresh that follows it. */
    private fun load(p: Int) {
        job?.cancel()
        job = viewModelScope.launch {
            // A chart is asked by type, a singer's works and a category by id, all with the same
            // listId.
            val map = hashMapOf<String, Any>((if (rank) "type" else "id") to listId, "page" to p)
            val r = when {
                rank -> repository.getRingListByRank(map)
                work -> repository.doRingGetSingerRings(map)
                else -> repository.getRingListByCategory(map)
            }.dataOrToast()
            // page moves only on success; e.g. if page 4 fails after 3, the next loadMore asks 4
            // again.
            if (r != null) page = p
            post(p, r?.data.rings())
        }
    }

    /**
     * Page 1 replaces the lists; any other page goes to the "more" LiveData.
     */
    private fun post(p: Int, rings: MutableList<RingtoneBean>) {
        (if (p == 1) ringtoneList else moreRingtoneList).value = rings
        (if (p == 1) multiItemList else moreMultiItemList).value = rings.map { RingToneMultiItem(it) }
    }
}
