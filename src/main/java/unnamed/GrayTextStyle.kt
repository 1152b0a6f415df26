/*
 * Span style that only sets the text color parsed from "#999999".
 */
package unnamed

internal object GrayTextStyle : (SpanBuilder) -> Unit {
    override fun invoke(builder: SpanBuilder) {
        builder.setColor("#999999".toColor())
    }
}
