/*
 * Colors PrivacyIntroText's opening words "#8A8A8A" on the SpanBuilder passed in.
 */
package unnamed

object IntroTextSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color("#8A8A8A".toColor())
    }
}
