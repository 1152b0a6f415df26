/*
 * A cancellation exception with a fixed message whose stack trace is left empty, so creating it is
 * cheap.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class ScopedFlowChildCancellationException :
    CancellationException("Child of the scoped flow was cancelled") {
    override fun fillInStackTrace(): Throwable {
        // Skip capturing the stack trace
        stackTrace = emptyArray()
        return this
    }
}
