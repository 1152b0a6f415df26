// Stand-in for the maker's library com.welveno.android (not served): the about page's extra-info entries; no entry source here, so the list stays empty.
package com.welveno.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.CoroutineScope

class ExtraInfo(val title: String, val link: String?)

class ExtraInfoLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init { orientation = VERTICAL }
}

class ExtraInfoLoader(private val layout: ExtraInfoLayout) {
    /** Shows the entries for these ad ids and applet; there are none, so the layout is emptied and hidden. */
    fun load(scope: CoroutineScope, adIds: List<String>?, applet: String?, onItemClick: (ExtraInfo) -> Unit) {
        layout.removeAllViews()
        layout.visibility = View.GONE
    }
}
