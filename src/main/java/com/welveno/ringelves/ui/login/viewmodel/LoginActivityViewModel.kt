/*
 * Exchanges the WeChat auth code for a login through the repository, saves the login in
 * UserSession and then posts it. loginResult and wechatLoginResult return the same LiveData, and
 * loginByWechat makes the same call as wechatLogin.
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
import unnamed.doRegisterByWechat

/** WeChat sign-in with the auth code the WeChat SDK hands back. */
class LoginActivityViewModel : BaseViewModel<NetRepository>() {
    private val login = MutableLiveData<LoginInfoModel>()

    fun loginResult(): LiveData<LoginInfoModel> = login

    fun wechatLoginResult(): LiveData<LoginInfoModel> = login

    fun wechatLogin(code: String) {
        viewModelScope.launch {
            repository.request { doRegisterByWechat(hashMapOf("code" to code)) }.dataOrToast()?.let {
                // The session is saved before observers are told, so they already find it stored.
                // A failed request posts nothing.
                UserSession.saveLogin(it, false)
                login.value = it
            }
        }
    }

    fun loginByWechat(code: String) = wechatLogin(code)
}
