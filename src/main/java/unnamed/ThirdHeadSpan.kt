/*
 * Sets the given SpanBuilder's color to "#FF36383E" and attaches no click handling.
 */
package unnamed

object ThirdHeadSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color("#FF36383E".toColor())
    }
}
