/*
 * Guides the user through a chain of permission steps and shows a success or fail icon for each
 * one. The intro dialog opened in initView starts the runtime request. Its callback shows a
 * one-second loading dialog and then clicks the float-window row. Each settings row stores a
 * pendingRequestCode before opening a system page. On return, onResume refreshes the icons, reads
 * and clears that code and, after another one-second loading, clicks the next row: write settings,
 * lock screen (Android P and later) or auto-start, then a toast and finish.
 */
package com.welveno.ringelves.ui.video

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.LoadingUtils
import com.welveno.base.util.ToastUtil
import com.welveno.base.util.Utils
import com.welveno.ringelves.databinding.ActivityCheckPermissionBinding
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.DialogFactory
import unnamed.PermissionHelper
import unnamed.PermissionUtils
import unnamed.ViewUtils

class CheckPermissionActivity :
        AdBaseActivity<BaseViewModel<*>, ActivityCheckPermissionBinding>() {

    companion object {}

    /**
     * 权限介绍 Dialog
     */
    private var permissionDialog: Dialog? = null

    /**
     * 待处理的权限请求类型
     */
    private var pendingRequestCode = 0

    /**
     * 页面布局
     */
    override fun getLayoutId() = R.layout.activity_check_permission

    override fun initView() {

        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.toolbar)
                .init()

        findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = "开启权限"
        // The lock-screen row is shown only on P and later. This matches the 1002 branch in
        // onResume, which skips to auto-start on older versions.
        ViewUtils.setVisible(mDataBinding.flLockscreen, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        initListener()

        // The runtime request is started only from this dialog's callback or from a tap on the
        // base-permission row.
        permissionDialog =
                DialogFactory.showPermissionIntroDialog(this) { requestRuntimePermissions() }
    }

    override fun initDataObserver() {}

    /**
     * 显示 loading，1 秒后关闭并执行 [action]
     */
    private fun showLoadingThen(action: () -> Unit) {
        // The delayed action runs on mHandler. onDestroy also closes the loading dialog in case
        // the activity ends during the one-second wait.
        LoadingUtils.showLoadingDialog(this)
        mHandler.postDelayed({
            LoadingUtils.closeDialog()
            action()
        }, 1000L)
    }

    /**
     * 延迟打开权限引导页，展示 [tip]
     */
    private fun showPermissionTip(tip: String) {
        // The guide activity is started 200 ms after the settings page that each caller opens just
        // before this call.
        mHandler.postDelayed({
            val intent = Intent(this, PermissionGuideActivity::class.java)
            intent.putExtra("tip", tip)
            startActivity(intent)
        }, 200L)
    }

    private fun hasAllPermissions(): Boolean {
        // Checks four runtime permissions plus PermissionHelper's special check.
        // WRITE_EXTERNAL_STORAGE and ANSWER_PHONE_CALLS are requested but not checked here.
        return PermissionUtils.isGranted(Utils.getApp(), "android.permission.CALL_PHONE")
                && PermissionUtils.isGranted(Utils.getApp(), "android.permission.READ_PHONE_STATE")
                && PermissionUtils.isGranted(Utils.getApp(), "android.permission.READ_CALL_LOG")
                && PermissionUtils.isGranted(Utils.getApp(), "android.permission.READ_CONTACTS")
                && PermissionHelper.hasSpecialPermissions()
    }

    private fun requestRuntimePermissions() {
        val permissions = arrayListOf(
                "android.permission.CALL_PHONE",
                "android.permission.READ_PHONE_STATE",
                "android.permission.READ_CALL_LOG",
                "android.permission.READ_CONTACTS",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        // ANSWER_PHONE_CALLS is added only on Android O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissions.add("android.permission.ANSWER_PHONE_CALLS")
        }
        pendingRequestCode = 1000
        // The callback ignores its result arguments. The chain moves on to the float-window row
        // whether or not the permissions were granted.
        PermissionUtils.init(this).permissions(permissions).request { _, _, _ ->
            showLoadingThen { mDataBinding.flFloatWindow.performClick() }
        }
    }

    private fun updatePermissionStatus() {
        if (hasAllPermissions()) {
            mDataBinding.ivBasePermission.setImageResource(R.drawable.icon_permission_success)
        } else {
            mDataBinding.ivBasePermission.setImageResource(R.drawable.icon_permission_fail)
        }
        if (PermissionHelper.hasFloatWindowPermission()) {
            mDataBinding.ivFloatWindow.setImageResource(R.drawable.icon_permission_success)
        } else {
            mDataBinding.ivFloatWindow.setImageResource(R.drawable.icon_permission_fail)
        }
        if (PermissionHelper.hasWriteSettingsPermission()) {
            mDataBinding.ivWriteSettings.setImageResource(R.drawable.icon_permission_success)
        } else {
            mDataBinding.ivWriteSettings.setImageResource(R.drawable.icon_permission_fail)
        }
        if (PermissionHelper.hasBackgroundPopupPermission()) {
            mDataBinding.ivBackgroundPopup.setImageResource(R.drawable.icon_permission_success)
        } else {
            mDataBinding.ivBackgroundPopup.setImageResource(R.drawable.icon_permission_fail)
        }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        mDataBinding.flBasePermission.setOnClickListener {
            // Requests only when at least one checked permission is missing. Otherwise the tap
            // does nothing.
            if (!hasAllPermissions()) {
                requestRuntimePermissions()
            }
        }
        mDataBinding.flFloatWindow.setOnClickListener {
            if (!PermissionHelper.hasFloatWindowPermission()) {
                pendingRequestCode = 1001
                PermissionHelper.requestFloatWindowPermission(this)
                showPermissionTip("找到【悬浮窗】并打开权限")
            }
        }
        mDataBinding.flWriteSettings.setOnClickListener {
            if (!PermissionHelper.hasWriteSettingsPermission()) {
                pendingRequestCode = 1002
                PermissionHelper.requestWriteSettingsPermission(this)
                showPermissionTip("找到【允许修改系统设置】并打开权限")
            }
        }
        // This row sets no pendingRequestCode, so returning from its settings page continues no
        // chain.
        mDataBinding.flBackgroundPopup.setOnClickListener {
            if (!PermissionHelper.hasBackgroundPopupPermission()) {
                PermissionHelper.openPermissionSettings(this)
                showPermissionTip("找到【后台弹出界面】并打开权限")
            }
        }
        // The lock-screen and auto-start rows have no status check. They always open the settings
        // page and queue the next step.
        mDataBinding.flLockscreen.setOnClickListener {
            pendingRequestCode = 1003
            PermissionHelper.openPermissionSettings(this)
            showPermissionTip("找到【锁屏显示】并打开权限")
        }
        mDataBinding.flAutoStart.setOnClickListener {
            pendingRequestCode = 1004
            PermissionHelper.openPermissionSettings(this)
            showPermissionTip("找到【自启动】并打开权限")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a loading dialog that may still be open from showLoadingThen.
        LoadingUtils.closeDialog()
        permissionDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        updatePermissionStatus()

        // 从设置页返回后，继续引导下一项权限
        when (pendingRequestCode.also { pendingRequestCode = 0 }) {
            1001 -> {
                showLoadingThen { mDataBinding.flWriteSettings.performClick() }
            }
            1002 -> {
                showLoadingThen {
                    // Same version test that controls whether the lock-screen row is visible.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        mDataBinding.flLockscreen.performClick()
                    } else {
                        mDataBinding.flAutoStart.performClick()
                    }
                }
            }
            1003 -> {
                showLoadingThen { mDataBinding.flAutoStart.performClick() }
            }
            1004 -> {
                showLoadingThen {
                    // 1004 comes from the auto-start row, which is the last step, so the flow ends
                    // here.
                    ToastUtil.showShort("权限配置完成")
                    finish()
                }
            }
        }
    }
}
