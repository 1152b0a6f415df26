/*
 * Reads the device's music files through localSongs, which queries MediaStore on the IO
 * dispatcher, and posts the result to listLiveData. Each call runs a fresh query.
 */
package com.welveno.ringelves.ui.local.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.Song
import com.welveno.ringelves.ui.home.viewmodel.localSongs
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** The local music tab: the music files found on the device. */
class LocalMusicViewModel : BaseViewModel<NetRepository>() {
    val listLiveData = MutableLiveData<List<Song>>()

    fun loadMusicInfo(context: Context) {
        viewModelScope.launch { listLiveData.value = localSongs(context) }
    }
}
