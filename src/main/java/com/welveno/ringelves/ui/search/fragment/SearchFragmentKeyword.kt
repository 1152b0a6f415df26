package com.welveno.ringelves.ui.search.fragment

import com.welveno.ringelves.ui.search.SearchFragment

/** Runs a search in the host fragment for a tapped tag or history entry. */
internal fun SearchFragment.searchKeyword(text: String) = setKeyword(text)
