package com.welveno.ringelves.ui.mine.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.repository.bean.VipComboModel
import com.welveno.ringelves.repository.bean.VipPayWechatBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.UserSession

class VipActivityViewModel : BaseViewModel<NetRepository>() {
    private val combos = MutableLiveData<List<VipComboModel>>()
    private val wechatPay = MutableLiveData<VipPayWechatBean>()
    /**
     * WeChat is the pay method until setWechatPay(false) is called.
     */
    private var payByWechat = true
    private var combo: VipComboModel? = null

    fun vipComboList(): LiveData<List<VipComboModel>> = combos

    fun wechatPayInfo(): LiveData<VipPayWechatBean> = wechatPay

    fun isWechatPay() = payByWechat

    fun setWechatPay(wechat: Boolean) {
        payByWechat = wechat
    }

    fun selectCombo(model: VipComboModel) {
        combo = model
    }

    fun loadVipCombos() {
        viewModelScope.launch {
            repository.getVipCombos(hashMapOf()).dataOrToast()?.let {
                // Only the first load preselects a combo, so a choice made before the reply is
                // kept. An empty list leaves combo null, and both pay calls then return without a
                // request.
                if (combo == null) combo = it.firstOrNull()
                combos.value = it
            }
        }
    }

    /** Stores the membership in the session; the combo list is posted again so its observers redraw the header. */
    fun refreshMemberInfo() {
        viewModelScope.launch {
            repository.loadMemberInfo(hashMapOf()).dataOrToast()?.let { UserSession.saveMemberInfo(it) }
            // Setting the same list again makes observers fire. Nothing is posted if the combos
            // were never loaded.
            combos.value?.let { combos.value = it }
        }
    }

    /** Creates a WeChat order; the screen hands the pay request to WeChat. */
    fun payByWechat() {
        // Without a selected combo no order is created.
        val id = combo?.id ?: return
        viewModelScope.launch {
            repository.buyVipWechat(hashMapOf("comboId" to id)).dataOrToast()?.let { wechatPay.value = it }
        }
    }

    /** Creates an Alipay order; no Alipay client is on this device, so the order stays unpaid. */
    fun payByAlipay(activity: Activity) {
        val id = combo?.id ?: return
        viewModelScope.launch {
            if (repository.buyVipAli(hashMapOf("comboId" to id)).dataOrToast() != null) ToastUtil.showShort("支付未完成")
        }
    }
}
