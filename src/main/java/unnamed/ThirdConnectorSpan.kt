/*
 * Sets the received SpanBuilder's color to "#FF36383E", the same color ThirdHeadSpan and
 * ThirdTailSpan set.
 */
package unnamed

object ThirdConnectorSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color("#FF36383E".toColor())
    }
}
