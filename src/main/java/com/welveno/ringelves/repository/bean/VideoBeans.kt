/*
 * Data shapes of the video endpoints: VideoBean is the item, the list, search and detail wrappers
 * hold it, and the multi-item wraps it for an adapter. VideoBean crosses a Parcel as one JSON
 * string that Gson writes and the CREATOR companion reads back, so writeToParcel and
 * createFromParcel must stay symmetric.
 */
package com.welveno.ringelves.repository.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import java.io.Serializable

/** A call-show / wallpaper video; isCollect is "1" when the user keeps it among the favourites. */
data class VideoBean(
    val id: String = "", val title: String? = null, val coverImgUrl: String? = null, val videoUrl: String = "",
    val collectCount: String? = null, val listencount: String? = null, val isCollect: String? = null
) : Parcelable, Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; Gson still writes
     * the field, so it survives the parcel round trip.
     */
    var isLickStatus = false

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<VideoBean> {
        override fun createFromParcel(source: Parcel): VideoBean = Gson().fromJson(source.readString(), VideoBean::class.java)
        override fun newArray(size: Int) = arrayOfNulls<VideoBean>(size)
    }
}

data class VideoData(val data: MutableList<VideoBean>? = null, val total: String? = null)

data class SearchVideoResult(val data: MutableList<VideoBean>? = null, val total: String? = null)

data class VideoDetailBean(val data: VideoBean? = null)

data class ColsBean(val id: String? = null, val name: String? = null)

data class CallVideoCategoryList(val cols: List<ColsBean>? = null)

/**
 * itemType defaults to 1 when a caller gives none.
 */
data class VideoRingMultiItem(val ringtoneBean: VideoBean? = null, override val itemType: Int = 1) : MultiItemEntity
