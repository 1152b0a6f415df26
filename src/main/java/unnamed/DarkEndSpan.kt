/*
 * Sets a fixed hex foreground color on the given span and attaches no click action.
 */
package unnamed

internal val DarkEndSpan: (SpanBuilder) -> Unit = { span ->
    span.setForegroundColor("#FF36383E".parseColor())
}
