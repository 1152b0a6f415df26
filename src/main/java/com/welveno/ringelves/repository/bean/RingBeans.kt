package com.welveno.ringelves.repository.bean

import snow.player.audio.MusicItem

/** One ring as the server lists it. */
data class RingGetRingInfoDataBean(
    val id: String? = null, val title: String? = null, val singer: String? = null,
    val imgurl: String? = null, val audiourl: String? = null, val duration: String? = null,
    val listencount: String? = null, val aword: String? = null, val media_id: String? = null,
    val isCollect: String? = null, var status: AdStatus? = null
) {
    /**
     * Built anew on every read. A duration of "30" gives 30, while null, "30.5" or "abc" give 0;
     * listencount works the same way.
     */
    val asSong: MusicItem
        get() = MusicItem.Builder().h(id).j(title).d(singer).c(aword).f(duration?.toIntOrNull() ?: 0)
            .i(listencount?.toIntOrNull() ?: 0).k(audiourl).g(imgurl).b()
}

/**
 * Gson maps an enum from its constant name; an unknown name gives null.
 */
enum class AdStatus { UNLOAD, LOADED }

/** One ring's detail, with whether the user has it among the favourites ("1"). */
data class RingGetRingInfoBean(
    val id: String? = null, val title: String? = null, val singer: String? = null,
    val imgurl: String? = null, val audiourl: String? = null, val duration: String? = null,
    val listencount: String? = null, val aword: String? = null, val isCollect: String? = null
)

data class ColorRingListItemBean(
    val id: String? = null, val title: String? = null, val singer: String? = null,
    val imgurl: String? = null, val audiourl: String? = null, val duration: String? = null,
    val listencount: String? = null, val aword: String? = null
)

data class RingRecommendItemBean(
    val id: String? = null, val title: String? = null, val singer: String? = null,
    val imgurl: String? = null, val audiourl: String? = null, val duration: String? = null,
    val listencount: String? = null, val aword: String? = null
)

/** A page of rings; the singer's rings also carry the singer's labels and counts. */
data class RingGetRingListBean(
    val data: MutableList<RingGetRingInfoDataBean>? = null, val total: String? = null,
    val category_list: List<CategoryListBean>? = null, val all_count: Int? = null,
    val listen_count: Int? = null, val collect_count: Int? = null
)

data class CategoryListBean(val id: String? = null, val name: String? = null)

/**
 * data and total are null when the key is missing; total is a string and must be parsed.
 */
data class SongListBean(val data: MutableList<RingGetRingInfoDataBean>? = null, val total: String? = null)

data class ColorRingListBean(val data: MutableList<ColorRingListItemBean>? = null, val total: String? = null)

/**
 * Same page shape as SongListBean, but kept as its own type for its response.
 */
data class SearchRingResult(val data: MutableList<RingGetRingInfoDataBean>? = null, val total: String? = null)

data class FavoriteRingResult(val data: MutableList<RingGetRingInfoDataBean>? = null, val total: String? = null)

data class SongSheetRingListBean(val data: MutableList<RingGetRingInfoDataBean>? = null, val total: String? = null)

data class RingRecommendBean(val data: MutableList<RingRecommendItemBean>? = null, val total: String? = null)

data class SceneListBean(val data: MutableList<RingGetRingInfoDataBean>? = null, val total: String? = null)

data class RinkingListBean(val type: Int = 0, val type_name: String? = null, val list: List<RingGetRingInfoDataBean>? = null)

data class HotWordResult(val data: List<String>? = null)

/** What the user "usually" uses: rings kept by setUsually. */
data class UsuallyBean(
    val mediaId: String = "", val title: String = "", val singer: String = "", val duration: Int = 0,
    val listenCount: Int = 0, val desc: String = "", val imgUrl: String = "", val audioUrl: String = ""
)

data class UsuallyListBean(val data: List<UsuallyBean>? = null)

/** A local audio file found on the device. */
data class Song(val song: String = "", val singer: String = "", val duration: Int = 0, val path: String = "")

/** A ring currently set on the device: type 1 call, 2 notification, 3 alarm. */
data class SaveRingBean(val name: String = "", val type: Int = 0)

/** The call show chosen for incoming calls (kept as JSON under "call_show"). */
data class CallShowBean(val absolutePath: String = "", val isMute: Boolean = false)

enum class RingBillTypeEnum { CREATE, RING_BILL, FAVORITE, LOCAL }

/**
 * title is the only mutable field; changing it changes equals and hashCode.
 */
data class RingBillBean(
    val id: String = "", var title: String? = null, val desc: String? = null, val headUrl: String? = null,
    val count: String? = null, val type: RingBillTypeEnum = RingBillTypeEnum.RING_BILL
)

/** A ring bill as the server keeps it for the user. */
data class ServiceRingBillBean(
    val id: String = "", val title: String? = null, val desc: String? = null,
    val headUrl: String? = null, val count: String? = null
)
