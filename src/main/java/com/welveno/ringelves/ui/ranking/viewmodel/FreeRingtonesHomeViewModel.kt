/*
 * Loads the free-ringtones home in separate coroutines: banners, category tabs, and one category's
 * rings page by page. Every later list load reads the category id set by selectCategory, so it
 * should be set before refresh. page remembers the last page that loaded, and loadMore asks for
 * the one after it.
 */
package com.welveno.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.BannerModel
import com.welveno.ringelves.repository.bean.RingGetRingCategoryColBean
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** Home of the free-ringtones style: theme banners, the category tabs and the selected category's rings, paged. */
class FreeRingtonesHomeViewModel : BaseViewModel<NetRepository>() {
    val bannerLiveData = MutableLiveData<ArrayList<BannerModel>>()
    val categoryLiveData = MutableLiveData<List<RingGetRingCategoryColBean>>()
    val listLiveData = MutableLiveData<List<RingGetRingInfoDataBean>>()
    val loadMoreLiveData = MutableLiveData<List<RingGetRingInfoDataBean>>()
    private var categoryId = ""
    private var page = 1

    fun loadBanner() {
        viewModelScope.launch {
            // An empty or null banner list leaves bannerLiveData untouched. A missing cate_name
            // becomes an empty title, and cate_id is passed as text.
            repository.getThemeFreeBanner(hashMapOf()).dataOrToast()?.takeIf { it.isNotEmpty() }?.let { list ->
                bannerLiveData.value = list.mapTo(ArrayList()) { BannerModel(it.cate_name ?: "", it.big_images, it.cate_id.toString()) }
            }
        }
    }

    fun loadCategories() {
        viewModelScope.launch {
            repository.getRingCategoryList().dataOrToast()?.takeIf { it.isNotEmpty() }?.let { categoryLiveData.value = it }
        }
    }

    fun selectCategory(id: String) {
        categoryId = id
    }

    fun refresh() = load(1)

    fun loadMore() = load(page + 1)

    private fun load(p: Int) {
        viewModelScope.launch {
            val r = repository.getRingListByCategory(hashMapOf("id" to categoryId, "page" to p)).dataOrToast()
            // page advances only on a non-null result, so a failed loadMore retries the same
            // number. For example, if page 2 fails, page stays 1 and 2 is asked again. Page 1 goes
            // to listLiveData and any other page to loadMoreLiveData, and a failure still posts an
            // empty list there.
            if (r != null) page = p
            (if (p == 1) listLiveData else loadMoreLiveData).value = r?.data.orEmpty()
        }
    }
}
