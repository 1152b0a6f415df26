package com.welveno.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.net.Result
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.home.viewmodel.rings
import kotlinx.coroutines.launch
import unnamed.NetRepository

class XreeRankViewModel : BaseViewModel<NetRepository>() {
    /** Hands the top three rings of chart [type] to [onLoaded] (none when the chart cannot be loaded). */
    fun loadRankTop(type: Int, onLoaded: (List<RingtoneBean>) -> Unit) {
        viewModelScope.launch {
            // Only three rings are asked for, and no page is sent.
            val r = repository.getRingListByRank(hashMapOf("type" to type, "pageSize" to 3))
            // This reads Result directly instead of dataOrToast, and onLoaded runs on every
            // outcome, failure included.
            onLoaded((r as? Result.Success)?.data?.data.rings())
        }
    }
}
