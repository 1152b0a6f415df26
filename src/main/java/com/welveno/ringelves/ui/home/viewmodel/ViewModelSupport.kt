package com.welveno.ringelves.ui.home.viewmodel

import android.content.Context
import android.provider.MediaStore
import com.welveno.base.net.Result
import com.welveno.ringelves.repository.bean.RingBillBean
import com.welveno.ringelves.repository.bean.RingBillTypeEnum
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import com.welveno.ringelves.repository.bean.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApiServiceProvider
import unnamed.NetRepository

/** The data of a successful result; a failed one shows its message and gives null. */
fun <T> Result<T>.dataOrToast(): T? = when (this) {
    is Result.Success -> data
    is Result.Error -> null.also { ApiServiceProvider.checkResult(this) }
}

/**
 * Every missing field becomes an empty string; the source bean is kept as data.
 */
fun RingGetRingInfoDataBean.toRingtoneBean() = RingtoneBean(
    id ?: "", audiourl ?: "", imgurl ?: "", title ?: "", singer ?: "", duration ?: "", listencount ?: "", aword ?: "", false, this
)

/**
 * A null list gives an empty list that can still be added to.
 */
fun List<RingGetRingInfoDataBean>?.rings(): MutableList<RingtoneBean> = orEmpty().mapTo(mutableListOf()) { it.toRingtoneBean() }

/** The music files on the device (MediaStore), durations in milliseconds as MediaStore gives them. */
suspend fun localSongs(context: Context): MutableList<Song> = withContext(Dispatchers.IO) {
    val songs = mutableListOf<Song>()
    // Only entries flagged as music, newest added first; a null cursor gives an empty list.
    context.contentResolver.query(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA),
        MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DATE_ADDED + " DESC"
    )?.use { c ->
        while (c.moveToNext()) songs.add(Song(c.getString(0) ?: "", c.getString(1) ?: "", c.getLong(2).toInt(), c.getString(3) ?: ""))
    }
    songs
}

/** The user's ring bills as the bill lists show them: the "create" row first, then each bill. */
suspend fun NetRepository.ringBills(): MutableList<RingBillBean>? = getServiceRingBills(hashMapOf()).dataOrToast()
    ?.mapTo(mutableListOf(RingBillBean(type = RingBillTypeEnum.CREATE))) { RingBillBean(it.id, it.title, it.desc, it.headUrl, it.count) }
