package com.welveno.ringelves.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.welveno.base.util.LoadingUtils
import com.welveno.base.util.ToastUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Executors

/**
 * Fetches a file (http(s), content:// or file:// address, or a local path) into dir/name plus the address's
 * extension, on a worker thread; the answer comes on the main thread unless [context] is a finished activity.
 */
object DownLoadManager {
    private lateinit var app: Context
    private val client by lazy { OkHttpClient() }
    private val worker = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    fun init(context: Context) {
        app = context.applicationContext
    }

    /** With [replace] false an earlier copy of the same file is answered as it is. */
    fun download(
        context: Context, url: String, name: String, dir: String, replace: Boolean, onSuccess: (String) -> Unit,
        onFail: () -> Unit = { LoadingUtils.closeDialog(); ToastUtil.showShort("下载失败") },
    ) {
        val ext = Uri.parse(url).lastPathSegment?.substringAfterLast('.', "")?.takeIf { it.length in 1..5 }
        val target = File(dir, if (ext == null) name else "$name.$ext")
        worker.execute {
            val ok = runCatching {
                if (replace || !target.exists() || target.length() == 0L) {
                    target.parentFile?.mkdirs()
                    val part = File(target.path + ".part")
                    open(url).use { input -> part.outputStream().use { input.copyTo(it) } }
                    if (!part.renameTo(target)) throw IOException("cannot move $part")
                }
            }.isSuccess
            main.post {
                if ((context as? Activity)?.isFinishing == true) return@post
                if (ok) onSuccess(target.absolutePath) else onFail()
            }
        }
    }

    private fun open(url: String): InputStream = when {
        url.startsWith("http://") || url.startsWith("https://") -> {
            val response = client.newCall(Request.Builder().url(url).build()).execute()
            if (!response.isSuccessful) {
                response.close()
                throw IOException("HTTP ${response.code} for $url")
            }
            response.body!!.byteStream()
        }
        url.startsWith("content:") || url.startsWith("file:") ->
            app.contentResolver.openInputStream(Uri.parse(url)) ?: throw IOException("cannot open $url")
        else -> File(url).inputStream()
    }
}
