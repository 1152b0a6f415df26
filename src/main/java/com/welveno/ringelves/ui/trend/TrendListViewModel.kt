package com.welveno.ringelves.ui.trend

import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.net.Result
import com.welveno.ringelves.ui.home.viewmodel.rings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.ResultUtils
import unnamed.TrendListEntity
import unnamed.TrendSong
import unnamed.TrendSongItem

/** The trend charts (rank types): a preview row per chart, and one chart's rings paged for its detail page. */
class TrendListViewModel : BaseViewModel<NetRepository>() {
    /** The rows the list shows; each chart's songs are filled in place when they arrive. */
    val trendList = listOf(2 to "新歌榜", 1 to "热歌榜", 3 to "飙升榜", 6 to "短信榜", 7 to "闹铃榜", 4 to "来电榜")
        .map { TrendListEntity(it.first, it.second) }
    val trendFlow = MutableSharedFlow<Int>(extraBufferCapacity = 8)
    private val state = MutableSharedFlow<ResultUtils<List<TrendSongItem>>>(extraBufferCapacity = 1)
    private val songs = MutableSharedFlow<List<TrendSongItem>>(extraBufferCapacity = 1)

    fun loadStateFlow(): Flow<ResultUtils<List<TrendSongItem>>> = state

    fun trendSongsFlow(): Flow<List<TrendSongItem>> = songs

    fun loadTrend(type: Int) {
        viewModelScope.launch {
            val r = repository.getRingListByRank(hashMapOf("type" to type, "pageSize" to 6))
            if (r is Result.Success) {
                trendList.firstOrNull { it.type == type }?.songList = r.data.data.rings().map { TrendSong(it) }
                trendFlow.emit(type)
            }
        }
    }

    fun loadTrendSongs(categoryId: Int, page: Int, pageSize: Int) {
        viewModelScope.launch {
            when (val r = repository.getRingListByRank(hashMapOf("type" to categoryId, "page" to page, "pageSize" to pageSize))) {
                is Result.Success -> r.data.data.rings().map { TrendSongItem(it) }.let {
                    state.emit(ResultUtils.Success(it))
                    songs.emit(it)
                }
                is Result.Error -> {
                    state.emit(ResultUtils.Error(r.msg))
                    songs.emit(emptyList())
                }
            }
        }
    }
}
