/*
 * Small view helpers that detach a view from its ViewGroup parent and switch visibility between
 * VISIBLE and GONE.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

object ViewUtils {
    /**
     * 将一个控件从父容器移除
     * @param view
     */
    fun removeFromParent(view: View?) {
        // A null view, or a parent that is not a ViewGroup, leaves everything unchanged.
        if (view != null) {
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
        }
    }

    /**
     * 设置 View 的显示状态。
     *
     * @param view       设置的View
     * @param visible    是否是可见的。
     */
    fun setVisible(view: View, visible: Boolean) {
        val visibility = if (visible) {
            View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
            View.GONE
        }
        view.visibility = visibility
    }

    /**
     * 消费所有事件的触摸监听
     */
    private val touchListener = View.OnTouchListener { v: View?, event: MotionEvent? -> true }

}
