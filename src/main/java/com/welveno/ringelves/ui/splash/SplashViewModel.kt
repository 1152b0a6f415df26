package com.welveno.ringelves.ui.splash

import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.net.Result
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.UserSession

class SplashViewModel : BaseViewModel<NetRepository>() {
    /** A logged-in user goes on at once; otherwise a tourist session is registered first (the screen tells of a failure). */
    fun loadConfig(onSuccess: () -> Unit, onFail: () -> Unit) {
        // A logged-in user makes no request, and onSuccess runs at once.
        if (UserSession.isLoggedIn()) return onSuccess()
        viewModelScope.launch {
            val r = repository.doRegisterTourist()
            if (r is Result.Success) {
                // The session is saved before onSuccess, so the next screen already sees the
                // login.
                UserSession.saveLogin(r.data, true)
                onSuccess()
            } else onFail()
        }
    }
}
