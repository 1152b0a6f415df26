/*
 * Extension functions and small wrapper objects for view visibility, clicks, text weight, compound
 * drawables and tab styling. Most receivers are nullable, and a null receiver is a no-op, so
 * callers can pass views that were never found. The many aliases and the utility objects all route
 * to a few core helpers: show, hide, invisible, clickWithDebounce, onClick, setTextBold,
 * setTextNormal, setSideDrawable and setTabBold. A change to one of those core helpers therefore
 * reaches every alias that calls it.
 */
package unnamed

import android.graphics.Typeface
import android.os.SystemClock
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.welveno.base.config.ProjectConfig

// Visibility: show/visible = VISIBLE, hide/gone = GONE, invisible keeps the view's space.
fun View?.show() { this?.visibility = View.VISIBLE }
fun View?.hide() { this?.visibility = View.GONE }
/**
 * All the visibility aliases end in show, hide or invisible, so changing one of those changes
 * every alias.
 */
fun View?.visible() = show()
fun View?.gone() = hide()
fun View?.hideView() = hide()
fun View?.invisible() { this?.visibility = View.INVISIBLE }
fun View?.setInvisible() = invisible()

/** A feed-ad container: shown unless feed ads are switched off. */
fun View?.showOrHide() = if (ProjectConfig.removeAdFeed) hide() else show()

/**
 * These are function-call forms of the extensions. refreshVisibility reads
 * ProjectConfig.removeAdFeed, while applyAdVisibility reads ProjectConfig.config.isADFree. The two
 * are separate switches.
 */
object ViewVisibilityUtil {
    fun show(view: View?) = view.show()
    fun hide(view: View?) = view.hide()
    fun visible(view: View?) = view.show()
    fun gone(view: View?) = view.hide()
    fun invisible(view: View?) = view.invisible()
    fun refreshVisibility(view: View?) = view.showOrHide()

    /** An ad badge: hidden in the ad-free build. */
    fun applyAdVisibility(view: View?) = if (ProjectConfig.config.isADFree) view.hide() else view.show()
    // Bolds or un-bolds this one tab only. Unlike styleTabLayout, it adds no listener.
    fun setTabTextStyle(tab: TabLayout.Tab, selected: Boolean) = tab.setTabBold(selected)
    fun styleTabLayout(tabLayout: TabLayout) = tabLayout.boldSelectedTab()
}

// Clicks. The debounced forms drop a click that comes within [interval] ms of the last one taken on the same view.
fun View?.clickWithDebounce(interval: Long = 500L, action: () -> Unit) {
    // Starting at minus the interval lets the first tap through even at clock zero. For example,
    // with a 500 ms interval a tap at 0 gives 0 − (−500) = 500 ≥ 500, so it passes. A second tap
    // at 300 gives 300 < 500 and is dropped.
    var last = -interval
    // The timestamp lives in this listener's closure, so each view has its own timestamp. Calling
    // this again on the same view starts a fresh timer.
    this?.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            action()
        }
    }
}

fun View?.setDebouncedOnClickListener(interval: Long = 500L, action: () -> Unit) = clickWithDebounce(interval, action)
fun View?.bindClick(interval: Long = 500L, action: () -> Unit) = clickWithDebounce(interval, action)
fun View?.setSingleClickListener(action: () -> Unit) = clickWithDebounce(action = action)
fun View?.singleClick(action: () -> Unit) = clickWithDebounce(action = action)
/**
 * No debounce here, so every tap runs the action.
 */
fun View?.onClick(action: () -> Unit) { this?.setOnClickListener { action() } }
fun View?.setOnClick(action: () -> Unit) = onClick(action)
fun View?.click(action: () -> Unit) = onClick(action)
fun View?.bind(action: () -> Unit) = onClick(action)

object ViewClickUtils {
    fun throttleClick(view: View?, action: () -> Unit) = view.clickWithDebounce(action = action)
}

// Text weight and drawables.
fun TextView?.setTextBold() { this?.typeface = Typeface.DEFAULT_BOLD }
fun TextView?.setTextNormal() { this?.typeface = Typeface.DEFAULT }
fun TextView?.setSelectedTextStyle() = setTextBold()
fun TextView?.setUnselectedTextStyle() = setTextNormal()
fun TextView?.emphasize() = setTextBold()

/** [drawableRes] at the given side (0 start, 1 top, 2 end, 3 bottom), or none for 0. */
private fun TextView?.setSideDrawable(side: Int, drawableRes: Int) {
    val tv = this ?: return
    // The array holds start, top, end and bottom in that order. Only the chosen slot is replaced,
    // so the other three sides keep their drawables.
    val drawables = tv.compoundDrawablesRelative
    drawables[side] = if (drawableRes == 0) null else ContextCompat.getDrawable(tv.context, drawableRes)
    // The intrinsic-bounds form sizes each drawable from its own dimensions, so the new drawable
    // needs no setBounds call.
    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
}

fun TextView?.setDrawableEnd(drawableRes: Int) = setSideDrawable(2, drawableRes)
fun TextView?.clearDrawableEnd() = setSideDrawable(2, 0)
fun TextView?.setDrawableIcon(drawableRes: Int) = setDrawableEnd(drawableRes)
fun TextView?.setIcon(drawableRes: Int) = setDrawableEnd(drawableRes)

/** A tab's selection mark drawn under its text. */
fun TextView?.setIndicatorDrawable(drawableRes: Int) = setSideDrawable(3, drawableRes)
fun TextView?.clearIndicator() = setSideDrawable(3, 0)

/** Start-aligned text while [start] (an empty field), end-aligned otherwise. */
fun EditText?.setTextGravity(start: Boolean) {
    // Horizontal and vertical gravity are combined with a bitwise or, so the text stays vertically
    // centred in both cases.
    this?.gravity = (if (start) Gravity.START else Gravity.END) or Gravity.CENTER_VERTICAL
}

fun EditText?.setPasswordVisible(visible: Boolean) {
    val et = this ?: return
    et.transformationMethod = if (visible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    // Puts the cursor after the last character. Null text counts as length 0.
    et.setSelection(et.text?.length ?: 0)
}

object TextStyleUtil {
    fun bold(tv: TextView?) = tv.setTextBold()
    fun normal(tv: TextView?) = tv.setTextNormal()
    fun setBold(tv: TextView?) = tv.setTextBold()
    fun setNormal(tv: TextView?) = tv.setTextNormal()
    fun setSelectedStyle(tv: TextView?) = tv.setTextBold()
    fun setNormalStyle(tv: TextView?) = tv.setTextNormal()
    /**
     * Sets the underline flag on the view's paint, then invalidates the view so it redraws with
     * the new style.
     */
    fun underline(tv: TextView?) { tv?.paint?.isUnderlineText = true; tv?.invalidate() }
    fun applyStyle(tv: TextView?) = underline(tv)
    /**
     * Side 0 is the start side, which is the right side in a right-to-left layout.
     */
    fun setLeftDrawable(tv: TextView?, drawableRes: Int) = tv.setSideDrawable(0, drawableRes)
    fun setDrawable(tv: TextView?, drawableRes: Int) = setLeftDrawable(tv, drawableRes)
    fun setRightDrawable(tv: TextView?, drawableRes: Int) = tv.setSideDrawable(2, drawableRes)
    fun clearRightDrawable(tv: TextView?) = tv.setSideDrawable(2, 0)
}

// Tabs: the selected tab's title is bold.
fun TabLayout.Tab?.setTabBold(bold: Boolean) {
    val tabView = this?.view ?: return
    // Only the tab view's direct TextView children are restyled. Text nested deeper inside a
    // custom tab layout is not reached.
    for (i in 0 until tabView.childCount) (tabView.getChildAt(i) as? TextView)?.let { if (bold) it.setTextBold() else it.setTextNormal() }
}

fun TabLayout.boldSelectedTab() {
    // Styles the current selection once. The listener then keeps the styling in step with later
    // selections. Each call adds another listener.
    for (i in 0 until tabCount) getTabAt(i).setTabBold(i == selectedTabPosition)
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = tab.setTabBold(true)
        override fun onTabUnselected(tab: TabLayout.Tab) = tab.setTabBold(false)
        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
}

/**
 * Using INVISIBLE rather than GONE keeps each tab's mark in its slot, so the tabs do not shift
 * when the selection moves.
 */
object TabIconHelper {
    /** The selected tab's mark shows; the others keep their space. */
    fun updateIcon(icon: View, selected: Boolean) = if (selected) icon.show() else icon.invisible()
}
