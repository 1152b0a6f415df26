package com.welveno.ringelves.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** A home banner's category rings: f() carries every row loaded so far, g() whether the last page was reached. */
class HomeBannerDetailViewModel : BaseViewModel<NetRepository>() {
    /**
     * replay = 1, so a collector that starts late still gets the latest rows.
     */
    private val rows = MutableSharedFlow<List<RingtoneBean>>(replay = 1)
    private val complete = MutableSharedFlow<Boolean?>(replay = 1)
    private val loading = MutableStateFlow(false)
    private var loaded = listOf<RingtoneBean>()

    fun f(): Flow<List<RingtoneBean>> = rows

    fun g(): Flow<Boolean?> = complete

    /** True while a page is loading. */
    fun h(): Flow<Boolean> = loading

    /** The title of the banner's category. */
    fun d(bannerId: Int): String = when (bannerId) {
        317137 -> "网络流行"
        317141 -> "怀旧老歌"
        317145 -> "搞笑"
        317149 -> "电音"
        317153 -> "古风"
        317157 -> "纯音乐"
        else -> ""
    }

    fun e(bannerId: Int, page: Int, pageSize: Int) {
        viewModelScope.launch {
            loading.value = true
            val r = repository.getRingListByCategory(hashMapOf("id" to bannerId, "page" to page, "pageSize" to pageSize)).dataOrToast()
            loading.value = false
            val list = r?.data.rings()
            // Page 1 replaces the rows and later pages append; a failed page adds nothing but the
            // rows are still emitted.
            loaded = if (page == 1) list else loaded + list
            rows.emit(loaded)
            // A page shorter than pageSize ends the list; e.g. 7 rows with pageSize 20 emits true.
            // A failed request gives 0 rows and so also reports the end.
            complete.emit(list.size < pageSize)
        }
    }
}
