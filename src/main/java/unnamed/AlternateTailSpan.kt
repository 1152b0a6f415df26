/*
 * Colors the closing sentence of AlternatePrivacyText "#333333" via the given SpanBuilder.
 */
package unnamed

object AlternateTailSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color("#333333".toColor())
    }
}
