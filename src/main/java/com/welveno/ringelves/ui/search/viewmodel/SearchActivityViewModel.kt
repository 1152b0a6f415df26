package com.welveno.ringelves.ui.search.viewmodel

import com.welveno.base.base.BaseViewModel
import unnamed.NetRepository
import unnamed.SearchHistoryStore

/** The result pages load themselves; a search here only goes into the history. */
class SearchActivityViewModel : BaseViewModel<NetRepository>() {
    fun search(keyword: String) = saveSearchHistory(keyword)

    fun saveSearchHistory(keyword: String) {
        // Blank keywords are never stored. Others are stored trimmed, so " abc " is kept as "abc".
        if (keyword.isNotBlank()) SearchHistoryStore.add(keyword.trim())
    }
}
