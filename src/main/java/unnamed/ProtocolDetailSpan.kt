/*
 * Style lambda that colors a span black; styles the footer's opening prompt.
 */
package unnamed

object ProtocolDetailSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setColor(parseColor("#000000"))
    }
}
