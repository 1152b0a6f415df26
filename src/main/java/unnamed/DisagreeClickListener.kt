/*
 * Reports refusal (false) to the caller's callback. It then dismisses the dialog after the
 * callback returns.
 */
package unnamed

import android.view.View
import com.welveno.ringelves.util.CustomDialog

class DisagreeClickListener(
    private val onResult: (Boolean) -> Unit, private val dialog: CustomDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        onResult(false)
        dialog.dismiss()
    }
}
