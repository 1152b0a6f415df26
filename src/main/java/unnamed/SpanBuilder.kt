package unnamed

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.ui.web.WebViewActivity

/**
 * Styled text, built in place: each append starts a segment, and the colour, click and decoration calls style the latest
 * one, so a style block (or a `(SpanBuilder) -> Unit` style object) passed with the text styles just that text.
 */
class SpanBuilder : SpannableStringBuilder() {
    /**
     * Where the latest segment begins; every style call spans from here to the end.
     */
    private var start = 0

    /**
     * start is taken before the append, so [style] sees only this text; null appends nothing, so
     * its style applies to nothing.
     */
    fun appendSpan(s: CharSequence?, style: SpanBuilder.() -> Unit = {}): SpanBuilder {
        start = length
        append(s ?: "")
        style()
        return this
    }

    /**
     * A (SpanBuilder) -> Unit object can be passed straight into the receiver-typed style
     * parameter.
     */
    fun appendClickable(s: CharSequence, style: (SpanBuilder) -> Unit) = appendSpan(s, style)
    fun appendStyled(s: CharSequence, style: (SpanBuilder) -> Unit) = appendSpan(s, style)
    fun text(s: CharSequence) = appendSpan(s)
    fun link(s: CharSequence, style: (SpanBuilder) -> Unit) = appendSpan(s, style)

    fun setColor(color: Int) = mark(ForegroundColorSpan(color))
    fun color(color: Int) = setColor(color)
    fun setForegroundColor(color: Int) = setColor(color)
    fun textColor(color: Int) = setColor(color)
    fun backgroundColor(color: Int) = mark(BackgroundColorSpan(color))

    /** Only "underline" is used. */
    fun setStyle(style: String) {
        // Any other string is ignored.
        if (style == "underline") mark(UnderlineSpan())
    }

    fun decoration(style: String) = setStyle(style)
    fun textDecoration(style: String) = setStyle(style)

    /** The segment runs [action] when tapped (the TextView needs LinkMovementMethod); its colour stays as set. */
    fun setOnClick(action: () -> Unit) = mark(object : ClickableSpan() {
        override fun onClick(widget: View) = action()
        // Left empty, so the segment neither takes the link colour nor gets an underline from the
        // span.
        override fun updateDrawState(ds: TextPaint) {}
    })

    fun onClick(action: () -> Unit) = setOnClick(action)
    fun onClickAction(action: () -> Unit) = setOnClick(action)

    /**
     * Returns this builder, not a copy; later appends still show up in it.
     */
    fun build(): CharSequence = this

    private fun mark(span: Any) {
        // An empty segment gets no span. EXCLUSIVE_EXCLUSIVE keeps text appended later from taking
        // on this style.
        if (length > start) setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun buildSpan(block: SpanBuilder.() -> Unit) = SpanBuilder().apply(block)
fun span(block: SpanBuilder.() -> Unit) = buildSpan(block)
fun buildSpannable(block: SpanBuilder.() -> Unit) = buildSpan(block)

fun SpanBuilder.appendText(s: CharSequence) = appendSpan(s)
fun SpanBuilder.plainText(s: CharSequence) = appendSpan(s)
fun SpanBuilder.clickableSpan(s: CharSequence, style: SpanBuilder.() -> Unit) = appendSpan(s, style)
/**
 * Clickable and underlined; its colour is whatever the caller sets.
 */
fun SpanBuilder.appendLink(s: CharSequence, action: () -> Unit) = appendSpan(s) { setOnClick(action); setStyle("underline") }
/**
 * The JvmName keeps this function from clashing on the JVM with the appendText extension, which
 * compiles to the same (SpanBuilder, CharSequence) signature.
 */
@JvmName("appendTextTo") fun appendText(span: SpanBuilder, s: CharSequence) = span.appendSpan(s)
fun textSpan(span: SpanBuilder, s: CharSequence) = span.appendSpan(s)
fun appendSpan(span: SpanBuilder, s: CharSequence, style: (SpanBuilder) -> Unit) = span.appendSpan(s, style)
fun addSpan(span: SpanBuilder, s: CharSequence, style: (SpanBuilder) -> Unit = {}) = span.appendSpan(s, style)
/**
 * Renamed on the JVM for the same reason as appendTextTo.
 */
@JvmName("clickableSpanTo") fun clickableSpan(span: SpanBuilder, s: CharSequence, style: SpanBuilder.() -> Unit) = span.appendSpan(s, style)

/** The membership agreement line (with the auto-renewal agreement when [autoRenewal]) in [linkColor]. */
fun SpanBuilder.appendVipAgreement(activity: Activity, autoRenewal: Boolean, linkColor: Int) =
    MembershipAgreementSpanBuilder(autoRenewal, linkColor, activity)(this)

/** The "read and agree to the user agreement and privacy policy" line of the login screens. */
fun SpanBuilder.appendWechatLoginAgreement(activity: Activity) = PrivacyAgreementText(activity)(this)

/** The privacy dialogs' paragraph with the agreement and policy links, in each product's link colour. */
fun SpanBuilder.appendPrivacyLinks(activity: AdBaseActivity<*, *>) {
    // The first flag that matches picks the paragraph; C and J share one.
    val paragraph: (SpanBuilder) -> Unit = when {
        isFlagUpperD() -> PrivacyPolicyDialogSpans(activity)
        isFlagUpperB() -> WeWillPassSpans(activity)
        isFlagT() -> PrivacyIntroBuilder(activity)
        isFlagN() -> PolicyReminderSpanBuilder(activity)
        isFlagH() -> UserAgreementSpans(activity)
        isFlagUpperC() || isFlagJ() -> PrivacyIntroSpans(activity)
        else -> ThanksAndAgreementSpans(activity)
    }
    paragraph(this)
}

/** The note on how the app asks for permissions. */
fun SpanBuilder.appendPermissionNotice() = PermissionNoticeSpans(this)

/** A clickable link to [url] (opened in WebViewActivity) drawn in [color]. */
class LinkSpan(private val url: String, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The page gets the link through the "url" extra.
        widget.context.startActivity(Intent(widget.context, WebViewActivity::class.java).putExtra("url", url))
    }

    override fun updateDrawState(ds: TextPaint) {
        // Only the colour is set; with no call to super, the link draws without an underline.
        ds.color = color
    }
}

object SpanHelper {
    fun spanned(text: CharSequence, span: Any): CharSequence =
        SpannableString(text).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}

/**
 * Colours the latest segment of the builder it is applied to.
 */
object IntroLeadSpan : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) = span.setForegroundColor("#FF36383E".parseColor())
}
