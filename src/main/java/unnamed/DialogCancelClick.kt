/*
 * Click handler that first reports false to the result callback, then dismisses the given dialog.
 */
package unnamed

import android.view.View
import com.welveno.ringelves.util.CustomDialog

class DialogCancelClick(private val onResult: (Boolean) -> Unit, private val dialog: CustomDialog) :
    (View) -> Unit {
    override fun invoke(view: View) {
        onResult(false)
        dialog.dismiss()
    }
}
