package com.welveno.ringelves.util

import android.os.Environment
import androidx.lifecycle.lifecycleScope
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.db.table.RingDownloadEntity
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import unnamed.RingDownloadRepository

/** Downloads a ring's audio into the app's music folder and lists it among the downloads. */
object RingActionHelper {

    fun download(activity: AdBaseActivity<*, *>, item: MusicItem) {
        if (item.uri.isEmpty()) return ToastUtil.showShort("下载失败")
        val dir = (activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC) ?: activity.filesDir).absolutePath
        val name = item.title.ifEmpty { item.musicId }.replace(Regex("[\\\\/:*?\"<>|]"), "_")
        ToastUtil.showShort("开始下载")
        DownLoadManager.download(activity, item.uri, name, dir, true, { path ->
            activity.lifecycleScope.launch {
                RingDownloadRepository.insert(RingDownloadEntity(
                    item.musicId, item.title, item.artist, item.album, path, item.iconUri, item.duration, item.playCount))
                ToastUtil.showShort("下载成功")
            }
        })
    }
}
