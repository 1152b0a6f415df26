/*
 * Style lambda that colors a span black; styles the footer's closing wish.
 */
package unnamed

object WishSuffixSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setColor(parseColor("#000000"))
    }
}
