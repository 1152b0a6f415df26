/*
 * Finds music on the device with localSongs and exposes it as a replaying flow plus a count, asks
 * the media scanner to index public folders, and saves fresh profile and membership data into
 * UserSession.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.Utils
import com.welveno.ringelves.repository.bean.Song
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import com.welveno.ringelves.ui.home.viewmodel.localSongs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.UserSession

/** The music files on the device. */
class LocalRingFragmentViewModel : BaseViewModel<NetRepository>() {
    /**
     * replay = 1 lets a collector that starts late still get the last list; songListFlow and
     * localRingFlow return this same flow.
     */
    private val songs = MutableSharedFlow<List<Song>>(replay = 1)
    private val count = MutableLiveData<Int>()

    fun songListFlow(): Flow<List<Song>> = songs

    fun localRingFlow(): Flow<List<Song>> = songs

    fun songCount(): LiveData<Int> = count

    fun loadLocalSongs(context: Context) {
        viewModelScope.launch {
            val list = localSongs(context)
            // count is set before emit, so the count can reach observers before the list does.
            count.value = list.size
            songs.emit(list)
        }
    }

    fun loadRings(context: Context) = loadLocalSongs(context)

    /**
     * Uses the application context, so it needs no screen context.
     */
    fun requestLocalRingBill() = loadLocalSongs(Utils.getApp())

    /** Asks the media scanner to index the music and download folders. */
    fun scanLocalSongs(context: Context) {
        val dirs = listOf(Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_RINGTONES)
        // Also covers the ringtones folder; with null MIME types and callback no completion comes
        // back, so new files appear only after a later loadLocalSongs.
        MediaScannerConnection.scanFile(context, dirs.map { Environment.getExternalStoragePublicDirectory(it).path }.toTypedArray(), null, null)
    }

    /**
     * This and getMember only save to UserSession and post nothing here; a failure leaves the
     * saved data unchanged.
     */
    fun getUserAvatar() {
        viewModelScope.launch { repository.getCenterInfo(hashMapOf()).dataOrToast()?.let { UserSession.saveCenterInfo(it) } }
    }

    fun getMember() {
        viewModelScope.launch { repository.loadMemberInfo(hashMapOf()).dataOrToast()?.let { UserSession.saveMemberInfo(it) } }
    }
}
