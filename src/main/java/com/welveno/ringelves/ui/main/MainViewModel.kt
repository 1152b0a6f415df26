/*
 * Loads the member's info, stores it in UserSession and exposes it through one LiveData under two
 * getter names.
 */
package com.welveno.ringelves.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.MemberInfo
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.UserSession

class MainViewModel : BaseViewModel<NetRepository>() {
    private val member = MutableLiveData<MemberInfo>()

    fun memberInfo(): LiveData<MemberInfo> = member

    fun getLiveData(): LiveData<MemberInfo> = member

    /** Reloads the membership (after a login or a payment) into the session. */
    fun reload() {
        viewModelScope.launch {
            repository.loadMemberInfo(hashMapOf()).dataOrToast()?.let {
                // The info is saved before the LiveData update, so observers find the session
                // current. A failed request changes neither.
                UserSession.saveMemberInfo(it)
                member.value = it
            }
        }
    }
}
