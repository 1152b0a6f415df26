/*
 * Style lambda that colors a span black; styles the footer's 和 connector.
 */
package unnamed

object AndConnectorSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setColor(parseColor("#000000"))
    }
}
