/*
 * Sets the header prompt color according to the version checks. The first true check wins, so if
 * isVersionB() and a later check both hold, the isVersionB() color is used. When no check holds,
 * the color comes from "#1A1A1A".
 */
package unnamed

/**
 * 主题文本颜色
 */
internal object ThemeTextColorStyle : (SpanBuilder) -> Unit {
    override fun invoke(builder: SpanBuilder) {
        builder.setColor(
            when {
                isVersionB() -> "#666666".toColor()
                isVersionV() || isVersionD() -> "#333333".toColor()
                isVersionR() -> "#FFA0A0A2".toColor()
                isVersionC() -> "#929398".toColor()
                isVersionS() -> "#FF58585A".toColor()
                isVersionW() -> "#FF333333".toColor()
                isVersionI() -> "#828282".toColor()
                isVersionK() -> "#222222".toColor()
                else -> "#1A1A1A".toColor()
            }
        )
    }
}
