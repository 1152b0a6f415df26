/*
 * Holds the id of one ring sheet and loads that sheet's rings into songList. loadSheet only stores
 * the id and requests nothing, so loadSongs, or its alias loadSheetDetail, must come after it.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import com.welveno.ringelves.ui.home.viewmodel.rings
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** The rings of one of the user's ring bills (the screen shows the whole bill at once). */
class SongSheetActivityViewModel : BaseViewModel<NetRepository>() {
    val songList = MutableLiveData<MutableList<RingtoneBean>>()
    private var sheetId = ""

    fun loadSheet(id: String) {
        sheetId = id
    }

    fun loadSongs() {
        viewModelScope.launch {
            // A pageSize of 500 asks for up to 500 rings in a single page; no further page is ever
            // requested. On failure songList keeps its previous value.
            repository.getSongSheetRings(hashMapOf("id" to sheetId, "pageSize" to 500)).dataOrToast()?.let { songList.value = it.data.rings() }
        }
    }

    fun loadSheetDetail() = loadSongs()
}
