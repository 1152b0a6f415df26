/*
 * Base class for binders that each handle one kind of list item: subclasses create a view holder
 * and bind one item of type T, and may override the empty hooks for attach, detach, payload
 * binding and clicks. The context can be used only after setContext has stored a non-null value;
 * reading it earlier throws IllegalStateException. Two lists of Int ids are exposed for callers to
 * fill.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class ItemBinder<T, VH : BaseViewHolder> {

    /**
     * Each list is created on first access without locking, so access is expected from a single
     * thread.
     */
    private val idSlot = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }
    private val payloadSlot = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    private val ids: ArrayList<Int> by idSlot
    private val payloadIds: ArrayList<Int> by payloadSlot
    private var attachedContext: Context? = null

    val context: Context
        get() = checkNotNull(attachedContext) {
            "This $this has not been attached to BaseBinderAdapter yet.\n                    You should not call the method before onCreateViewHolder()."
        }

    fun setContext(context: Context?) {
        attachedContext = context
    }

    fun getIdList(): ArrayList<Int> = ids
    fun getPayloadList(): ArrayList<Int> = payloadIds

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    open fun onViewAttachedToWindow(holder: VH) {
    }

    open fun onViewDetachedFromWindow(holder: VH) {
    }

    open fun onFailedToRecycleView(holder: VH): Boolean {
        return false
    }

    abstract fun bind(holder: VH, item: T)

    open fun bindPayloads(holder: VH, item: T, payloads: List<Any>) {
    }

    open fun onClick(holder: VH, view: View, item: T, position: Int) {
    }

    /**
     * Returning false from a long-click hook reports the event as not consumed.
     */
    open fun onLongClick(holder: VH, view: View, item: T, position: Int): Boolean {
        return false
    }

    open fun onChildClick(holder: VH, view: View, item: T, position: Int) {
    }

    open fun onChildLongClick(holder: VH, view: View, item: T, position: Int): Boolean {
        return false
    }
}
