/*
 * Loads the language list from the server and wraps each entry in a LanguageMultiItem.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.LanguageMultiItem
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository

class LanguageFragmentViewModel : BaseViewModel<NetRepository>() {
    private val languages = MutableLiveData<List<LanguageMultiItem>>()

    fun getLiveData(): LiveData<List<LanguageMultiItem>> = languages

    fun getTopData() {
        viewModelScope.launch {
            // A failed call yields null, which orEmpty turns into an empty list, so observers get
            // a value either way.
            languages.value = repository.getLanguages(hashMapOf()).dataOrToast()?.data.orEmpty().map { LanguageMultiItem(it) }
        }
    }
}
