/*
 * Colors PrivacyPolicyText's closing sentence "#333333" on the received SpanBuilder.
 */
package unnamed

object TailTextSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color("#333333".toColor())
    }
}
