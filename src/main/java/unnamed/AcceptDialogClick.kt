/*
 * Click handler for a CustomDialog button: calls callback with true to report acceptance, then
 * dismisses the dialog.
 */
package unnamed

import android.view.View

import com.welveno.ringelves.util.CustomDialog

internal class AcceptDialogClick(
    private val callback: (Boolean) -> Unit,
    private val dialog: CustomDialog
) : (View) -> Unit {
    
    override fun invoke(view: View) {
        callback(true)
        dialog.dismiss()
    }
}
