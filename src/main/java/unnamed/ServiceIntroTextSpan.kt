/*
 * Sets a fixed hex foreground color on the given span and attaches no click action.
 */
package unnamed

internal val ServiceIntroTextSpan: (SpanBuilder) -> Unit = { span ->
    span.setForegroundColor("#8A8A8A".parseColor())
}
