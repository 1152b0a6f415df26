/*
 * Loads ring categories and call-video data from NetRepository in viewModelScope coroutines and
 * publishes each result through a LiveData field with postValue. loadFreeTab turns the fetched
 * categories into five fixed groups, plus an optional trailing ad entry, and the fragment observes
 * these through classifyList. The video loaders feed cols, videos and categoryVideos.
 */
package com.welveno.ringelves.ui.classify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.repository.bean.ClassifyNewEntity
import com.welveno.ringelves.repository.bean.ColsBean
import com.welveno.ringelves.repository.bean.RingGetRingCategoryColBean
import com.welveno.ringelves.repository.bean.VideoBean
import com.ddx.coolmusic.R
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.handleError
import unnamed.isFeedAdEnabled
import unnamed.onSuccess

class ClassifyNewViewModel : BaseViewModel<NetRepository>() {

    val ringCategories = MutableLiveData<List<RingGetRingCategoryColBean>>()
    val classifyList = MutableLiveData<List<ClassifyNewEntity>>()
    val cols = MutableLiveData<MutableList<ColsBean>>()
    val videos = MutableLiveData<MutableList<VideoBean>>()
    val categoryVideos = MutableLiveData<MutableList<VideoBean>>()

    /**
     * Looks up the first fetched category whose name matches exactly. If none matches, a bean
     * holding only the name is used, so the entry still appears. adType is passed through as the
     * first field of Inner.
     */
    private fun createInner(
        sourceString: List<RingGetRingCategoryColBean>,
        name: String,
        adType: Int
    ):
            ClassifyNewEntity.Inner {
        val sourceFirst = sourceString.firstOrNull { it.name == name } ?: RingGetRingCategoryColBean(
            name = name
        )
        return ClassifyNewEntity.Inner(adType, sourceFirst)
    }

    /**
     * The group order and the names inside each group are fixed. Each group is a type-1 entity
     * with an icon, a title and its inner entries, so the result has 5 entries, or 6 when the ad
     * entry is appended. For example, if info has no "搞笑" category, that slot gets a name-only
     * bean. In the "功能" group the adType values are 1, 2 and 3, and every other entry uses 0.
     */
    private fun buildTabs(info: List<RingGetRingCategoryColBean>): MutableList<ClassifyNewEntity> {
        val list = mutableListOf<ClassifyNewEntity>()
        //热门
        val hostTabList = mutableListOf<ClassifyNewEntity.Inner>()
        hostTabList.add(createInner(info, "抖音热歌", 0))
        hostTabList.add(createInner(info, "网络流行", 0))
        list.add(
            ClassifyNewEntity(
                1, R.drawable.ic_classify_new_hot,
                "热门",
                hostTabList
            )
        )

        //特色
        val featureTabList = mutableListOf<ClassifyNewEntity.Inner>()
        featureTabList.add(createInner(info, "提示音", 0))
        featureTabList.add(createInner(info, "纯音乐", 0))
        featureTabList.add(createInner(info, "搞笑", 0))
        list.add(
            ClassifyNewEntity(
                1, R.drawable.ic_classify_new_feature,
                "特色",
                featureTabList
            )
        )

        //功能
        val functionList = mutableListOf<ClassifyNewEntity.Inner>()
        functionList.add(createInner(info, "来电", 1))
        functionList.add(createInner(info, "短信", 2))
        functionList.add(createInner(info, "闹铃", 3))
        list.add(
            ClassifyNewEntity(1, R.drawable.ic_classify_new_function, "功能", functionList)
        )

        //主题
        val themeList = mutableListOf<ClassifyNewEntity.Inner>()
        themeList.add(createInner(info, "古风", 0))
        themeList.add(createInner(info, "电音", 0))
        themeList.add(createInner(info, "怀旧老歌", 0))
        list.add(
            ClassifyNewEntity(1, R.drawable.ic_classify_new_theme, "主题", themeList)
        )

        //语种
        val languageList = mutableListOf<ClassifyNewEntity.Inner>()
        languageList.add(createInner(info, "欧美", 0))
        languageList.add(createInner(info, "国语", 0))
        list.add(
            ClassifyNewEntity(1, R.drawable.ic_classify_new_language, "语种", languageList)
        )
        // 1、判断是否无广告版本
        if (!ProjectConfig.config.isADFree && isFeedAdEnabled()) {
            list.add(createAdEntity())
        }
        return list
    }

    fun createAdEntity(): ClassifyNewEntity {
        // Type 2 is the itemType the fragment looks for when it removes the ad row. The entry
        // carries no icon, no title and no inner items.
        return ClassifyNewEntity(2, 0, "", emptyList())
    }

    fun loadFreeTab() {
        viewModelScope.launch {
            repository.getRingCategoryAll().onSuccess {
                // The fetched category list is regrouped by buildTabs before it is posted.
                classifyList.postValue(buildTabs(it.data))
            }.handleError()
        }
    }

    fun loadVideoCategory() {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            repository.getCallVideoCategories(params).onSuccess {
                // A null cols value becomes an empty list. videos is reset to empty each time the
                // categories load.
                cols.postValue(it.data.cols.orEmpty().toMutableList())
                videos.postValue(mutableListOf())
            }.handleError()
        }
    }

    fun loadCategory(categoryId: String, index: Int) {
        viewModelScope.launch {
            // pageNo comes from the caller's index, and the page size is fixed at 6 items.
            val params = mapOf(
                "pageNo" to index,
                "pageSize" to 6,
                "categoryId" to categoryId
            )
            repository.getCallVideoIdCategory(params).onSuccess {
                // A null page is posted as an empty list, so observers always get a non-null list.
                categoryVideos.postValue(it.data.data ?: mutableListOf())
            }.handleError()
        }
    }

}
