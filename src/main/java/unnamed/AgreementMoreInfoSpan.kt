/*
 * Sets a fixed hex foreground color on the span it is given and adds no click action.
 */
package unnamed

internal val AgreementMoreInfoSpan: (SpanBuilder) -> Unit = { span ->
    span.setForegroundColor("#000000".parseColor())
}
