/*
 * Sends feedback content and contact in one request and posts the outcome.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.net.Result
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository

class FeedbackViewModel : BaseViewModel<NetRepository>() {
    private val submitted = MutableLiveData<Boolean>()

    fun getSubmitLiveData(): LiveData<Boolean> = submitted

    fun submitFeedback(content: String, contact: String) {
        viewModelScope.launch {
            val r = repository.sendFeedback(hashMapOf("content" to content, "contact" to contact))
            r.dataOrToast()
            // Posts false on failure as well as true on success; the return value of dataOrToast
            // is not used.
            submitted.value = r is Result.Success
        }
    }
}
