/*
 * Colors the span passed to it with a fixed hex foreground color and attaches no click handler.
 */
package unnamed

internal val AndTextSpan: (SpanBuilder) -> Unit = { span ->
    span.setForegroundColor("#000000".parseColor())
}
