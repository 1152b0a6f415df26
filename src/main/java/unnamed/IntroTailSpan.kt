/*
 * Colors PrivacyIntroText's closing sentence "#8A8A8A" on the SpanBuilder passed in.
 */
package unnamed

object IntroTailSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color("#8A8A8A".toColor())
    }
}
