/*
 * Adds a suppressed exception through PlatformSupport, skipping the call when both are the same
 * object.
 */
package unnamed

fun Throwable.addSuppressedException(exception: Throwable) {
    if (this !== exception) {
        PlatformSupport.instance.addSuppressed(this, exception)
    }
}
