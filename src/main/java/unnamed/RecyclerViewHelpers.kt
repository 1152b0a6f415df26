package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/** Leaves a gap of [size] px after every item but the last (below it in vertical lists, beside it in horizontal ones). */
class DividerDecoration : RecyclerView.ItemDecoration() {
    /**
     * Gap in px; stays 1 until setDivider is called.
     */
    private var size = 1

    /**
     * With dp true, width is read as dp and converted through .dp; otherwise it is already px.
     */
    fun setDivider(width: Int, dp: Boolean) {
        size = if (dp) width.dp else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position (for example one being removed) and the last item get no
        // gap.
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return
        // GridLayoutManager is a LinearLayoutManager, so its orientation counts too; any other
        // manager, or none, gets the bottom gap.
        if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) outRect.right = size
        else outRect.bottom = size
    }
}

/**
 * Each call adds another decoration, and RecyclerView adds up their offsets, so calling it twice
 * doubles the gap.
 */
fun RecyclerView.divider(config: DividerDecoration.() -> Unit) = addItemDecoration(DividerDecoration().apply(config))
fun RecyclerView.addDivider(config: DividerDecoration.() -> Unit) = divider(config)
fun RecyclerView.setupDivider(config: DividerDecoration.() -> Unit) = divider(config)

/** Item changes redraw in place, so a change animation never runs against a moved target position. */
fun RecyclerView.fixErrorTargetPosForItemAnimator() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

/**
 * Only turns off change animations; no divider is added.
 */
fun RecyclerView.setupDefault() = fixErrorTargetPosForItemAnimator()

/** Applies a set-up object (for example an item click handler) to the list. */
fun RecyclerView.setup(config: (RecyclerView) -> Unit) = config(this)

object RecyclerViewHelper {
    fun divider(rv: RecyclerView, config: DividerDecoration.() -> Unit) = rv.divider(config)
    fun addDivider(rv: RecyclerView, config: DividerDecoration.() -> Unit) = rv.divider(config)
    fun configure(rv: RecyclerView, config: DividerDecoration.() -> Unit) = rv.divider(config)
    fun applyListStyle(rv: RecyclerView, config: DividerDecoration.() -> Unit) = rv.divider(config)
    fun applySpacing(rv: RecyclerView, config: DividerDecoration.() -> Unit) = rv.divider(config)
    fun setup(rv: RecyclerView, config: DividerDecoration.() -> Unit) = rv.divider(config)
    fun a(rv: RecyclerView, config: DividerDecoration.() -> Unit) = rv.divider(config)
    fun b(rv: RecyclerView) = rv.fixErrorTargetPosForItemAnimator()
}

object RecyclerViewExt {
    fun prepare(rv: RecyclerView) = rv.fixErrorTargetPosForItemAnimator()
    fun divider(rv: RecyclerView, config: DividerDecoration.() -> Unit) = rv.divider(config)
}
