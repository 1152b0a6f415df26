// Stand-in for FlowLayout's TagFlowLayout (com.zhy.view.flowlayout): shows a TagAdapter's tags in wrapping rows and reports tag clicks.
package com.zhy.view.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View

class TagFlowLayout(context: Context, attrs: AttributeSet?) : FlowLayout(context, attrs) {
    private var tagAdapter: TagAdapter<*>? = null
    private var listener: OnTagClickListener? = null

    var adapter: TagAdapter<*>
        get() = tagAdapter!!
        set(value) {
            tagAdapter = value
            value.onChanged = ::rebuild
            rebuild()
        }

    fun setOnTagClickListener(listener: OnTagClickListener) { this.listener = listener }

    /**
     * Each tag is added as it is, unlike the library, which wraps it in a checkable TagView that a
     * click selects.
     */
    private fun rebuild() {
        removeAllViews()
        val adapter = tagAdapter ?: return
        val gap = (5 * resources.displayMetrics.density).toInt()
        for (i in 0 until adapter.count) {
            val tag = adapter.view(this, i)
            val lp = tag.layoutParams?.let { generateLayoutParams(it) }
                ?: MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { setMargins(gap, gap, gap, gap) }
            tag.setOnClickListener { listener?.onTagClick(it, i, this) }
            addView(tag, lp)
        }
    }

    fun interface OnTagClickListener {
        fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean
    }
}
