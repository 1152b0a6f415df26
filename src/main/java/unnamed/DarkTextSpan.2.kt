/*
 * Style lambda that sets a span's color to the #333333 dark grey.
 */
package unnamed

object DarkTextSpan : (SpanBuilder) -> Unit{
    override fun invoke(span: SpanBuilder) {
        span.setColor(parseColor("#333333"))
    }
}
