package unnamed

/**
 * Implemented by list items that report an integer item type.
 */
interface MultiItem {
    /**
     * item type
     */
    val itemType: Int
}
