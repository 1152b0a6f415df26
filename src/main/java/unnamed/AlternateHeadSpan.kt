/*
 * Colors the opening sentence of AlternatePrivacyText "#333333" through the SpanBuilder it
 * receives.
 */
package unnamed

object AlternateHeadSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color("#333333".toColor())
    }
}
