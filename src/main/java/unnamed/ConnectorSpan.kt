/*
 * Colors the connector between PrivacyIntroText's two links "#8A8A8A" on the received SpanBuilder.
 */
package unnamed

object ConnectorSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color("#8A8A8A".toColor())
    }
}
