/*
 * Builds null-filled arrays matching a reference array's element type, and rejects an exclusive
 * end index beyond a size.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
fun <T> newArrayOfNulls(reference: Array<T>, size: Int): Array<T> =
    java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>

fun checkToIndex(
    toIndex: Int,
    size: Int,
) {
    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}
