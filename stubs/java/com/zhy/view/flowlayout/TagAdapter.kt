// Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout): makes one view per tag and tells its TagFlowLayout to rebuild.
package com.zhy.view.flowlayout

import android.view.View

abstract class TagAdapter<T>(private val data: List<T>) {
    internal var onChanged: (() -> Unit)? = null

    internal val count get() = data.size
    internal fun view(parent: FlowLayout, position: Int) = getView(parent, position, data[position])

    abstract fun getView(parent: FlowLayout, position: Int, t: T): View

    fun notifyDataChanged() { onChanged?.invoke() }
}
