/*
 * Collects ThreadContextElement entries with the values to hand back to them, then restores each
 * thread context in reverse push order, so the last entry pushed is restored first; size fixes how
 * many pushes fit.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement as StackFrame

class ContinuationStack(val context: CoroutineContext, size: Int) {
    private val frames: Array<StackFrame<Any?>?> = arrayOfNulls(size)
    private val values: Array<Any?> = arrayOfNulls(size)
    private var count = 0

    @Suppress("UNCHECKED_CAST")
    fun push(frame: StackFrame<*>, value: Any?) {
        values[count] = value
        frames[count] = frame as StackFrame<Any?>
        count++
    }

    fun resumeAll(context: CoroutineContext) {
        for (i in frames.indices.reversed()) {
            frames[i]!!.restoreThreadContext(context, values[i])
        }
    }
}
