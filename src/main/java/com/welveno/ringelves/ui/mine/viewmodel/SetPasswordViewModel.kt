/*
 * Sends a new password to the server and reports whether the request succeeded, as a Boolean on
 * getSetPasswordResult().
 */
package com.welveno.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.net.Result
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.ApiServiceProvider
import unnamed.NetRepository

class SetPasswordViewModel : BaseViewModel<NetRepository>() {
    private val result = MutableLiveData<Boolean>()

    fun getSetPasswordResult(): LiveData<Boolean> = result

    /** The screen has already checked that both entries match. */
    fun setPassword(password: String, confirmPassword: String) {
        viewModelScope.launch {
            val r = ApiServiceProvider.request { updateCenterPassword(hashMapOf("password" to password)) }
            // Called for its side effects, and its return value is dropped; the posted result
            // comes only from whether r is a Result.Success.
            r.dataOrToast()
            result.value = r is Result.Success
        }
    }
}
