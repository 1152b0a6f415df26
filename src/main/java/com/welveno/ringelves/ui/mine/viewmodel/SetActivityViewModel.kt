/*
 * Signs the user out from the settings screen and starts a new tourist session. It then signals
 * the screen through two Boolean LiveData, restart and close, which are both set to true together.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.UserSession

class SetActivityViewModel : BaseViewModel<NetRepository>() {
    private val close = MutableLiveData<Boolean>()
    private val restart = MutableLiveData<Boolean>()

    fun getCloseEvent(): LiveData<Boolean> = close

    fun getRestartEvent(): LiveData<Boolean> = restart

    /** Signs out, goes on as a tourist again and returns to the main screen. */
    fun logout() {
        viewModelScope.launch {
            // The result is not checked: the local session is cleared and a tourist registered
            // whether or not the server call returned data.
            repository.logout(hashMapOf()).dataOrToast()
            UserSession.clear()
            repository.doRegisterTourist().dataOrToast()?.let { UserSession.saveLogin(it, true) }
            restart.value = true
            close.value = true
        }
    }
}
