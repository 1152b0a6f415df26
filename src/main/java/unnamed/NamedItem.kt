/*
 * Item contract adding a string key, a title and a match check to PropertyHolder and ItemMarker.
 */
package unnamed

interface NamedItem<T> : PropertyHolder, ItemMarker {
    val key: String

    fun matches(value: Any?): Boolean

    val title: String
}
