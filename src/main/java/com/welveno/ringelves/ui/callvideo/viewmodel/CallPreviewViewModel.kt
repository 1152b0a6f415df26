package com.welveno.ringelves.ui.callvideo.viewmodel

import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.net.Result
import com.welveno.ringelves.ui.callvideo.RequestApiCallbackListener
import kotlinx.coroutines.launch
import unnamed.NetRepository

class CallPreviewViewModel : BaseViewModel<NetRepository>() {
    /** Asks whether the user keeps video [vid]: the listener gets the id when it does, else its collect count. */
    fun loadLikeStatus(vid: String, listener: RequestApiCallbackListener<String>) {
        viewModelScope.launch {
            // The callback runs on the main thread (viewModelScope). onSuccess gets vid when the
            // video is kept, else collectCount. A null detail gives onSuccess(null).
            when (val r = repository.getVideoDetail(hashMapOf("id" to vid))) {
                is Result.Success -> r.data.data.let { listener.onSuccess(if (it?.isCollect == "1") vid else it?.collectCount) }
                is Result.Error -> listener.onFailure(r.code.toString(), r.msg)
            }
        }
    }
}
