/*
 * Colors the received SpanBuilder "#FF36383E" and, like ThirdHeadSpan, attaches no click handling.
 */
package unnamed

object ThirdTailSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color("#FF36383E".toColor())
    }
}
