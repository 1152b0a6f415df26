/*
 * Gives the span passed to it a fixed hex foreground color and no click handler.
 */
package unnamed

internal val ExperienceWishSpan: (SpanBuilder) -> Unit = { span ->
    span.setForegroundColor("#000000".parseColor())
}
