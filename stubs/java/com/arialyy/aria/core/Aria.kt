// Stand-in for the Aria downloader: http downloads on a background thread, reported to the registered objects' @Download methods on the main thread.
package com.arialyy.aria.core

import android.os.Handler
import android.os.Looper
import com.arialyy.annotations.Download
import com.arialyy.aria.core.task.DownloadTask
import java.io.File
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

object Aria {
    internal val receivers = CopyOnWriteArrayList<Any>()
    internal val tasks = CopyOnWriteArrayList<DownloadTask>()

    @JvmStatic fun download(obj: Any) = DownloadReceiver(obj)
}

class DownloadReceiver(private val obj: Any) {
    fun register() { if (Aria.receivers.none { it === obj }) Aria.receivers.add(obj) }

    fun unRegister() { Aria.receivers.removeAll { it === obj } }

    fun removeAllTask(removeFile: Boolean) {
        for (t in Aria.tasks) {
            t.cancelled = true
            if (removeFile) File(t.filePath).delete()
        }
        Aria.tasks.clear()
    }

    fun load(url: String) = HttpBuilderTarget(url)

    class HttpBuilderTarget(private val url: String) {
        private var path = ""
        fun setFilePath(filePath: String) = apply { path = filePath }

        fun create() {
            val task = DownloadTask(url, path)
            Aria.tasks.add(task)
            thread {
                val file = File(path)
                val ok = try {
                    file.parentFile?.mkdirs()
                    // Each attempt writes the file from its start through one plain stream and
                    // never resumes a partial file, unlike Aria, which continues interrupted
                    // downloads.
                    URL(url).openStream().use { i -> file.outputStream().use { i.copyTo(it) } }
                    true
                } catch (e: Exception) {
                    false
                }
                if (task.cancelled || !ok) file.delete()
                if (task.cancelled) return@thread
                Handler(Looper.getMainLooper()).post {
                    Aria.tasks.remove(task)
                    val kind = if (ok) Download.onTaskComplete::class.java else Download.onTaskFail::class.java
                    for (r in Aria.receivers) for (m in r.javaClass.declaredMethods) if (m.isAnnotationPresent(kind)) {
                        m.isAccessible = true
                        m.invoke(r, task)
                    }
                }
            }
        }
    }
}
