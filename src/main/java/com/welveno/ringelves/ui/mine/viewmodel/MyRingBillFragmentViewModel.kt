/*
 * Loads the user's ring bills, creates new ones, and fills the local-songs and favourite-ring
 * lists whose sizes the page shows.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.Utils
import com.welveno.ringelves.repository.bean.RingBillBean
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import com.welveno.ringelves.repository.bean.Song
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import com.welveno.ringelves.ui.home.viewmodel.localSongs
import com.welveno.ringelves.ui.home.viewmodel.ringBills
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** The user's ring bills, with the counts of the favourite and local rows. */
class MyRingBillFragmentViewModel : BaseViewModel<NetRepository>() {
    private val bills = MutableLiveData<List<RingBillBean>>()
    private val local = MutableLiveData<List<Song>>()
    private val favorites = MutableLiveData<List<RingGetRingInfoDataBean>>()

    fun ringBills(): LiveData<List<RingBillBean>> = bills

    fun songs(): LiveData<List<Song>> = local

    fun ringtones(): LiveData<List<RingGetRingInfoDataBean>> = favorites

    fun refresh() {
        // A null from ringBills() leaves bills holding its last list.
        viewModelScope.launch { repository.ringBills()?.let { bills.value = it } }
    }

    fun createSheet(name: String) {
        // Sent with a title and no id, unlike the edit screen's requests; on success refresh
        // reloads the list so the new bill shows.
        viewModelScope.launch { if (repository.editRingSheet(hashMapOf("title" to name)).dataOrToast() != null) refresh() }
    }

    fun addRingBill(name: String) = createSheet(name)

    fun loadLocalSongs() {
        viewModelScope.launch { local.value = localSongs(Utils.getApp()) }
    }

    /** The favourite rings (the screen asks only once storage may be read). */
    fun loadLocalRingtones(context: Context) {
        // context is not used; a failed request posts an empty list, so the favourite count drops
        // to zero.
        viewModelScope.launch { favorites.value = repository.getFavoriteRings(hashMapOf()).dataOrToast()?.data.orEmpty() }
    }
}
