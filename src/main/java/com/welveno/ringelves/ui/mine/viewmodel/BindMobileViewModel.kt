/*
 * Binds a mobile number in two steps: sendCode asks the server for a code, then bindMobile sends
 * the number and code together. Each posts true only when dataOrToast gives a non-null result; a
 * null posts nothing, so observers hear only success.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository

class BindMobileViewModel : BaseViewModel<NetRepository>() {
    private val codeSent = MutableLiveData<Boolean>()
    private val bound = MutableLiveData<Boolean>()

    fun codeSentEvent(): LiveData<Boolean> = codeSent

    fun bindSuccessEvent(): LiveData<Boolean> = bound

    fun sendCode(mobile: String) {
        viewModelScope.launch {
            if (repository.sendMobileCode(hashMapOf("mobile" to mobile)).dataOrToast() != null) codeSent.value = true
        }
    }

    fun bindMobile(mobile: String, code: String) {
        viewModelScope.launch {
            if (repository.bindingMobile(hashMapOf("mobile" to mobile, "code" to code)).dataOrToast() != null) bound.value = true
        }
    }
}
