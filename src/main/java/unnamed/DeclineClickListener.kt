/*
 * On every click it passes false to the callback and then dismisses the dialog; which view was
 * clicked has no effect.
 */
package unnamed

import android.view.View
import com.welveno.ringelves.util.CustomDialog

/**
 * 不同意点击监听
 */
internal class DeclineClickListener(
    private val callback: (Boolean) -> Unit,
    private val dialog: CustomDialog
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        callback.invoke(false)
        dialog.dismiss()
    }
}
