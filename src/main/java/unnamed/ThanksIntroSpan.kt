/*
 * Appends one fixed intro paragraph to the span as plain text, with no color or click.
 */
package unnamed

internal val ThanksIntroSpan: (SpanBuilder) -> Unit = { span ->
    span.appendText(
        "感谢您信任并使用炫彩铃音客户端产品和服务。为了更好地维护用户的利益，请仔细阅读并充分理解相关条款，特别是“隐私政策”条款。您点击“同意”，即表示您已阅读并同意更新后的隐私政策，炫彩铃音将尽全力保障您的合法权益"
    )
}
