/*
 * Checks and requests the permissions the app depends on: phone, call log, contacts, storage,
 * drawing overlays, writing system settings, and ROM-specific background launch. The status checks
 * use the application context from Utils.getApp(), so callers need no Activity to run them. The
 * request methods build a PermissionUtils request with the caller's callback, and the storage
 * variants send denials to a dialog chosen by isFlagR(). The open methods only start system
 * settings screens and return nothing, so callers must run the matching check again once the user
 * comes back.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welveno.base.util.RomUtil
import com.welveno.base.util.Utils
import com.didichuxing.doraemonkit.util.IntentUtils

object PermissionHelper {
    
    /**
     * 检查是否有后台弹出权限
     * @return true-已授权, false-未授权
     */
    fun hasBackgroundPopupPermission(): Boolean {
        // The op check is called by reflection with the op code passed as a plain int. If the
        // method cannot be found or fails to run, the catch block handles it and the result is
        // false.
        val ops = Utils.getApp().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return try {
            val method = ops.javaClass.getMethod(
                "checkOpNoThrow",
                Int::class.java, Int::class.java, String::class.java
            )
            // invoke returns Any?, so a null or non-Int result fails the cast inside the try and
            // also gives false.
            val result = method.invoke(
                ops, 10021, android.os.Process.myUid(), Utils.getApp().packageName
            ) as Int
            result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 检查vivo手机的后台启动权限
     * @return true-已授权, false-未授权
     */
    @SuppressLint("Range")
    private fun hasVivoBackgroundStartPermission(): Boolean {
        // Starts at 1, the denied value. A missing provider, a null cursor, an empty result or an
        // exception therefore all return false.
        var status = 1
        try {
            val uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")
            Utils.getApp().contentResolver.query(
                uri,
                null,
                "pkgname = ?",
                arrayOf(Utils.getApp().packageName),
                null
            )?.use {
                if (it.moveToFirst()) {
                    // If the currentstate column is absent, getColumnIndex returns -1 and getInt
                    // throws. The exception leaves the use block, reaches the outer catch, and
                    // status stays 1.
                    status = it.getInt(it.getColumnIndex("currentstate"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 0表示有权限, 1表示无权限
        return status == 0
    }
    /**
     * When isFlagR() is true, this shows the app's own rejection dialog, whose action opens this
     * app's details screen. Otherwise it passes the denied list to the scope's denied dialog with
     * the ringtone-storage message and button labels.
     */
    private fun handleStorageDeniedForActivity(
        activity: FragmentActivity,
        scope: PermissionScope,
        deniedList: List<String>
    ) {
        if (isFlagR()) {
            DialogFactory
                .showRejectPermissionDialog(activity) {
                    activity.startActivity(
                        IntentUtils.getLaunchAppDetailsSettingsIntent(activity.packageName)
                    )
                }
        } else {
            scope.showDeniedDialog(
                deniedList,
                "文件读写权限已被拒绝，如需使用铃声管理功能请去开启该权限",
                "去开启",
                "不开启"
            )
        }
    }
    /**
     * Follows the same branches as the Activity version but gets the host with requireActivity(),
     * which throws if the fragment is detached when this runs or when the dialog action fires.
     */
    private fun handleStorageDeniedForFragment(
        fragment: Fragment,
        scope: PermissionScope,
        deniedList: List<String>
    ) {
        if (isFlagR()) {
            DialogFactory
                .showRejectPermissionDialog(fragment.requireActivity()) {
                    fragment.requireActivity().startActivity(
                        IntentUtils.getLaunchAppDetailsSettingsIntent(fragment.requireActivity().packageName)
                    )
                }
        } else {
            scope.showDeniedDialog(
                deniedList,
                "文件读写权限已被拒绝，如需使用铃声管理功能请去开启该权限",
                "去开启",
                "不开启"
            )
        }
    }


    /**
     * 检查是否拥有存储、系统设置修改和电话状态读取权限
     */
    fun hasBasicPermissions(): Boolean {
        // Short-circuits, so the checks stop at the first permission that is missing.
        return hasStorageWritePermission() &&
                canWriteSettings() &&
                hasPhoneStatePermission()
    }

    /**
     * 检查是否拥有所有必要权限
     */
    fun hasAllPermissions(): Boolean {
        // Below Android O, canAnswerCalls counts as granted. The ROM special permission is not
        // part of this check; hasSpecialPermissions covers it.
        return hasPhoneStatePermission() &&
                PermissionUtils.isGranted(
                    Utils.getApp(),
                    Manifest.permission.READ_CALL_LOG
                ) &&
                PermissionUtils.isGranted(
                    Utils.getApp(),
                    Manifest.permission.READ_CONTACTS
                ) &&
                PermissionUtils.isGranted(
                    Utils.getApp(),
                    Manifest.permission.CALL_PHONE
                ) &&
                canDrawOverlays() &&
                canAnswerCalls() &&
                canWriteSettings() &&
                hasStorageWritePermission()
    }

    /**
     * 检查是否拥有应答电话权限（仅Android 8.0+需要）
     */
    fun canAnswerCalls(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PermissionUtils.isGranted(
                Utils.getApp(),
                Manifest.permission.ANSWER_PHONE_CALLS
            )
        } else {
            // 低于Android 8.0无需此权限
            true
        }
    }

    /**
     * 获取ROM特殊权限状态
     */
    fun hasRomSpecialPermission(): Boolean {
        // Any ROM other than MIUI or vivo always passes, so on those devices hasSpecialPermissions
        // depends only on the overlay and write-settings checks.
        return when {
            RomUtil.isMiui() -> hasBackgroundPopupPermission()
            RomUtil.isVivo() -> hasVivoBackgroundStartPermission()
            // 其他ROM暂不做特殊处理
            else -> true
        }
    }

    /**
     * 检查是否拥有悬浮窗权限
     */
    fun canDrawOverlays(): Boolean {
        return Settings.canDrawOverlays(Utils.getApp())
    }

    /**
     * 检查是否拥有存储权限
     */
    fun hasStorageWritePermission(): Boolean {
        return PermissionUtils.isGranted(Utils.getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * 检查是否拥有系统设置修改权限
     */
    fun canWriteSettings(): Boolean {
        return Settings.System.canWrite(Utils.getApp())
    }

    /**
     * 检查是否拥有电话状态读取权限
     */
    fun hasPhoneStatePermission(): Boolean {
        return PermissionUtils.isGranted(Utils.getApp(), Manifest.permission.READ_PHONE_STATE)
    }

    /**
     * 请求电话、通话记录、联系人与存储权限
     */
    fun requestAllPermissions(activity: FragmentActivity, ad: PermissionCallback?) {
        // The list must be mutable because ANSWER_PHONE_CALLS is added on Android O and later. On
        // an older device the request therefore holds five permissions; on a newer one it holds
        // six.
        val permissions: MutableList<String> = ListUtils.toArrayList(
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissions.add(Manifest.permission.ANSWER_PHONE_CALLS)
        }

        // The callback is passed through unchanged and may be null.
        PermissionUtils.with(activity)
                .permissions(permissions)
                .request(ad)
    }

    /**
     * 打开悬浮窗权限设置界面
     */
    fun openOverlaySettings(context: Context) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
            // The package: URI opens the settings entry for this app instead of the general list.
            data = Uri.parse("package:${context.packageName}")
        }
        context.startActivity(intent)
    }

    /**
     * 请求电话状态和存储权限
     */
    fun requestPhonePermissions(activity: FragmentActivity, ad: PermissionCallback?) {
        val permissions = ListUtils.toArrayList(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        PermissionUtils.with(activity).permissions(permissions).request(ad)
    }

    /**
     * 从Fragment请求存储权限
     */
    fun requestStoragePermissionsFromFragment(fragment: Fragment, callback: PermissionCallback?) {
        // Any exception thrown while building or starting the request is printed and swallowed, so
        // in that case the callback is not called.
        try {
            PermissionUtils.with(fragment)
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .onDenied { scope, deniedList ->
                    handleStorageDeniedForFragment(fragment, scope, deniedList)
                }
                .request(callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 从Activity请求存储权限
     */
    fun requestStoragePermissionsFromActivity(activity: FragmentActivity, ad: PermissionCallback?) {
        // Behaves like the Fragment variant but is tied to the activity. Exceptions are printed
        // and swallowed the same way.
        try {
            PermissionUtils.with(activity)
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .onDenied { scope, deniedList ->
                    handleStorageDeniedForActivity(activity, scope, deniedList)
                }
                .request(ad)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * 打开系统设置修改权限设置界面
     */
    fun openWriteSettings(context: Context) {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
            data = Uri.parse("package:${context.packageName}")
            // Starting an activity from a non-Activity context such as the application requires
            // FLAG_ACTIVITY_NEW_TASK. Without it, Android throws when startActivity is called.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        context.startActivity(intent)
    }

    /**
     * 打开应用详情设置界面
     */
    fun openAppDetailsSettings(context: Context) {
        val intent = Intent().apply {
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Uri.fromParts builds the same package:<name> form that the other open methods parse
            // from a string.
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    /**
     * This method and the ones below are aliases that forward to the checks and settings launchers
     * above without changing anything.
     */
    fun hasFloatWindowPermission() = canDrawOverlays()

    fun hasWriteSettingsPermission() = canWriteSettings()

    /** 悬浮窗、修改系统设置与ROM特殊权限 */
    fun hasSpecialPermissions() = canDrawOverlays() && canWriteSettings() && hasRomSpecialPermission()

    /**
     * Only opens the overlay settings screen. When the user returns, the grant must be checked
     * again with hasFloatWindowPermission.
     */
    fun requestFloatWindowPermission(context: Context) = openOverlaySettings(context)

    /**
     * Opens the write-settings screen for this app, adding NEW_TASK when the context is not an
     * Activity.
     */
    fun requestWriteSettingsPermission(context: Context) = openWriteSettings(context)

    /** 后台弹出等ROM权限在应用详情页中开启 */
    fun openPermissionSettings(context: Context) = openAppDetailsSettings(context)
}
