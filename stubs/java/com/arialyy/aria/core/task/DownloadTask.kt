// Stand-in for Aria's DownloadTask: one http download (key = url) into filePath.
package com.arialyy.aria.core.task

class DownloadTask(val key: String, val filePath: String) {
    @Volatile internal var cancelled = false
}
