/*
 * Builds the agreement line of the strict-mode consent dialog from four pieces in a fixed order: a
 * lead-in phrase, a service or user agreement title, a joining word, and a privacy title. The
 * variant flag checks choose the wording and link colour. The lead-in flips the agree checkbox
 * when tapped. Each title opens WebViewActivity with a "url" extra that carries AppInfo.channel.
 * The nested callbacks keep the binding and activity, and use them only when a span is tapped.
 */
package unnamed

import android.graphics.Color
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.databinding.DialogAgreementStrictModeBinding
import com.welveno.ringelves.ui.web.WebViewActivity
import android.content.Intent

class AgreementDialogSpans(
    private val binding: DialogAgreementStrictModeBinding,
    private val activity: AdBaseActivity<*, *>
) : Function1<SpanBuilder, Unit> {

    /**
     * The four appends give the sentence its reading order. The flags change only words and
     * colour, never the number or order of the pieces.
     */
    override fun invoke(span: SpanBuilder) {
        // Flags are tested in order, so with isFlagV and isFlagI both true the lead-in is 查看完整版.
        // With no flag set it falls back to 阅读并同意.
        appendSpan(
            span,
            if (isFlagV()) "查看完整版" else if (isFlagI() || isFlagK()) "我已阅读并同意" else "阅读并同意",
            ToggleCheckBoxSpan(binding)
        )
        // Only the title text varies with the flags; tapping it always opens the service page.
        appendSpan(span, if (isFlagM() || isFlagV() || isFlagD()) "《服务协议》" else "《用户协议》", ServiceAgreementLinkStyle(activity))
        // Eight flags select the joiner 及; every other variant gets 和.
        appendText(span, if (isFlagZ() || isFlagM() || isFlagB() || isFlagV() || isFlagR() || isFlagH() || isFlagN() || isFlagW()) "及" else "和")
        // The title differs by flag, but the tap always opens the policy page.
        appendSpan(span, if (isFlagI() || isFlagK()) "《隐私政策》" else "《隐私协议》", PrivacyPolicyLinkStyleThemed(activity))
    }

    /**
     * Makes the lead-in words a second tap target for the checkbox, besides the box itself.
     */
    private class ToggleCheckBoxSpan(private val binding: DialogAgreementStrictModeBinding) : Function1<SpanBuilder, Unit> {
        override fun invoke(span: SpanBuilder) {
            span.onClick(ToggleCheckBoxAction(binding))
        }

        private class ToggleCheckBoxAction(private val binding: DialogAgreementStrictModeBinding) : Function0<Unit> {
            override fun invoke() {
                binding.agreeCheckBox.apply {
                    // Reads the state at tap time and writes its inverse, so repeated taps
                    // alternate.
                    setChecked(!isChecked, true)
                }
            }
        }
    }

    /**
     * Gives the agreement title its variant colour and the click action that opens the service
     * page.
     */
    private class ServiceAgreementLinkStyle(private val activity: AdBaseActivity<*, *>) : Function1<SpanBuilder, Unit> {
        override fun invoke(span: SpanBuilder) {
            // Link colour depends on the app variant
            span.color(
                when {
                    // The first true flag wins, so branch order matters when several flags are
                    // set. Variants that match no flag use the colorTheme resource.
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, so any hex edited here must stay valid.
                    isFlagB() -> Color.parseColor("#0E4CEC")
                    isFlagA() -> Color.parseColor("#28C59B")
                    isFlagF() -> Color.parseColor("#00BE6F")
                    isFlagU() -> Color.parseColor("#70DA97")
                    isFlagE() -> Color.parseColor("#0061FF")
                    isFlagQ() -> Color.parseColor("#70DA97")
                    isFlagZ() -> Color.parseColor("#2979FF")
                    isFlagL() -> Color.parseColor("#FF4C4C")
                    isFlagM() -> Color.parseColor("#00CC73")
                    isFlagS() -> Color.parseColor("#5B6AF9")
                    isFlagX() -> parseColorOrDefault("#FF8062FF")
                    isFlagH() -> parseColorOrDefault("#D09B46")
                    isFlagR() -> parseColorOrDefault("#FF34FFEF")
                    // Android reads eight-digit values as #AARRGGBB, so the leading FF means full
                    // opacity.
                    isFlagN() -> Color.parseColor("#FFFF591F")
                    isFlagW() -> Color.parseColor("#FFF83937")
                    isFlagK() -> parseColorOrDefault("#6C2EFF")
                    else -> getColorRes(com.ddx.coolmusic.R.color.colorTheme)
                }
            )
            span.onClick(OpenServiceAgreementAction(activity))
        }

        private class OpenServiceAgreementAction(private val activity: AdBaseActivity<*, *>) : Function0<Unit> {
            override fun invoke() {
                val intent = Intent(activity, WebViewActivity::class.java)
                // The channel is read when the link is tapped, not when the span is built. It goes
                // into the aliasCode query parameter, and WebViewActivity receives the address
                // under the "url" key.
                intent.putExtra("url", "http://dashboard.app.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Uses the same colour chain as the service title, but the M/L and H/R branches are swapped.
     * This changes the result only when both flags of a pair are true.
     */
    private class PrivacyPolicyLinkStyleThemed(private val activity: AdBaseActivity<*, *>) : Function1<SpanBuilder, Unit> {
        override fun invoke(span: SpanBuilder) {
            // Link colour depends on the app variant
            span.color(
                when {
                    isFlagB() -> Color.parseColor("#0E4CEC")
                    isFlagA() -> Color.parseColor("#28C59B")
                    isFlagF() -> Color.parseColor("#00BE6F")
                    isFlagU() -> Color.parseColor("#70DA97")
                    isFlagE() -> Color.parseColor("#0061FF")
                    isFlagQ() -> Color.parseColor("#70DA97")
                    isFlagZ() -> Color.parseColor("#2979FF")
                    isFlagM() -> Color.parseColor("#00CC73")
                    isFlagL() -> Color.parseColor("#FF4C4C")
                    isFlagS() -> Color.parseColor("#5B6AF9")
                    isFlagX() -> parseColorOrDefault("#FF8062FF")
                    isFlagR() -> parseColorOrDefault("#FF34FFEF")
                    isFlagH() -> parseColorOrDefault("#D09B46")
                    isFlagN() -> parseColorOrDefault("#FFFF591F")
                    isFlagW() -> Color.parseColor("#FFF83937")
                    isFlagK() -> parseColorOrDefault("#6C2EFF")
                    else -> getColorRes(com.ddx.coolmusic.R.color.colorTheme)
                }
            )
            // Tapping the privacy title opens the policy page, the same target
            // PrimaryPrivacyPolicyStyle uses.
            span.onClick(OpenPrivacyPolicyActionThemed(activity))
        }

        private class OpenPrivacyPolicyActionThemed(private val activity: AdBaseActivity<*, *>) : Function0<Unit> {
            override fun invoke() {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", "http://dashboard.app.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
                activity.startActivity(intent)
            }
        }
    }
}
