/*
 * Style lambda that colors a span dark grey; styles the privacy intro's closing explanation.
 */
package unnamed

object AgreementConnectorSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setColor(parseColor("#FF36383E"))
    }
}
