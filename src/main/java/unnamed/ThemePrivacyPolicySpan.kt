/*
 * Styles a span with the colorTheme resource color, fetched through getColorRes, and a click that
 * runs OpenPolicyWebFromThemeAction.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity
import com.ddx.coolmusic.R

internal class ThemePrivacyPolicySpan(private val activity: AdBaseActivity<*, *>) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setForegroundColor(getColorRes(R.color.colorTheme))
        span.setOnClick(OpenPolicyWebFromThemeAction(activity))
    }
}
