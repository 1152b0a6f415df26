/*
 * Small support types: an array iterator, marker interfaces, slot and job contracts, a helper that
 * attaches suppressed exceptions, and a bounded reader for integer system properties. None of them
 * keeps shared state.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

/** The few types the decompiled library internals of this package (Channel, ChildHandle, SlotPool, ...) name. */
class ArrayElementIterator<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0
    override fun hasNext() = index < array.size
    /**
     * The index only moves forward when an element is returned. Calling next past the end throws
     * NoSuchElementException, with the current index as its message.
     */
    override fun next(): T = if (index < array.size) array[index++] else throw NoSuchElementException("$index")
}

interface PropertyHolder

interface ItemMarker

interface Task

interface OwnerProvider {
    fun b(): Class<*>
}

abstract class Slot<F> {
    abstract fun tryAcquire(pool: SlotPool<*>): Boolean
    abstract fun release(pool: SlotPool<*>): Array<Continuation<Unit>?>
}

class PlatformSupport {
    fun addSuppressed(cause: Throwable, exception: Throwable) = cause.addSuppressed(exception)

    companion object {
        @JvmField val instance = PlatformSupport()
    }
}

interface JobSupport : Job {
    fun childCancelled(cause: Throwable): Boolean
    fun notifyChild(parentJob: Job)
}

interface ChildJobHandle {
    val parent: Job?
    fun childCancelled(cause: Throwable): Boolean
}

abstract class JobNode {
    lateinit var job: JobSupport
    abstract fun invoke(cause: Throwable?)
}

/**
 * An unset or non-integer property uses the default, and the range check applies to that default
 * as well. For example, name unset, default 64, range 1..128 gives 64; a property of "500" throws
 * IllegalArgumentException.
 */
internal fun systemProp(name: String, default: Int, min: Int, max: Int): Int =
    (System.getProperty(name)?.toIntOrNull() ?: default).also { require(it in min..max) { "System property '$name' = $it not in $min..$max" } }
