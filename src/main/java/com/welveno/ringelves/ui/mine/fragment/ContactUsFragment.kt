/*
 * Shows a contact screen whose back button closes it through the activity-scoped StubViewModel and
 * whose save button writes a bundled QR code image to the public Pictures folder. Saving first
 * checks for storage write permission. When it is missing, a tip dialog explains its use while the
 * system request runs, and the save goes ahead only if every permission is granted. After a save,
 * the gallery is notified, a toast confirms it and the screen closes.
 */
package com.welveno.ringelves.ui.mine.fragment

import android.graphics.BitmapFactory
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.FragmentContactUsBinding
import com.welveno.ringelves.ui.StubViewModel
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import java.io.File
import unnamed.DialogFactory
import unnamed.PermissionHelper
import unnamed.isAltStyleChannel
import unnamed.notifyGallery
import unnamed.saveBitmapAsJpg

class ContactUsFragment : BaseLazyFragment<BaseViewModel<*>, FragmentContactUsBinding>() {

    /**
     * Scoped to the host activity, so close() acts on the same instance that the activity and its
     * other fragments use.
     */
    private val stubViewModel by activityViewModels<StubViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_contact_us
    }

    override fun initView() {
        mDataBinding.ivBack.clickDelay {
            stubViewModel.close()
        }

        mDataBinding.btnSave.clickDelay {
            if (!PermissionHelper.hasStorageWritePermission()) {
                requestStoragePermission(requireActivity()) {
                    saveQrCode()
                }
            } else {
                saveQrCode()
            }
        }
    }

    override fun initDataObserver() {

    }

    override fun lazyLoadData() {

    }


    private fun requestStoragePermission(activity: FragmentActivity, onGranted: () -> Unit) {
        // The alternate style channel drops the trailing colon from the dialog title; the content
        // text is the same for all channels.
        val dialog = DialogFactory.showPermissionTipFragmentDialog(
            title = if (isAltStyleChannel()) "存储权限使用说明" else  "存储权限使用说明：",
            content = "为您提供保存客服联系方式服务",
            activity = activity
        )
        dialog.show()
        // The tip dialog is dismissed whatever the result, and a partial or full denial skips the
        // save.
        PermissionHelper.requestStoragePermissionsFromActivity(activity) { allGranted, _, deniedList ->
            dialog.dismiss()
            if (allGranted) {
                onGranted()
            }
        }
    }

    private fun saveQrCode() {
        try {
            val bitmap = BitmapFactory.decodeResource(
                requireContext().resources, R.drawable.iv_qw_qr
            )
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "qrcode_${System.currentTimeMillis()}.jpg"
            )
            saveBitmapAsJpg(bitmap, file)
            notifyGallery(requireContext(), file.path)
            ToastUtil.showShort("保存成功")
            // The screen closes only after the file is written and the gallery is notified,
            // because any exception before this skips the close.
            stubViewModel.close()
        } catch (e: Exception) {
        }
    }

}
