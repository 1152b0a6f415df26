/*
 * Span styler whose only effect is colouring the text with "#FF666666".
 */
package unnamed

object GreySpan666 : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color(getColorHex("#FF666666"))
    }
}
