/*
 * Span style that only sets the text color parsed from "#333333".
 */
package unnamed

internal object NoticeTextStyle : (SpanBuilder) -> Unit {
    override fun invoke(builder: SpanBuilder) {
        builder.setColor("#333333".toColor())
    }
}
