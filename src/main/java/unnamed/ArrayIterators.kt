/*
 * Exposes a Java-static helper that returns an ArrayElementIterator over the given array.
 */
package unnamed

object ArrayIterators {
    @JvmStatic
    fun <T> iteratorOf(
        array: Array<T>
    ) : Iterator<T> {
        return ArrayElementIterator(array)
    }
}
