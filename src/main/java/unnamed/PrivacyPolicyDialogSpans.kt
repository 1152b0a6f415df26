/*
 * Builds the privacy dialog's update notice from five spans appended in reading order. Three plain
 * segments share the #333333 colour and sit around two links that share #F3598F. The
 * privacy-policy link opens the policy page and the user-agreement link opens the service page.
 * Both go through WebViewActivity with a "url" extra that carries AppInfo.channel.
 */
package unnamed

import android.content.Intent
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity

class PrivacyPolicyDialogSpans(private val activity: AdBaseActivity<*, *>) : Function1<SpanBuilder, Unit> {

    /**
     * The links sit at positions two and four. The plain segments around them only set a colour
     * and have no click action attached.
     */
    override fun invoke(span: SpanBuilder) {
        appendSpan(span, "您好!根据我国最新的法律法规及监管政策的要求，我们认真修订了", GrayTextSpanFirst)
        appendSpan(span, "《隐私政策》", PrivacyPolicyLinkStyle(activity))
        appendSpan(span, "和", GrayTextSpanSecond)
        appendSpan(span, "《用户协议》", UserAgreementLinkStyle(activity))
        appendSpan(span, "，并向您及时推送本提示，请您仔细阅读并确保充分理解软件相关条款。", GrayTextSpanThird)
    }

    /**
     * The three grey objects are identical stateless singletons, so reusing them across dialogs
     * shares no data.
     */
    object GrayTextSpanFirst : Function1<SpanBuilder, Unit> {
        override fun invoke(span: SpanBuilder) {
            span.color(parseColorOrDefault("#333333"))
        }
    }

    object GrayTextSpanSecond : Function1<SpanBuilder, Unit> {
        override fun invoke(span: SpanBuilder) {
            span.color(parseColorOrDefault("#333333"))
        }
    }

    object GrayTextSpanThird : Function1<SpanBuilder, Unit> {
        override fun invoke(span: SpanBuilder) {
            span.color(parseColorOrDefault("#333333"))
        }
    }

    /**
     * Opens the policy page. The user-agreement link below has the same colour but opens the
     * service page.
     */
    class PrivacyPolicyLinkStyle(private val activity: AdBaseActivity<*, *>) : Function1<SpanBuilder, Unit> {
        override fun invoke(span: SpanBuilder) {
            span.color(parseColorOrDefault("#F3598F"))
            span.onClick(OpenPrivacyPolicyAction(activity))
        }

        private class OpenPrivacyPolicyAction(private val activity: AdBaseActivity<*, *>) : Function0<Unit> {
            override fun invoke() {
                val intent = Intent(activity, WebViewActivity::class.java)
                // The channel is read at tap time, so a channel changed after the dialog opens
                // changes the link.
                intent.putExtra("url", "http://dashboard.app.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
                activity.startActivity(intent)
            }
        }
    }

    class UserAgreementLinkStyle(private val activity: AdBaseActivity<*, *>) : Function1<SpanBuilder, Unit> {
        override fun invoke(span: SpanBuilder) {
            span.color(parseColorOrDefault("#F3598F"))
            span.onClick(OpenUserAgreementAction(activity))
        }

        private class OpenUserAgreementAction(private val activity: AdBaseActivity<*, *>) : Function0<Unit> {
            override fun invoke() {
                val intent = Intent(activity, WebViewActivity::class.java)
                // The user-agreement title maps to the service page address, the same one the
                // service links in the other files use.
                intent.putExtra("url", "http://dashboard.app.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
                activity.startActivity(intent)
            }
        }
    }
}
