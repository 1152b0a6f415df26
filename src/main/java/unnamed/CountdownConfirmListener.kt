/*
 * Click listener that reads a shared IntHolder at click time, so the code that counts it down
 * decides when the confirm button starts to work.
 */
package unnamed

import android.view.View
import com.welveno.ringelves.util.CustomDialog

/**
 * 计数不大于 0 时才回调 true 并关闭弹窗
 */
internal class CountdownConfirmListener(
    private val countdown: IntHolder,
    private val callback: (Boolean) -> Unit,
    private val dialog: CustomDialog
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        // Any value at or below zero passes, negatives included; clicks made earlier do nothing
        // and leave the dialog open.
        if (countdown.value <= 0) {
            callback.invoke(true)
            // The callback runs before dismiss, so it is called while the dialog is still showing.
            dialog.dismiss()
        }
    }
}
