package com.welveno.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.RingBillBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import com.welveno.ringelves.ui.home.viewmodel.ringBills
import com.welveno.ringelves.ui.home.viewmodel.rings
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** "Mine" page of the free-ringtones style: the ring bills (g) and the favourite rings, paged. */
class FreeRingtonesMineViewModel : BaseViewModel<NetRepository>() {
    private val bills = MutableLiveData<List<RingBillBean>>()
    val listLiveData = MutableLiveData<MutableList<RingtoneBean>>()
    private val more = MutableLiveData<MutableList<RingtoneBean>>()
    private var page = 1

    fun g(): LiveData<List<RingBillBean>> = bills

    fun e(): LiveData<MutableList<RingtoneBean>> = more

    /** Loads the ring bills. */
    fun f() {
        // A null from ringBills leaves the previous bills.
        viewModelScope.launch { repository.ringBills()?.let { bills.value = it } }
    }

    /** Creates a ring bill named [name]. */
    fun c(name: String) {
        // The bills are reloaded only when the server accepts the new one.
        viewModelScope.launch { if (repository.editRingSheet(hashMapOf("title" to name)).dataOrToast() != null) f() }
    }

    /** First page of the favourites. */
    fun i() = load(1)

    /** Next page of the favourites. */
    fun h() = load(page + 1)

    private fun load(p: Int) {
        viewModelScope.launch {
            // Every ring here is marked favourite, since this list is the favourites.
            val r = repository.getFavoriteRings(hashMapOf("page" to p)).dataOrToast()
            // The page advances only on success, and a failure still posts an empty list, so a
            // failed next page is asked for again.
            if (r != null) page = p
            (if (p == 1) listLiveData else more).value = r?.data.rings().onEach { it.isFavorite = true }
        }
    }
}
