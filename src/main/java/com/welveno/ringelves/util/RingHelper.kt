package com.welveno.ringelves.util

import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.MimeTypeMap
import androidx.fragment.app.FragmentActivity
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.ToastUtil
import java.io.File

/**
 * Sets a ring's audio as the system ring of a type: 1 incoming call, 2 notification, 3 alarm (MediaStore entry +
 * RingtoneManager, which needs the WRITE_SETTINGS grant), 4 the charging sound (the file kept under
 * CHARGE_SOURCE_PATH / CHARGE_SOURCE_NAME). Remote audio is fetched into the app's ringtone folder first.
 */
object RingHelper {

    fun setRing(type: Int, title: String?, musicId: String?, url: String?, activity: AdBaseActivity<*, *>) =
        setRingByType(type, title, musicId, url, activity, false)

    /** [withReward]: the entry has not shown its reward video yet, so it plays one first. */
    fun setRingByType(type: Int, title: String?, musicId: String?, url: String?, activity: AdBaseActivity<*, *>, withReward: Boolean) {
        val set = { set(activity, type, title.orEmpty(), musicId.orEmpty(), url.orEmpty()) { ToastUtil.showShort(resultText(type, it)) } }
        if (withReward) activity.startRewardVideoAD(onSuccess = set) else set()
    }

    fun resultText(type: Int, ok: Boolean) =
        listOf("来电铃声", "通知铃声", "闹钟铃声", "充电提示音").getOrElse(type - 1) { "铃声" } + if (ok) "设置成功" else "设置失败"

    fun set(activity: FragmentActivity, type: Int, title: String, musicId: String, url: String, onResult: (Boolean) -> Unit) {
        if (url.isEmpty()) return onResult(false)
        if (type in 1..3 && !Settings.System.canWrite(activity)) {
            ToastUtil.showShort("请允许修改系统设置后再设置铃声")
            activity.startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName)))
            return
        }
        val dir = (activity.getExternalFilesDir(Environment.DIRECTORY_RINGTONES) ?: activity.filesDir).absolutePath
        val name = "${musicId}_$title".replace(Regex("[\\\\/:*?\"<>|\\s]"), "_")
        DownLoadManager.download(activity, url, name, dir, false, { path ->
            onResult(runCatching { apply(activity, type, title, File(path)) }.getOrDefault(false))
        }, { onResult(false) })
    }

    private fun apply(activity: FragmentActivity, type: Int, title: String, file: File): Boolean {
        if (type == 4) {
            MMKVUtil.save("CHARGE_SOURCE_PATH", file.absolutePath)
            MMKVUtil.save("CHARGE_SOURCE_NAME", title)
            return true
        }
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
            ?.takeIf { it.startsWith("audio/") } ?: if (file.extension == "mp4") "audio/mp4" else "audio/mpeg"
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.TITLE, title)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.Audio.AudioColumns.IS_RINGTONE, type == 1)
            put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, type == 2)
            put(MediaStore.Audio.AudioColumns.IS_ALARM, type == 3)
            put(MediaStore.Audio.AudioColumns.IS_MUSIC, false)
        }
        val resolver = activity.contentResolver
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                listOf(Environment.DIRECTORY_RINGTONES, Environment.DIRECTORY_NOTIFICATIONS, Environment.DIRECTORY_ALARMS)[type - 1])
            resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                ?.also { uri -> resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } }
        } else {
            @Suppress("DEPRECATION") values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
            resolver.insert(MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)!!, values)
        } ?: return false
        val ringType = listOf(RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM)[type - 1]
        RingtoneManager.setActualDefaultRingtoneUri(activity, ringType, uri)
        return true
    }
}
