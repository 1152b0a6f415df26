/*
 * Colors a SpanBuilder span with the theme color and makes a click on it open the member page.
 */
package com.welveno.ringelves.ui.mine.activity

import com.ddx.coolmusic.R
import unnamed.SpanBuilder

internal class VipMemberLinkStyler2(private val activity: VipActivity) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setColor(activity.getColor(R.color.colorTheme))
        // Each styled span gets its own VipMemberPageOpener9, which holds this same activity.
        span.setOnClick(VipMemberPageOpener9(activity))
    }
}
