/*
 * Loads every theme in one request and posts them as ThemeMultiItem rows on themes.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.ThemeMultiItem
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository

class ThemesFragmentViewModel : BaseViewModel<NetRepository>() {
    val themes = MutableLiveData<List<ThemeMultiItem>>()

    fun loadThemes() {
        // A failed request posts an empty list rather than keeping the old one.
        viewModelScope.launch { themes.value = repository.getThemes(hashMapOf()).dataOrToast()?.data.orEmpty().map { ThemeMultiItem(it) } }
    }
}
