package com.welveno.ringelves.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ddx.coolmusic.R

/** The "nothing here" block of an empty list. */
class ListEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_list_empty_view, this, true)
    }
}
