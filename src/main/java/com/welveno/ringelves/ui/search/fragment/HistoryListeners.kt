package com.welveno.ringelves.ui.search.fragment

import android.view.View
import unnamed.SearchHistoryStore

/** The clear-history dialog's answer: confirmed empties the search history. */
class DeleteSearchHistoryListener(private val fragment: SearchRecommendFragment) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) fragment.mViewModel.clearHistory()
    }
}

/** Removes one history entry, given as the parts of its comma-separated text. */
class DeleteSingleHistoryListener(private val fragment: SearchRecommendFragment, private val parts: List<String>) : (View) -> Unit {
    override fun invoke(view: View) {
        // The parts are joined back with commas to rebuild the entry's text.
        SearchHistoryStore.remove(parts.joinToString(","))
        // The list is reloaded so the screen drops the removed entry.
        fragment.mViewModel.loadHistory()
    }
}
