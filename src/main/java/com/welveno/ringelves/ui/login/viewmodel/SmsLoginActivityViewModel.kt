/*
 * Handles two steps: sendCode asks for an SMS code for a number, and smsLogin exchanges the number
 * and code for a login that is saved into UserSession before being posted. Each step has two
 * getter names for its LiveData and two call names.
 */
package com.welveno.ringelves.ui.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.LoginInfoModel
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.UserSession

/** Sign-in with a mobile number and the SMS code sent to it. */
class SmsLoginActivityViewModel : BaseViewModel<NetRepository>() {
    private val codeSent = MutableLiveData<Boolean>()
    private val login = MutableLiveData<LoginInfoModel>()

    fun sendCodeResult(): LiveData<Boolean> = codeSent

    fun sendSmsResult(): LiveData<Boolean> = codeSent

    fun loginResult(): LiveData<LoginInfoModel> = login

    fun smsLoginResult(): LiveData<LoginInfoModel> = login

    fun sendCode(mobile: String) {
        viewModelScope.launch {
            // codeSent is only ever set to true, and only after a successful send. A failure shows
            // its message and leaves the value unchanged.
            if (repository.sendMobileCode(hashMapOf("mobile" to mobile)).dataOrToast() != null) codeSent.value = true
        }
    }

    fun sendSms(mobile: String) = sendCode(mobile)

    fun smsLogin(mobile: String, code: String) {
        viewModelScope.launch {
            repository.loginByCode(hashMapOf("mobile" to mobile, "code" to code)).dataOrToast()?.let {
                UserSession.saveLogin(it, false)
                login.value = it
            }
        }
    }

    fun loginBySms(mobile: String, code: String) = smsLogin(mobile, code)
}
