/*
 * Builds a CancellationException with the given message and attaches the given cause.
 */
package unnamed

import java.util.concurrent.CancellationException

internal fun createCancellationException(message: String?, cause: Throwable?): CancellationException {
    val e = CancellationException(message)
    e.initCause(cause)
    return e
}
