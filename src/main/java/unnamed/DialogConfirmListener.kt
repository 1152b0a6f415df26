/*
 * Handles a click by calling callback(true) and only then dismissing the dialog, so the callback
 * runs while the dialog is still shown; it never reports false.
 */
package unnamed

import android.view.View
import com.welveno.ringelves.util.CustomDialog

class DialogConfirmListener(
    private val callback: (agree: Boolean) -> Unit,
    private val dialog: CustomDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        callback(true)
        dialog.dismiss()
    }
}
