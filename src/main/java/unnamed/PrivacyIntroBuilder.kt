/*
 * Builds the privacy dialog's opening paragraph from five pieces appended in order: a styled
 * lead-in, a user agreement piece styled by PinkPolicySpan, a connector, a tappable privacy policy
 * link, and a closing explanation styled by AgreementConnectorSpan. The policy link is colored
 * inline and, when tapped, opens WebViewActivity with the policy url carrying AppInfo.channel. The
 * numbered inline comments mirror the append order.
 */
package unnamed

import android.content.Intent
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity

/** 隐私弹窗开头的协议说明段落 */
class PrivacyIntroBuilder(private val activity: AdBaseActivity<*, *>) : (SpanBuilder) -> Unit {

    override fun invoke(span: SpanBuilder) {
        // 1. 前半段引导
        span.appendStyled(
            "      我们依据相关法律制定了",
            IntroLeadSpan
        )

        // 2. 用户协议
        span.appendStyled(
            "《用户服务协议》",
            PinkPolicySpan(activity)
        )

        // 3. 连接词
        span.appendStyled(
            "和",
            DarkEndSpan
        )

        // 4. 隐私政策
        span.appendStyled(
            "《隐私政策》"
        ) {
            it.setColor(parseColor("#FFEA30FF"))
            // The user agreement piece passes the activity into PinkPolicySpan, whereas this
            // link's color and click are both set inline here.
            it.setOnClick {
                val intent1 =
                    Intent(
                        activity, WebViewActivity::class.java
                    )
                intent1.putExtra(
                    "url",
                    "http://dashboard.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                )
                activity.startActivity(intent1)
            }
        }

        // 5. 结尾说明
        span.appendStyled(
            "请您在点击“同意”前仔细阅读并充分理解相关条款。为方便帮助您了解我们收集、使用、存储和共享个人信息的情况，以及您所享有的相关权利，我们提供了隐私政策供您查阅。",
            AgreementConnectorSpan
        )
    }
}
