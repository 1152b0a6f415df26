/*
 * Runs runtime-permission requests, and the camera or gallery picks that follow them, through the
 * ActivityResultRegistry. PermissionUtils.with builds a PermissionRequest, permissions() and
 * onDenied() set its state, and request() shows the system prompt through launchOnce. The answer
 * is checked again with checkSelfPermission. Denied names go first to onDenied, together with a
 * PermissionScope that can open the settings screen, and then the PermissionCallback receives the
 * split. The camera and gallery callbacks chain a second launchOnce that writes a JPEG into the
 * cache dir.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welveno.base.util.ToastUtil
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/** The answer to a permission request: whether all were granted, and which were and were not. */
fun interface PermissionCallback {
    /**
     * grantedList and deniedList together hold every requested name, each in request order.
     */
    fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>)
}

/**
 * Each launch needs its own registry key, because registering a key that is still in use would
 * replace the earlier launcher.
 */
private val requestKeys = AtomicInteger()

/** Starts [contract] once on [activity] (ActivityResultRegistry) and hands its answer to [onResult]. */
internal fun <I, O> launchOnce(activity: FragmentActivity, contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
    // lateinit lets the result callback refer to its own launcher. Registering straight on the
    // registry means the launcher is tied to no lifecycle, so it must unregister itself.
    lateinit var launcher: ActivityResultLauncher<I>
    launcher = activity.activityResultRegistry.register("unnamed_request_" + requestKeys.incrementAndGet(), contract) {
        // Unregistering comes before onResult, so the registry entry is dropped even if onResult
        // throws.
        launcher.unregister()
        onResult(it)
    }
    launcher.launch(input)
}

/** Offers the way to the app's settings after permissions were refused. */
class PermissionScope(private val activity: FragmentActivity) {
    fun showDeniedDialog(permissions: List<String>, message: String, positiveText: String, negativeText: String) {
        // The positive button opens this package's app-details settings; the negative button only
        // closes the dialog.
        AlertDialog.Builder(activity).setMessage(message)
            .setPositiveButton(positiveText) { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
            }
            .setNegativeButton(negativeText, null).show()
    }
}

class PermissionRequest(private val activity: FragmentActivity) {
    /**
     * With no names set, granted and denied are both empty, so the callback receives allGranted =
     * true.
     */
    private var names: List<String> = emptyList()
    private var onDenied: ((PermissionScope, List<String>) -> Unit)? = null

    fun permissions(vararg permissions: String) = permissions(permissions.toList())
    fun permissions(permissions: List<String>) = apply { names = permissions }
    fun onDenied(block: (PermissionScope, List<String>) -> Unit) = apply { onDenied = block }

    fun request(callback: PermissionCallback?) = launchOnce(activity, ActivityResultContracts.RequestMultiplePermissions(), names.toTypedArray()) { result ->
        val granted = names.filter { result[it] == true || PermissionUtils.isGranted(activity, it) }
        // For example, names [CAMERA, READ] with result {CAMERA: true, READ: false} and READ not
        // held gives granted [CAMERA] and denied [READ]. onDenied gets [READ], then the callback
        // gets (false, [CAMERA], [READ]).
        val denied = names - granted.toSet()
        if (denied.isNotEmpty()) onDenied?.invoke(PermissionScope(activity), denied)
        callback?.onResult(denied.isEmpty(), granted, denied)
    }
}

object PermissionUtils {
    fun isGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun with(activity: FragmentActivity) = PermissionRequest(activity)
    /**
     * requireActivity throws if the fragment is not attached.
     */
    fun with(fragment: Fragment) = PermissionRequest(fragment.requireActivity())
    fun init(activity: FragmentActivity) = with(activity)
    fun init(fragment: Fragment) = with(fragment)
}

/** Storage access for the local-ring lists. */
object PermissionRequester {
    private val storage = listOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Unlike the request overloads, this does not preset the storage permissions.
     */
    fun init(activity: FragmentActivity) = PermissionUtils.with(activity)
    fun request(fragment: Fragment, callback: PermissionCallback) = PermissionUtils.with(fragment).permissions(storage).request(callback)
    fun request(activity: FragmentActivity, callback: PermissionCallback) = PermissionUtils.with(activity).permissions(storage).request(callback)
}

object PermissionRequests {
    fun request(activity: FragmentActivity, permissions: List<String>, callback: PermissionCallback) =
        PermissionUtils.with(activity).permissions(permissions).request(callback)
}

/** Once the camera may be used: takes a photo, saves it and hands its path to [onPhoto]. */
class CameraPermissionCallback(private val activity: FragmentActivity, private val onPhoto: (String) -> Unit, private val dialog: Dialog) : PermissionCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // The dialog closes first, whether or not the permission was granted.
        dialog.dismiss()
        if (!allGranted) return ToastUtil.showShort("未获得相机权限")
        // TakePicturePreview hands back a preview Bitmap, or null when the user cancels.
        launchOnce(activity, ActivityResultContracts.TakePicturePreview(), null) { bitmap ->
            val file = File(activity.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
            // onPhoto runs only when a bitmap arrived and compress (JPEG, quality 90) reported
            // success. The file name comes from the current time, in the cache dir.
            if (bitmap != null && file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }) onPhoto(file.absolutePath)
        }
    }
}

/** Once the gallery may be read: lets the user pick an image, copies it and hands its path to [onPhoto]. */
class PhotoPermissionCallback(private val activity: FragmentActivity, private val onPhoto: (String) -> Unit, private val dialog: Dialog) : PermissionCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        dialog.dismiss()
        if (!allGranted) return ToastUtil.showShort("未获得存储权限")
        // The uri is null when the user picks nothing.
        launchOnce(activity, ActivityResultContracts.GetContent(), "image/*") { uri ->
            val file = File(activity.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
            // A null stream makes !! throw inside runCatching, so the copy counts as failed and
            // onPhoto is not called.
            val copied = uri != null && runCatching {
                activity.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            }.isSuccess
            if (copied) onPhoto(file.absolutePath)
        }
    }
}
