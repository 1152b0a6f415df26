/*
 * Backs the mine tab: it fetches member and profile data, saving each into UserSession and posting
 * it, checks whether banners exist, and counts history, usual, downloaded and local rings. Many
 * methods are aliases for the same work (loadVipStatus, refreshMemberInfo, loadMenu, loadExtras
 * and others), and several getters share one LiveData. relaunch tells the screen the VIP state
 * changed.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.Utils
import com.welveno.ringelves.repository.bean.CenterInfoBean
import com.welveno.ringelves.repository.bean.MemberInfo
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import com.welveno.ringelves.ui.home.viewmodel.localSongs
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.RingDownloadRepository
import unnamed.RingHistoryRepository
import unnamed.UserSession

/** The "mine" tab: profile, membership and the counts of the user's lists. */
class MineFragmentViewModel : BaseViewModel<NetRepository>() {
    /** state 1 shows the profile banner (the server has banners to show). */
    data class ProfileBanner(val state: Int)

    val memberInfo = MutableLiveData<MemberInfo>()
    val userCenter = MutableLiveData<CenterInfoBean>()
    val userAvatar = MutableLiveData<String>()
    /**
     * Gets ProfileBanner(1) when the banner list is non-empty and ProfileBanner(0) when it is
     * empty; a failed call posts nothing.
     */
    val profileBanner3 = MutableLiveData<ProfileBanner>()
    /**
     * Fed only by refreshDownloadCount, apart from the downloads count that refreshCounts posts.
     */
    val statistics = MutableLiveData<Int>()
    private val relaunch = MutableLiveData<Boolean>()
    private val recent = MutableLiveData<Int>()
    private val usually = MutableLiveData<Int>()
    private val downloads = MutableLiveData<Int>()
    private val local = MutableLiveData<Int>()

    fun centerInfo(): LiveData<CenterInfoBean> = userCenter

    /** True when the membership changed, so the app restarts with the new ad state. */
    fun relaunchResult(): LiveData<Boolean> = relaunch

    fun backHomeEvent(): LiveData<Boolean> = relaunch

    fun recentCount(): LiveData<Int> = recent

    fun usuallyCount(): LiveData<Int> = usually

    fun mineCount(): LiveData<Int> = downloads

    fun localCount(): LiveData<Int> = local

    fun localMusicCount(): LiveData<Int> = local

    fun getMember() {
        viewModelScope.launch {
            repository.loadMemberInfo(hashMapOf()).dataOrToast()?.let {
                // Compared before saveMemberInfo overwrites the stored state, which is why this
                // line comes first; stored non-VIP with isVip "1" gives changed true.
                val changed = UserSession.isVip() != (it.isVip == "1")
                UserSession.saveMemberInfo(it)
                memberInfo.value = it
                // relaunch only ever goes true; an unchanged state posts nothing.
                if (changed) relaunch.value = true
            }
        }
    }

    fun loadVipStatus() = getMember()

    fun refreshMemberInfo() = getMember()

    fun queryUserCenter() {
        viewModelScope.launch {
            repository.getCenterInfo(hashMapOf()).dataOrToast()?.let {
                UserSession.saveCenterInfo(it)
                userCenter.value = it
                // A null avatar posts an empty string so observers get a non-null value.
                userAvatar.value = it.avatar ?: ""
            }
        }
    }

    fun loadProfile() = queryUserCenter()

    fun loadBanners() {
        viewModelScope.launch {
            repository.getFreeBanner(hashMapOf()).dataOrToast()?.let { profileBanner3.value = ProfileBanner(if (it.isEmpty()) 0 else 1) }
        }
    }

    /** Counts of recently played, usually used, downloaded and local music. */
    fun refreshCounts() {
        // The four counts run in order in one coroutine; a failed usual-list call skips only that
        // count, and the downloads and local counts still follow.
        viewModelScope.launch {
            recent.value = RingHistoryRepository.queryAllCount()
            repository.getUsuallyList(hashMapOf()).dataOrToast()?.let { usually.value = it.data.orEmpty().size }
            downloads.value = RingDownloadRepository.queryAllCount()
            // Uses the application context; refreshCache does the same count with the caller's
            // context.
            local.value = localSongs(Utils.getApp()).size
        }
    }

    fun loadMenu() = refreshCounts()

    fun loadExtras() = refreshCounts()

    fun refreshCache(context: Context) {
        viewModelScope.launch { local.value = localSongs(context).size }
    }

    fun refreshDownloadCount() {
        viewModelScope.launch { statistics.value = RingDownloadRepository.queryAllCount() }
    }
}
