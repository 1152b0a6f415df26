/*
 * Holds the ring shown on the player screen. The id set through setMusicId or updateMusicId drives
 * the favourite lookups and toggles. The MusicItem passed to updateMusicItem is kept and written
 * to the ring history. favoriteLiveData is the one shared state: loadFavoriteState fills it from
 * the server's ring info, and toggleFavorite flips it only after the collect request succeeds. The
 * id must be set first, because both calls return at once while it is empty.
 */
package com.welveno.ringelves.ui.play.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.db.table.RingHistoryEntity
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import unnamed.ApiServiceProvider
import unnamed.NetRepository
import unnamed.RingHistoryRepository

/** The playing ring: the current item, its favourite state and the recently-played record. */
class PlayMusicViewModel : BaseViewModel<NetRepository>() {
    /**
     * Empty until setMusicId or updateMusicId runs. While it is empty, loadFavoriteState and
     * toggleFavorite do nothing.
     */
    var id = ""
    @JvmField val favoriteLiveData = MutableLiveData<Boolean>()
    private var item: MusicItem? = null

    fun getFavoriteLiveData(): LiveData<Boolean> = favoriteLiveData

    fun favoriteState(): LiveData<Boolean> = favoriteLiveData

    fun getMusicItem(): MusicItem? = item

    fun currentMusicItem(): MusicItem? = item

    fun setMusicId(musicId: String) {
        id = musicId
    }

    fun updateMusicId(musicId: String) = setMusicId(musicId)

    /** A new item is playing: it is kept and recorded among the recently played rings. */
    fun updateMusicItem(musicItem: MusicItem) {
        item = musicItem
        // An item with an empty musicId is still kept as the current item but is not written to
        // the history.
        if (musicItem.musicId.isEmpty()) return
        viewModelScope.launch {
            RingHistoryRepository.insert(
                with(musicItem) { RingHistoryEntity(musicId, title, artist, album, uri, iconUri, duration, playCount) }
            )
        }
    }

    fun setFavorite(favorite: Boolean) {
        favoriteLiveData.value = favorite
    }

    fun loadFavoriteState() {
        if (id.isEmpty()) return
        viewModelScope.launch {
            // Only an isCollect of "1" counts as favourite, and any other value reads as false. A
            // null result from dataOrToast leaves the previous state.
            repository.getRingInfo(hashMapOf("id" to id)).dataOrToast()?.let { favoriteLiveData.value = it.isCollect == "1" }
        }
    }

    fun refreshFavorite() = loadFavoriteState()

    fun onPlayPause() = loadFavoriteState()

    fun toggleFavorite() {
        if (id.isEmpty()) return
        // Read before the request. An unset value (null) counts as not favourite, so the first
        // toggle adds. isCollect 1 adds and 2 removes.
        val add = favoriteLiveData.value != true
        viewModelScope.launch {
            val r = ApiServiceProvider.request { ringCollectRing(hashMapOf("id" to id, "type" to 1, "isCollect" to if (add) 1 else 2)) }
            // The state changes only after a non-null result, so a failed request leaves the
            // favourite state as it was.
            if (r.dataOrToast() != null) favoriteLiveData.value = add
        }
    }
}
