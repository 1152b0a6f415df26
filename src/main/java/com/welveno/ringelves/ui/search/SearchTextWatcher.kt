package com.welveno.ringelves.ui.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/** Shows the clear icon of the search box only while there is text to clear. */
class SearchTextWatcher(private val clearIcon: View) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // GONE means the icon takes no space while the box is empty, and null text counts as
        // empty.
        clearIcon.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
