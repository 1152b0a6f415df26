/*
 * Gives the span passed to it a fixed hex foreground color and no click handler.
 */
package unnamed

internal val CollectionNoticeSpan: (SpanBuilder) -> Unit = { span ->
    span.setForegroundColor("#8A8A8A".parseColor())
}
