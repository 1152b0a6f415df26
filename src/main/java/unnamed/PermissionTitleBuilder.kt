/*
 * Appends two plain text pieces back to back with no separator, forming the permission explanation
 * lead-in.
 */
package unnamed

/** 权限申请前的说明文案 */
object PermissionTitleBuilder : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.appendText("炫彩铃音")
        span.appendText("稍后会向您申请获取相关权限，在此，我们会对一些重要权限做说明，请您仔细审阅并理解。")
    }
}
