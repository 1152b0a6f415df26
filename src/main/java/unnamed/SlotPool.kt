/*
 * Abstract pool handing out slots from a lazily created array that starts at two entries and
 * doubles when every slot is in use. acquire scans from a rotating cursor under the pool lock,
 * creating slots on demand, until one accepts tryAcquire. release hands the slot back under the
 * lock, then resumes the continuations the slot returned outside it.
 */
package unnamed

import kotlin.coroutines.resume

/**
 * Pool of reusable slots. Allocation and release are synchronized on the pool;
 * continuations handed back by a released slot are resumed outside the lock.
 */
abstract class SlotPool<S : Slot<*>> {
    private var _inUseCount = 0

    private var cursor = 0

    private var slots: Array<S?>? = null

    protected abstract fun createSlot(): S

    protected abstract fun createSlotArray(size: Int): Array<S?>

    protected fun acquire(): S =
        synchronized(this) {
            var pool = slots
            if (pool == null) {
                pool = createSlotArray(2)
                slots = pool
            } else if (_inUseCount >= pool.size) {
                pool = pool.copyOf(pool.size * 2)
                slots = pool
            }

            var index = cursor
            var slot: S
            do {
                slot = pool[index] ?: createSlot().also { pool[index] = it }

                index++
                if (index >= pool.size) index = 0
            } while (!slot.tryAcquire(this))

            // The next search starts just after the slot taken, wrapping to 0 at the end.
            cursor = index
            _inUseCount++
            slot
        }

    protected fun release(slot: S) {
        val resumes =
            synchronized(this) {
                _inUseCount--
                if (_inUseCount == 0) cursor = 0
                slot.release(this)
            }
        for (cont in resumes) {
            cont?.resume(Unit)
        }
    }

    protected val inUseCount: Int
        get() = _inUseCount

    protected val slotsReadonly: Array<S?>?
        get() = slots
}
