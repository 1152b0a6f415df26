/*
 * Loads three kinds of song data into separate LiveData: a colour-ring sheet by id, the selected
 * song list, and ranking type 5. Each load writes its LiveData only when dataOrToast returns data,
 * so on failure observers keep the previous value and nothing new is posted.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.ColorRingListBean
import com.welveno.ringelves.repository.bean.RingGetRingListBean
import com.welveno.ringelves.repository.bean.SongListBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.doColorRingGetColorRingSheetListLambda

/** A song list's rings; the home song lists are the featured list ("网友精选") and the Douyin chart ("抖音神曲"). */
class SongListViewModel : BaseViewModel<NetRepository>() {
    private val songList = MutableLiveData<ColorRingListBean>()
    private val selected = MutableLiveData<SongListBean>()
    private val hot = MutableLiveData<RingGetRingListBean>()

    fun getSongListData(): LiveData<ColorRingListBean> = songList

    fun selectedSongs(): LiveData<SongListBean> = selected

    fun hotSongs(): LiveData<RingGetRingListBean> = hot

    /**
     * Each call launches its own request. Two quick calls with different ids can finish in either
     * order, and whichever finishes last sets songList.
     */
    fun loadSongList(id: String) {
        viewModelScope.launch {
            repository.request { doColorRingGetColorRingSheetListLambda(hashMapOf("id" to id)) }.dataOrToast()?.let { songList.value = it }
        }
    }

    fun loadSelectedSongs() {
        viewModelScope.launch { repository.getSongList(hashMapOf()).dataOrToast()?.let { selected.value = it } }
    }

    fun loadHotSongs() {
        viewModelScope.launch { repository.getRingListByRank(hashMapOf("type" to 5)).dataOrToast()?.let { hot.value = it } }
    }
}
