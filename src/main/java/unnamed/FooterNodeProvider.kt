package unnamed

/**
 * Supplies the footer node for whatever renders it.
 */
interface FooterNodeProvider {
    fun getFooterNode(): FooterNode
}
