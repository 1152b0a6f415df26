/*
 * Click handler that sends false and an empty string to the callback, then dismisses the dialog.
 */
package unnamed

import android.view.View
import com.welveno.ringelves.util.CustomDialog

class DialogCancelClickListener(
    private val callback: (Boolean, String) -> Unit,
    private val dialog: CustomDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        callback(false, "")
        dialog.dismiss()
    }
}
