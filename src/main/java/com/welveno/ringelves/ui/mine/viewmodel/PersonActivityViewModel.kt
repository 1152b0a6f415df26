package com.welveno.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.ApiServiceProvider
import unnamed.NetRepository
import unnamed.UserSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Profile screen, account settings and log-off: the profile as the screens read it, and leaving the account. */
class PersonActivityViewModel : BaseViewModel<NetRepository>() {
    /**
     * k() fills this from the center info: avatar goes to head_img_url, sex to gender and birthday
     * to birth.
     */
    data class UserInfo(
        val head_img_url: String?, val nickname: String?, val gender: String?, val mobile: String?,
        val birth: String?, val constellation: String?
    )

    data class Person(val userInfo: UserInfo?)

    private val person = MutableLiveData<Person>()
    private val signs = MutableLiveData(
        listOf("白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座")
    )
    private val restart = MutableLiveData<Boolean>()
    private val close = MutableLiveData<Boolean>()
    private val loggedOut = MutableLiveData<Boolean>()

    fun h(): LiveData<Person> = person

    /** The constellation names the picker offers. */
    fun i(): LiveData<List<String>> = signs

    /**
     * l() and exitEvent() expose the same LiveData, so a close shows up on both.
     */
    fun l(): LiveData<Boolean> = close

    fun exitEvent(): LiveData<Boolean> = close

    /**
     * m() and logoffResult() both expose restart, which only restartAsTourist() sets.
     */
    fun m(): LiveData<Boolean> = restart

    fun logoffResult(): LiveData<Boolean> = restart

    fun loggedOutEvent(): LiveData<Boolean> = loggedOut

    fun j() = k()

    /** Loads the profile into h() and the session. */
    fun k() {
        viewModelScope.launch {
            // The session is saved before person is posted, so an observer of h() that reads
            // UserSession already sees the new profile.
            repository.getCenterInfo(hashMapOf()).dataOrToast()?.let {
                UserSession.saveCenterInfo(it)
                person.value = Person(UserInfo(it.avatar, it.nickname, it.sex, it.mobile, it.birthday, it.constellation))
            }
        }
    }

    /**
     * Sent as yyyy-MM-dd with zero-padded month and day; Locale.CHINA keeps ASCII digits whatever
     * the device locale is.
     */
    fun d(date: Date) = updateInfo("birthday", SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date))

    /** Saves one profile field (nickname, avatar, sex, birthday, constellation) and reloads the profile. */
    fun updateInfo(key: String, value: String) {
        viewModelScope.launch {
            // On success the whole profile is fetched again rather than patched here, so h() shows
            // what the server stored.
            if (repository.updateUserInfo(hashMapOf(key to value)).dataOrToast() != null) k()
        }
    }

    /** Signs out and goes on as a tourist. */
    fun exit() {
        viewModelScope.launch {
            val ok = repository.logout(hashMapOf()).dataOrToast() != null
            // loggedOut also gets false on failure, and then the session is left as it was.
            loggedOut.value = ok
            if (ok) restartAsTourist()
        }
    }

    /** Removes the account on the server. */
    fun logoff() {
        viewModelScope.launch {
            if (ApiServiceProvider.request { unregister(hashMapOf()) }.dataOrToast() != null) restartAsTourist()
        }
    }

    fun p() = logoff()

    /**
     * The old session is cleared before the tourist login is saved. If the tourist registration
     * gives null, the session stays empty, but restart and close still fire.
     */
    private suspend fun restartAsTourist() {
        UserSession.clear()
        repository.doRegisterTourist().dataOrToast()?.let { UserSession.saveLogin(it, true) }
        restart.value = true
        close.value = true
    }
}
