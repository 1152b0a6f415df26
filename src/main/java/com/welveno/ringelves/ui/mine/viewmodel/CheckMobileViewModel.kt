/*
 * Runs the code-send and verify steps for the current number before a rebind; codeSent only ever
 * becomes true, while checked reports both outcomes.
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

/** Verifies the bound mobile number before a new one may be bound. */
class CheckMobileViewModel : BaseViewModel<NetRepository>() {
    private val codeSent = MutableLiveData<Boolean>()
    private val checked = MutableLiveData<Boolean>()

    fun sendCodeResult(): LiveData<Boolean> = codeSent

    fun checkMobileResult(): LiveData<Boolean> = checked

    fun sendCode(mobile: String) {
        viewModelScope.launch {
            if (repository.sendMobileCode(hashMapOf("mobile" to mobile)).dataOrToast() != null) codeSent.value = true
        }
    }

    fun checkMobile(mobile: String, code: String) {
        viewModelScope.launch {
            // The verify call goes through ApiServiceProvider.request, not the repository, and the
            // raw Result is kept so success can be tested after dataOrToast.
            val r = ApiServiceProvider.request { checkMobileVerifyCode(hashMapOf("mobile" to mobile, "code" to code)) }
            r.dataOrToast()
            // The return value of dataOrToast is not used; false is posted on failure, so
            // observers get a value either way.
            checked.value = r is Result.Success
        }
    }
}
