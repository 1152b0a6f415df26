/*
 * Styles the received SpanBuilder with "#333333"; AlternatePrivacyText uses it for the connector
 * between its links.
 */
package unnamed

object AlternateConnectorSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color("#333333".toColor())
    }
}
