/*
 * Appends four parts to the given SpanBuilder in order: a lead-in phrase, a clickable
 * user-agreement link, a connector and a clickable privacy-policy link. Each part is chosen by a
 * when chain over the isFlag checks, and the first true check wins, so the order of branches
 * decides the result whenever several checks are true. Both links use the same colour table and
 * the same background rule. Each click opens WebViewActivity with a "url" extra that carries
 * AppInfo.channel as aliasCode.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity

// Builds the consent line with links to the service and privacy pages; wording and colours depend on which flag is set.
class PrivacyAgreementText(private val activity: Activity) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        // Lead-in text, where only the first matching flag applies. A trailing "\n" moves the
        // links to the next line for isFlagH, isFlagUpperB, isFlagR, isFlagN, isFlagK and the
        // fallback. Example: with only isFlagT true no branch matches, so the black fallback text
        // is used.
        when {
            isFlagUpperD() -> addSpan(span, "我已阅读并同意") {
                it.color(getColorHex("#333333"))
            }

            isFlagH() -> addSpan(span, "请阅读并同意以下条款\n") {
                it.color(getColorHex("#80ffffff"))
            }

            isFlagS() ||
                    isFlagL() -> addSpan(span, "登录前请您先阅读并同意") {
                it.color(getColorHex("#333333"))
            }

            isFlagP() -> addSpan(span, "登录前请您先阅读并同意") {
                it.color(Color.parseColor("#000000"))
            }

            isFlagM() ||
                    isFlagUpperC() ||
                    isFlagX() ||
                    isFlagV() ||
                    isFlagW() -> addSpan(span, "我已阅读并同意") {
                it.color(getColorHex("#1A1A1A"))
            }

            isFlagUpperB() -> addSpan(span, "我已阅读并同意\n") {
                it.color(getColorHex("#1A1A1A"))
            }

            isFlagR() -> addSpan(span, "我已阅读并同意\n") {
                it.color(Color.parseColor("#FFA0A0A2"))
            }

            isFlagN() -> addSpan(span, "我已阅读并同意\n") {
                it.color(Color.parseColor("#FF58585A"))
            }

            isFlagI() -> addSpan(span, "我已阅读并同意") {
                it.color(getColorHex("#828282"))
            }

            // isFlagK passes no styling block, so no colour is set on this lead-in here.
            isFlagK() -> addSpan(span, "我已阅读并同意\n")

            else -> addSpan(span, "登录前请您先阅读并同意\n") {
                it.color(Color.parseColor("#000000"))
            }
        }
        // User-agreement link. isFlagK gets the bare title without 《》 brackets, which goes with
        // its underline style below.
        addSpan(span, if (isFlagK()) "用户服务协议" else "《用户协议》") {
            // The first true flag picks the colour, so isFlagUpperB is checked before all others.
            // isFlagT and isFlagJ appear only in the link colour tables, never in the lead-in or
            // connector choices.
            it.color(
                when {
                    isFlagUpperB() -> getColorHex("#1454EE")
                    isFlagS() -> getColorHex("#5B6AF9")
                    isFlagT() -> getColorHex("#FFEA30FF")
                    isFlagL() -> getColorHex("#FF4C4C")
                    isFlagP() -> getColorHex("#597CFF")
                    isFlagM() -> getColorHex("#00CC73")

                    isFlagUpperC() ||
                            isFlagJ() -> getColorRes(com.welveno.base.R.color.colorPrimary)

                    isFlagX() -> getColorHex("#FF8062FF")
                    isFlagV() || isFlagI() -> getColorRes(com.ddx.coolmusic.R.color.colorTheme)
                    isFlagR() -> getColorHex("#FF34FFEF")
                    isFlagH() -> getColorHex("#FFD98F")
                    isFlagN() -> getColorHex("#FFFF7A4C")
                    isFlagW() -> getColorHex("#FFF83937")
                    isFlagUpperD() -> Color.parseColor("#F3598F")
                    isFlagK() -> getColorHex("#6C2EFF")
                    else -> Color.parseColor("#30E17D")
                }
            )
            // Links under isFlagR get neither a background nor an underline. isFlagH, isFlagUpperD
            // and isFlagI get a transparent background, isFlagK gets an underline, and every other
            // case gets a white background.
            if (!isFlagR()){
                if (isFlagH() || isFlagUpperD() || isFlagI()) {
                    it.backgroundColor(Color.TRANSPARENT)
                } else if (isFlagK()) {
                    it.decoration("underline")
                } else {
                    it.backgroundColor(Color.parseColor("#FFFFFF"))
                }
            }

            // A click starts WebViewActivity from the constructor's activity, with the service
            // page address as the "url" extra.
            it.onClick {
                val intent =
                    Intent(activity, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "http://portal.vendor.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                )
                activity.startActivity(intent)
            }
        }
        when {
            // Connector between the two links. This when has no else, so any case not listed here
            // (for example only isFlagT, only isFlagJ, or no flag at all) adds nothing, and the
            // links sit side by side.
            isFlagS() ||
                    isFlagL() ||
                    isFlagX() ||
                    isFlagW() || isFlagUpperD() -> {
                addSpan(span, "和") {
                    it.color(getColorHex("#333333"))
                }
            }

            isFlagM() ||
                    isFlagUpperC() ||
                    isFlagV() -> addSpan(span, "与") {
                it.color(getColorHex("#1A1A1A"))
            }

            // isFlagUpperB and isFlagH put a plain space between the links, with an empty styling
            // block, instead of a word.
            isFlagUpperB() ||
                    isFlagH() -> addSpan(span, " ") { }

            isFlagP() -> addSpan(span, "和") {
                it.color(getColorHex("#000000"))
            }

            isFlagR() -> addSpan(span, "和") {
                it.color(getColorHex("#FFA0A0A2"))
            }

            isFlagN() -> addSpan(span, "与") {
                it.color(getColorHex("#FF58585A"))
            }

            isFlagI() -> addSpan(span, "和") {
                it.color(getColorHex("#828282"))
            }

            isFlagK() -> addSpan(span, "和")
        }
        // Privacy title: isFlagUpperB, isFlagH, isFlagN, isFlagW and isFlagUpperD read 《隐私协议》,
        // isFlagK reads the bracket-free 隐私政策, and all others read 《隐私政策》.
        addSpan(
            span,
            if (isFlagUpperB() || isFlagH() || isFlagN() || isFlagW() || isFlagUpperD())
                "《隐私协议》"
            else if (isFlagK()) "隐私政策"
            else "《隐私政策》"
        ) {
            // Same colour table as the user-agreement link, so both links match. Edit the two
            // tables together to keep them matching.
            it.color(
                when {
                    isFlagUpperB() -> getColorHex("#1454EE")
                    isFlagS() -> getColorHex("#5B6AF9")
                    isFlagT() -> getColorHex("#FFEA30FF")
                    isFlagL() -> getColorHex("#FF4C4C")
                    isFlagP() -> getColorHex("#597CFF")
                    isFlagM() -> getColorHex("#00CC73")

                    isFlagUpperC() ||
                            isFlagJ() -> getColorRes(com.welveno.base.R.color.colorPrimary)

                    isFlagX() -> getColorHex("#FF8062FF")
                    isFlagV() || isFlagI() -> getColorRes(com.ddx.coolmusic.R.color.colorTheme)
                    isFlagR() -> getColorHex("#FF34FFEF")
                    isFlagH() -> getColorHex("#FFD98F")
                    isFlagN() -> getColorHex("#FFFF7A4C")
                    isFlagW() -> getColorHex("#FFF83937")
                    isFlagUpperD() -> Color.parseColor("#F3598F")
                    isFlagK() -> getColorHex("#6C2EFF")
                    else -> Color.parseColor("#30E17D")
                }
            )
            // Same background and underline rule as the first link.
            if (!isFlagR()){
                if (isFlagH() || isFlagUpperD() || isFlagI()) {
                    it.backgroundColor(Color.TRANSPARENT)
                } else if (isFlagK()) {
                    it.decoration("underline")
                } else {
                    it.backgroundColor(Color.parseColor("#FFFFFF"))
                }
            }

            // Unlike the first link, this opens the policy path. The appId and aliasCode query is
            // the same.
            it.onClick {
                val intent =
                    Intent(activity, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "http://portal.vendor.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                )
                activity.startActivity(intent)
            }
        }
    }
}
