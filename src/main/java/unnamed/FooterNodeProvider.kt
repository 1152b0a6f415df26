/*
 * Lets an implementer supply the node shown as a list footer.
 */
package unnamed

import com.chad.library.adapter.base.entity.node.BaseNode as FooterNode

interface FooterNodeProvider {
    fun getFooterNode(): FooterNode
}
