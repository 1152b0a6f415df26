package com.welveno.ringelves.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.welveno.ringelves.base.BaseDialogFragment
import com.welveno.ringelves.databinding.DialogLogoutNewBinding
import com.welveno.ringelves.ui.mine.viewmodel.PersonActivityViewModel
import com.welveno.tools.util.clickDelay

/** Asks before signing out; on confirm the user is signed out and the caller hears of it. */
class LogoutNewDialog : BaseDialogFragment<DialogLogoutNewBinding>() {
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    fun showDialog(manager: FragmentManager) = showWithArguments(manager)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogLogoutNewBinding.inflateDefault(inflater)

    override fun initView() {
        // Cancel dismisses without signing out or calling the listener.
        binding.cancelButton.clickDelay { dismiss() }
        // Order: the sign-out request, the caller's listener if any, then dismissal.
        binding.confirmButton.clickDelay {
            // Scoped to the activity, so the request outlives this dialog.
            ViewModelProvider(requireActivity())[PersonActivityViewModel::class.java].exit()
            onConfirm?.invoke()
            dismiss()
        }
    }

    override fun initData() {}
}
