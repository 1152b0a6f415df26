/*
 * Ignores the clicked view and handles every click the same way, so no guard or count is checked
 * before it reports.
 */
package unnamed

import android.view.View
import com.welveno.ringelves.util.CustomDialog

/**
 * 不同意点击监听：回调 false 并关闭弹窗
 */
internal class DisagreeDialogListener(
    private val callback: (Boolean) -> Unit,
    private val dialog: CustomDialog
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        callback.invoke(false)
        // Dismiss comes after the callback, so the callback runs while the dialog is still up.
        dialog.dismiss()
    }
}
