/*
 * Cancellation exception that carries the collector that ended a flow early.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.Transient

class FlowAbortException(
    @Transient
    val collector: FlowCollector<*>
) : CancellationException("Flow was aborted, no more elements needed") {
    /**
     * Replaces the stack trace with an empty array and returns at once, so throwing this exception
     * records no frames.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
