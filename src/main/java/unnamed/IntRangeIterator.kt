/*
 * Yields integers from start to last inclusive, stepping up for positive step and down otherwise.
 * An empty range reports no next, and nextInt then throws.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.IntIterator as IntIteratorBase

class IntRangeIterator(start: Int, private val last: Int, private val step: Int) : IntIteratorBase() {

    private var hasNext: Boolean = if (step > 0) start <= last else start >= last
    private var next: Int = if (hasNext) start else last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val v = next
        // Reaching last clears hasNext, so 1 to 3 by 1 yields 1, 2, 3.
        if (v == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return v
    }
}
