// Stand-in for Aria's download callback annotations: marks a registered object's methods that take the finished DownloadTask.
package com.arialyy.annotations

annotation class Download {
    @Target(AnnotationTarget.FUNCTION) @Retention(AnnotationRetention.RUNTIME) annotation class onTaskComplete
    @Target(AnnotationTarget.FUNCTION) @Retention(AnnotationRetention.RUNTIME) annotation class onTaskFail
}
