/*
 * Colors the connector between PrivacyPolicyText's two links "#333333" on the received
 * SpanBuilder.
 */
package unnamed

object GreyTextSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color("#333333".toColor())
    }
}
