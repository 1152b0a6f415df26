/*
 * Data classes for the home, theme, singer and classify screens. Most classes give every field a
 * default, so they can be created with no arguments. The list types subclass ArrayList to give a
 * JSON array a concrete class, and the multi-item classes carry an item type for a multi-type list
 * adapter.
 */
package com.welveno.ringelves.repository.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean

/** Home banner: big_images opens the song list cate_id. */
data class FreeBannerBeanItem(
    val id: Int = 0, val small_images: String? = null, val cate_id: Int = 0, val create_time: String? = null,
    val sort: Int = 0, val status: Int = 0, val big_images: String = "", val type: Int = 0,
    val update_time: String? = null
)

/**
 * A named subclass fixes the element type, so a JSON array can be read straight into this class.
 */
class FreeBannerBean : ArrayList<FreeBannerBeanItem>()

data class ThemeFreeBannerBeanItem(
    val cate_id: Int = 0, val cate_name: String? = null, val small_images: String? = null,
    val big_images: String = "", val listentimes: String = "0"
)

class ThemeFreeBannerBean : ArrayList<ThemeFreeBannerBeanItem>()

data class ThemeSelectBeanItem(val isSelect: Boolean = false, val title: String = "", val img: Int = 0, val id: String = "")

class ThemeSelectBean : ArrayList<ThemeSelectBeanItem>()

data class TitleBean(val title: String = "", val color: String = "")

data class HomeTabBean(val type: Int = 0)

data class HomeTabResp(val list: MutableList<HomeTabBean> = mutableListOf())

data class BannerModel(val groupName: String = "", val url: String = "", val link: String = "", val imgSource: Int = 0)

data class BannerBean(val cover: String? = null)

/** A ring category (also a theme, language or scene label); isSelect is the tab's state. */
data class RingGetRingCategoryColBean(val id: String? = null, val name: String? = null, var isSelect: Boolean = false)

class RingGetRingCategoryBean : ArrayList<RingGetRingCategoryColBean>()

data class RingCatetoryBean(val id: String? = null, val name: String? = null, val img: String? = null)

/**
 * Tabs nest inside data, so the JSON object's data array maps to a list of Tab.
 */
data class ColorRingTabBean(val data: List<Tab>? = null) {
    data class Tab(val classId: String? = null, val name: String? = null)
}

/** Themes and languages: cate_id opens the label's ring list. */
data class ThemesBean(val data: List<Item>? = null) {
    data class Item(val cate_id: String? = null, val name: String? = null, val img: String? = null)
}

/**
 * Reuses ThemesBean.Item, so a language entry has the same cate_id, name and img fields as a
 * theme.
 */
data class LanguagesBean(val data: List<ThemesBean.Item>? = null)

/**
 * Parcels by writing the whole object as one JSON string and reading it back with Gson, not field
 * by field.
 */
data class Singer(
    val id: Int = 0, val name: String? = null, val img: String? = null, val all_count: Int? = null,
    val listen_count: Int? = null, val collect_count: Int? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    /**
     * Named CREATOR as Parcelable requires; createFromParcel reads back the single string that
     * writeToParcel wrote.
     */
    companion object CREATOR : Parcelable.Creator<Singer> {
        override fun createFromParcel(source: Parcel): Singer = Gson().fromJson(source.readString(), Singer::class.java)
        override fun newArray(size: Int) = arrayOfNulls<Singer>(size)
    }
}

data class SingersBean(val data: List<Singer>? = null, val total: String? = null)

data class SceneBean(val id: Int = 0, val scene_name: String? = null, val scene_pic: String? = null, val aword: String? = null)

data class SceneListData(val data: List<SceneBean>? = null)

/** Classify page section (itemType 1) or ad slot (2). */
data class ClassifyNewEntity(override val itemType: Int, val icon: Int, val title: String, val listBean: List<Inner>) : MultiItemEntity {
    /**
     * One cell of a section: the category shown, together with its adType.
     */
    data class Inner(val adType: Int, val bean: RingGetRingCategoryColBean)
}

/**
 * itemType defaults to 1; the theme, language and ring variants below use the same default.
 */
data class SingersMultiItem(val singersBean: Singer? = null, override val itemType: Int = 1) : MultiItemEntity

data class ThemeMultiItem(val singersBean: ThemesBean.Item? = null, override val itemType: Int = 1) : MultiItemEntity

data class LanguageMultiItem(val singersBean: ThemesBean.Item? = null, override val itemType: Int = 1) : MultiItemEntity

data class RingToneMultiItem(val ringtoneBean: RingtoneBean? = null, override val itemType: Int = 1) : MultiItemEntity
