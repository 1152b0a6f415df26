/*
 * Appends the 查看完整版 prompt, then two tappable agreement links joined by a connector. The link
 * wording, the connector and the link colors are all chosen by flavor checks. Each link opens
 * WebViewActivity from the held activity with a service or policy url carrying AppInfo.channel.
 * Link colors come from getThemeColor, whose flag only changes whether the red check comes before
 * the indigo check.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity
import com.ddx.coolmusic.R

/** “查看完整版”附近的协议连接 */
class FullAgreementBuilder(private val activity: AdBaseActivity<*, *>) : (SpanBuilder) -> Unit {

    override fun invoke(span: SpanBuilder) {
        span.appendText("查看完整版")

        // User agreement and violet flavors get 《用户协议》; every other flavor gets 《服务协议》.
        span.appendStyled(
            if (isUserAgreementFlavor() || isVioletFlavor()) "《用户协议》" else "《服务协议》"
        ) {
            it.setColor(getThemeColor(false))
            it.setOnClick {
                val intent1 = Intent(activity, WebViewActivity::class.java)
                intent1.putExtra(
                    "url",
                    "http://dashboard.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                )
                activity.startActivity(intent1)
            }
        }

        // These eight flavors use the formal 及 connector; all other flavors use 和.
        span.appendText(
            if (isSkyBlueFlavor() || isFormalConnectorFlavor() || isBlueFlavor() || isAltConnectorFlavor() ||
                isCyanFlavor() || isGoldFlavor() || isOrangeFlavor() || isCrimsonFlavor()
            ) {
                "及"
            } else {
                "和"
            }
        )

        span.appendStyled(
            if (isUserAgreementFlavor() || isVioletFlavor()) "《隐私政策》" else "《隐私协议》"
        ) {
            // Passing true puts the red check before the indigo check, so a build matching both
            // flavors gets red on this privacy link but indigo on the service link.
            it.setColor(getThemeColor(true))
            it.setOnClick {
                val intent1 = Intent(activity, WebViewActivity::class.java)
                intent1.putExtra(
                    "url",
                    "http://dashboard.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                )
                activity.startActivity(intent1)
            }
        }
    }

    // 按应用版本选择协议链接颜色；隐私链接先判断红色版本再判断靛蓝版本
    private fun getThemeColor(redBeforeIndigo: Boolean): Int {
        // Checks run top to bottom and the first match wins, so a build matching several flavors
        // takes the earliest color. A build matching none falls back to the colorTheme resource.
        return when {
            isBlueFlavor() -> Color.parseColor("#0E4CEC")
            isTealFlavor() -> Color.parseColor("#28C59B")
            isGreenFlavor() -> Color.parseColor("#00BE6F")
            isMintFlavor() -> Color.parseColor("#70DA97")
            isAzureFlavor() -> Color.parseColor("#0061FF")
            isPaleGreenFlavor() -> Color.parseColor("#70DA97")
            isMagentaFlavor() -> Color.parseColor("#FA27FD")
            isSkyBlueFlavor() -> Color.parseColor("#2979FF")
            // This branch is reached only when the flag is set; with the flag false, red is
            // checked after indigo at the later branch.
            redBeforeIndigo && isRedFlavor() -> Color.parseColor("#FF4C4C")
            isIndigoFlavor() -> Color.parseColor("#5B6AF9")
            isRedFlavor() -> Color.parseColor("#FF4C4C")
            isPurpleFlavor() -> parseColor("#FF8062FF")
            isCyanFlavor() -> parseColor("#FF34FFEF")
            isGoldFlavor() -> parseColor("#D09B46")
            isOrangeFlavor() -> parseColor("#FFFF591F")
            isCrimsonFlavor() -> Color.parseColor("#FFF83937")
            isVioletFlavor() -> parseColor("#6C2EFF")
            else -> getColorRes(R.color.colorTheme)
        }
    }
}
