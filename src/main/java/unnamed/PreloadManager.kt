package unnamed

import android.content.Context
import java.io.File
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

/**
 * Fetches the videos of a swipe list ahead of the one playing into the app's cache, so a cached
 * video plays (and is set) from the file. Tasks are keyed by URL and remember their list position;
 * while the list scrolls they pause, and they resume for the positions ahead in the scroll direction.
 */
class PreloadManager private constructor(context: Context) {
    private val dir = File(context.cacheDir, "video-preload").apply { mkdirs() }
    /**
     * At most two downloads run at once. The rest wait in the pool's queue.
     */
    private val worker = Executors.newFixedThreadPool(2)
    /**
     * positions holds every wanted URL with its list position and survives pauses. running holds
     * the fetch under way per URL.
     */
    private val positions = ConcurrentHashMap<String, Int>()
    private val running = ConcurrentHashMap<String, Future<*>>()

    fun preload(url: String?, position: Int) {
        // Empty URLs and already-cached ones are ignored.
        if (url.isNullOrEmpty() || isCached(url)) return
        positions[url] = position
        start(url)
    }

    fun addPreloadTask(url: String?, position: Int) = preload(url, position)

    fun cancel(url: String?) {
        url ?: return
        positions.remove(url)
        // cancel(true) interrupts the fetch. The task then skips the rename, so a partial download
        // never becomes the cached file.
        running.remove(url)?.cancel(true)
    }

    fun removePreloadTask(url: String?) = cancel(url)

    fun release(url: String?) = cancel(url)

    /** Scrolling: every running fetch stops (the tasks are kept). */
    fun pausePreload(position: Int, scrollingUp: Boolean) {
        // positions is kept, so resumePreload can start these URLs again.
        running.keys.toList().forEach { running.remove(it)?.cancel(true) }
    }

    /** Settled on [position]: the tasks ahead of it in the scroll direction fetch again. */
    fun resumePreload(position: Int, scrollingUp: Boolean) {
        // Scrolling up resumes positions before position, scrolling down those after it; position
        // itself is skipped. For example, settled at 5 going down, 6 and 7 fetch again but 3 and 4
        // do not.
        positions.forEach { (url, p) -> if (if (scrollingUp) p < position else p > position) start(url) }
    }

    fun preload(position: Int, scrollingUp: Boolean) = resumePreload(position, scrollingUp)

    fun isCached(url: String?) = !url.isNullOrEmpty() && file(url).exists()

    fun getCachePath(url: String?): String = if (url.isNullOrEmpty()) "" else file(url).absolutePath

    /** The cached file when there is one, else the address itself. */
    fun getPlayUrl(url: String?): String = if (isCached(url)) getCachePath(url) else url.orEmpty()

    /**
     * The file name is the URL's MD5 in lower-case hex (32 characters). Any URL thus gives a valid
     * name, and the same URL always the same file.
     */
    private fun file(url: String) = File(dir, MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) })

    private fun start(url: String) {
        // A URL is never fetched twice at once through this map, and never once cached.
        if (running.containsKey(url) || isCached(url)) return
        // lateinit so the body can check its own cancellation and remove only its own entry.
        lateinit var task: FutureTask<Unit>
        task = FutureTask {
            // The thread id keeps a cancelled fetch and a newer one for the same URL from writing
            // one part file. The .part suffix keeps a half-done file from counting as cached.
            val part = File(file(url).path + "." + Thread.currentThread().id + ".part")
            runCatching {
                URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                // The rename is what makes the URL count as cached.
                if (!task.isCancelled) part.renameTo(file(url))
            }
            // Clears what is left after a failure or cancel. After a rename the part file no
            // longer exists.
            part.delete()
            // remove(url, task) drops only this task's entry, never a newer fetch for the same
            // URL. The position goes once the file is cached.
            if (running.remove(url, task) && isCached(url)) positions.remove(url)
        }
        running[url] = task
        worker.execute(task)
    }

    companion object {
        @Volatile private var instance: PreloadManager? = null

        fun getInstance(context: Context): PreloadManager =
            instance ?: synchronized(this) { instance ?: PreloadManager(context.applicationContext).also { instance = it } }

        fun get(context: Context) = getInstance(context)
    }
}
