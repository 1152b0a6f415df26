/*
 * Small dialog and popup helpers. The customer-service, permission and ring-bill dialogs hand off
 * to DialogFactory, and the feedback dialog inflates its own binding. ItemPopup builds a two-entry
 * PopupMenu, which its subclasses reuse with the callbacks reordered.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.databinding.DialogFeedbackSuccessBinding

/** The customer-service QR code (DialogFactory's), from any activity of the app. */
class CustomerServiceDialog(private val activity: Activity) {
    /**
     * The cast throws ClassCastException unless the activity is an AppCompatActivity.
     */
    fun show(): Dialog = DialogFactory.showCustomerServiceDialog(activity as AppCompatActivity)
}

/** "Thanks for your feedback"; [onDismiss] runs when it closes. */
class FeedbackDialog(context: Context, onDismiss: () -> Unit) : Dialog(context, com.welveno.base.R.style.NormalDialogStyle) {
    init {
        val binding = DialogFeedbackSuccessBinding.inflateDefault(LayoutInflater.from(context))
        binding.cancelButton.setOnClickListener { dismiss() }
        // Fires on every dismissal, whether from the cancel button or any other close.
        setOnDismissListener { onDismiss() }
        setContentView(binding.root)
    }
}

typealias ConstellationPickerDialog = ConstellationDialog

object DialogUtils {
    /** The permission explanation, built but not shown. */
    fun createPermissionTipDialog(title: String, content: String, activity: FragmentActivity) =
        DialogFactory.showPermissionTipFragmentDialog(title, content, activity)

    fun showCreateRingBillDialog(activity: AdBaseActivity<*, *>, sure: (String) -> Unit) = DialogFactory.showCreateRingBellDialog(activity, sure)
}

/** The rename / delete menu of a ring bill, anchored to the tapped view. */
open class ItemPopup(private val anchor: View, private val delete: () -> Unit, private val rename: () -> Unit) {
    fun show() = PopupMenu(anchor.context, anchor).run {
        menu.add("重命名").setOnMenuItemClickListener { rename(); true }
        // Entries appear in the order they were added, so rename comes first. Returning true marks
        // the click as handled.
        menu.add("删除").setOnMenuItemClickListener { delete(); true }
        show()
    }
}

/**
 * Takes rename before delete and passes them to ItemPopup in its delete-then-rename order. Calling
 * ItemPopup directly needs delete first.
 */
class ViewMoreMenu(anchor: View, onRename: () -> Unit, onDelete: () -> Unit) : ItemPopup(anchor, onDelete, onRename)

class SheetPopupMenu(context: Context, anchor: View, onRename: () -> Unit, onDelete: () -> Unit) : ItemPopup(anchor, onDelete, onRename)
