/*
 * Drives a four-digit password screen in one of three modes, picked by the integer "type" extra
 * passed to Launcher.start: set a new teenage-mode password, check the password to turn teenage
 * mode on, or check it to turn the mode off. initView reads that extra into pwdType and then fits
 * the status bar, the contact-us text, the title and the hint to whichever FlavorsConfig skin is
 * active. It then focuses the input field mustInputEt and wires the listeners. Every edit of
 * mustInputEt reaches afterTextChanged, which first redraws the four digit slots and underlines
 * through applyPasswordStyle. Once the text is exactly four characters, it runs the flow for
 * pwdType against TeenageModeController. The set flow keeps the first entry in firstInput across
 * two rounds of typing and succeeds only when the second entry matches it.
 */
package com.welveno.ringelves.teenage

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.allen.library.shape.ShapeLinearLayout
import com.welveno.ad.rewardvideo.toColor
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.databinding.ActivityTeenagePasswordBinding
import com.welveno.ringelves.ui.mine.viewmodel.LocalRingFragmentViewModel
import com.ddx.coolmusic.R
import com.didichuxing.doraemonkit.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import unnamed.CustomerServiceDialog
import unnamed.DateUtils
import unnamed.DialogFactory
import unnamed.FlavorsConfig
import unnamed.TextStyleUtil
import unnamed.ViewClickUtils
import unnamed.ViewVisibilityUtil
import unnamed.appendLink
import unnamed.appendText
import unnamed.getColorRes
import unnamed.span

class TeenagePasswordActivity : AdBaseActivity<BaseViewModel<*>, ActivityTeenagePasswordBinding>() {

    /**
     * Created on first access only, through a ViewModelProvider scoped to this activity, so every
     * read returns the same instance for as long as the activity lives.
     */
    private val viewModel: LocalRingFragmentViewModel by lazy { ViewModelProvider(this)
        .get(LocalRingFragmentViewModel::class.java)
    }

    /**
     * Screen mode taken from the "type" extra. 0 sets and confirms a new password, 1 checks the
     * password and unlocks, and any other value checks it and resets. It selects both the initial
     * texts in initView and the action taken when a four-character entry is complete.
     */
    private var pwdType = 0
    /**
     * First of the two entries in the set flow (pwdType 0). Empty means the next four-character
     * entry is the first one; non-empty means that entry is the confirmation. It is emptied again
     * on a mismatch so the user starts over.
     */
    private var firstInput = ""

    companion object Launcher {
        /**
         * Opens this screen in the given mode; callers pass 0, 1 or another value as described for
         * pwdType.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, TeenagePasswordActivity::class.java)
            // The "type" key must match the one read with getIntExtra in initView; if the extra is
            // missing, it reads as 0, the set-password mode.
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_teenage_password

    /**
     * Nothing is observed here; every state change on this screen comes from the text watcher set
     * up in setupListeners.
     */
    override fun initDataObserver() {}

    /**
     * Builds the initial UI in a fixed order: status bar styling, the contact-us text, the title
     * and hint for the mode and skin, then keyboard focus and listeners. The digit slots are not
     * styled here, because applyPasswordStyle is first called on the first text change.
     */
    override fun initView() {
        when {
            // Status bar per skin. statusBarDarkFont(false) keeps light icons for dark
            // backgrounds, and true switches to dark icons. titleBarMarginTop shifts clTitleBar
            // below the status bar for the skins that request it. The first matching branch wins,
            // so the order of the checks decides the style for a skin that answers more than one
            // of them.
            FlavorsConfig.isDarkSkin() -> ImmersionBar.with(this).statusBarDarkFont(false).init()
            FlavorsConfig.isBlueSkin() || FlavorsConfig.isInputTitleSkin() || FlavorsConfig.isBriefSkin() || FlavorsConfig.isPrimarySkin() -> ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.clTitleBar).init()
            FlavorsConfig.isCyanSkin() -> ImmersionBar.with(this).statusBarDarkFont(false).titleBarMarginTop(R.id.clTitleBar).init()
            FlavorsConfig.isCobaltSkin() -> ImmersionBar.with(this).statusBarDarkFont(false).titleBarMarginTop(R.id.clTitleBar).init()
            else -> ImmersionBar.with(this).statusBarDarkFont(true).init()
        }
        // Read before any mode-dependent text is set; a missing extra gives 0, the set-password
        // mode.
        pwdType = intent.getIntExtra("type", 0)
        // The purple skin builds its contact text with the span helpers and a link action. Every
        // other skin uses SpanUtils and attaches a throttled click to the whole view instead.
        if (FlavorsConfig.isPurpleSkin()) {
            (fv(R.id.tv_teenager_bottom_tip) as TextView).text = span { }.build()
            // tvContactUs starts hidden in both branches; the pwdType branches further down decide
            // whether it is shown.
            val tipText = mDataBinding.tvContactUs
            // A highlight color of 0 is fully transparent, so pressing the link leaves no colored
            // background behind.
            tipText.highlightColor = 0
            // LinkMovementMethod lets link spans in this TextView receive taps; without it, the
            // appended link could not be clicked.
            tipText.movementMethod = LinkMovementMethod.getInstance()
            tipText.visibility = View.GONE
            tipText.text = span {
                appendText("忘记密码？请")
                // Only the "联系客服" (contact customer service) part opens CustomerServiceDialog; the
                // "忘记密码？请" (forgot password? please) text before it stays plain.
                appendLink("联系客服") { CustomerServiceDialog(this@TeenagePasswordActivity).show() }
            }.build()
        } else {
            // The contact text has two SpanUtils segments: the prompt, whose line breaks vary per
            // skin, and "联系客服". The color and bold calls that follow apply to "联系客服", because
            // SpanUtils styles the most recently appended segment.
            mDataBinding.tvContactUs.also {
                it.visibility = View.GONE
                //设置文本和点击事件
                it.text = SpanUtils()
                    .append(
                        when {
                            // Azure adds two line breaks and cobalt adds one, so the link starts
                            // on its own line; primary drops the trailing "请".
                            FlavorsConfig.isAzureSkin() -> "忘记密码？请\n\n"
                            FlavorsConfig.isCobaltSkin() -> "忘记密码？请\n"
                            FlavorsConfig.isPrimarySkin() -> "忘记密码？"
                            else -> {
                                "忘记密码？请"
                            }
                        }
                    )
                    .append(
                        "联系客服"
                    )
                    .setForegroundColor(
                        when {
                            // Link color per skin. Dark and primary use the shared colorPrimary
                            // resource, the other listed skins use fixed hex values, and every
                            // remaining skin gets #00CC73.
                            FlavorsConfig.isAzureSkin() -> "#2267F2".toColor()
                            FlavorsConfig.isOrangeSkin() -> "#f79c00".toColor()
                            FlavorsConfig.isDarkSkin() || FlavorsConfig.isPrimarySkin() -> getColorRes(com.welveno.base.R.color.colorPrimary)
                            FlavorsConfig.isCobaltSkin() -> "#2267F2".toColor()
                            FlavorsConfig.isCoralSkin() -> "#FFFF591F".toColor()
                            FlavorsConfig.isRedSkin() -> "#FFF83937".toColor()
                            else -> "#00CC73".toColor()

                    }
                    )
                    .setBold()
                    .create()
                // Cobalt and primary also pass the view to TextStyleUtil.applyStyle, and this
                // happens after the spanned text has been assigned.
                if (FlavorsConfig.isCobaltSkin() || FlavorsConfig.isPrimarySkin()) {
                    TextStyleUtil.applyStyle(it)
                }
                // For these skins, a tap anywhere on the TextView counts, not just on the link
                // words; it is registered through ViewClickUtils.throttleClick.
                ViewClickUtils.throttleClick(it) {
                    CustomerServiceDialog(this).show()
                }
            }
        }
        // Sets the title (tvTeenagePwdTitle), the hint (mustDescTv) and the contact visibility,
        // first by mode and then by skin. Within each mode, the first skin branch that matches
        // wins.
        when (pwdType) {
            // Mode 0, setting a new password: the title asks for a password, and most skins
            // explain that it is a long-term password that must be remembered.
            0 -> {
                when {
                    FlavorsConfig.isCyanSkin() -> {
                        mDataBinding.tvTeenagePwdTitle.text = "请设置密码"
                    }

                    else -> {
                        mDataBinding.tvTeenagePwdTitle.text = "设置密码"
                    }
                }
                // Made visible before the skin branches, so the branches that only change the text
                // rely on this step.
                mDataBinding.mustDescTv.visibility = View.VISIBLE
                when {
                    FlavorsConfig.isBlueSkin() || FlavorsConfig.isCyanSkin() -> {
                        // Blue and cyan show the long-term sentence with "长期密码" (long-term
                        // password) colored by colorPrimary, built by buildLongTermTip.
                        mDataBinding.mustDescTv.text = buildLongTermTip()
                    }
                    // Ink, orange and coral highlight "长期密码" in near-black bold and keep the
                    // contact link hidden.
                    FlavorsConfig.isInkSkin() || FlavorsConfig.isOrangeSkin() || FlavorsConfig.isCoralSkin() -> {
                        mDataBinding.mustDescTv.text = SpanUtils()
                            .append("开启青少年模式，需先设置独立密码，\n此密码为")
                            .append("长期密码")
                            .setForegroundColor("#1A1A1A".toColor())
                            .setBold()
                            .append("，设置后请牢记")
                            .create()
                        mDataBinding.tvContactUs.visibility = View.GONE
                    }

                    // Green also writes into a second title view, must_desc_title_tv. The lookup
                    // result is used without a null check, so the green layout has to contain that
                    // id.
                    FlavorsConfig.isGreenSkin() -> {
                        mDataBinding.mustDescTv.text = "请设置4位密码"
                        mDataBinding.root.findViewById<TextView>(R.id.must_desc_title_tv).text = "请设置密码"
                        mDataBinding.tvContactUs.visibility = View.GONE
                    }

                    // Dark skin highlights "长期密码" in bold white.
                    FlavorsConfig.isDarkSkin() -> {
                        mDataBinding.mustDescTv.text =
                            SpanUtils()
                                .append("开启青少年模式，需先设置独立密码，\n此密码为")
                                .append("长期密码")
                                .setForegroundColor("#ffffff".toColor())
                                .setBold()
                                .append("，设置后请牢记")
                                .create()
                    }

                    // Azure and cobalt use the same sentence as plain text, with no span.
                    FlavorsConfig.isAzureSkin() || FlavorsConfig.isCobaltSkin() -> {
                        mDataBinding.mustDescTv.text = "开启青少年模式，需先设置独立密码，此密码为长期密码，设置后请牢记"
                    }

                    // The input-title skin also replaces the title with "输入密码" (enter password).
                    FlavorsConfig.isInputTitleSkin() -> {
                        mDataBinding.tvTeenagePwdTitle.text = "输入密码"
                        mDataBinding.mustDescTv.text = "开启青少年模式，需先设置独立密码，此密码为长期密码，设置后请牢记"
                    }

                    FlavorsConfig.isCyanSkin() -> {
                        mDataBinding.mustDescTv.text = SpanUtils()
                            .append("开启青少年模式，需先设置独立密码，\n此密码为")
                            .append("长期密码")
                            .setForegroundColor("#FF34FFEF".toColor())
                            .setBold()
                            .append("，设置后请牢记")
                            .create()
                        mDataBinding.tvContactUs.visibility = View.GONE
                    }

                    // Primary colors "长期密码" with colorPrimary but, unlike the other spanned
                    // variants, does not make it bold.
                    FlavorsConfig.isPrimarySkin() -> {
                        mDataBinding.mustDescTv.text = SpanUtils()
                            .append("开启青少年模式，需先设置独立密码，此密码为")
                            .append("长期密码")
                            .setForegroundColor(getColorRes(com.welveno.base.R.color.colorPrimary))
                            .append("，设置后请牢记")
                            .create()
                    }

                    // Purple sets no hint text; it shows the bottom tip view instead and keeps the
                    // contact link hidden.
                    FlavorsConfig.isPurpleSkin() -> {
                        fv(R.id.tv_teenager_bottom_tip).visibility = View.VISIBLE
                        mDataBinding.tvContactUs.visibility = View.GONE
                    }

                    else -> {
                        // Default hint "请设置4位密码" (please set a 4-digit password), matching the
                        // four-slot input.
                        mDataBinding.mustDescTv.text = "请设置4位密码"
                    }
                }
            }
            // Mode 1, turning teenage mode on with the existing password: the title becomes
            // "开启青少年模式" (turn on teenage mode), and the hint and contact visibility vary per skin.
            1 -> {
                mDataBinding.tvTeenagePwdTitle.text = "开启青少年模式"
                when {
                    FlavorsConfig.isBriefSkin() -> {
                        mDataBinding.mustDescTv.text = "输入密码后即可开启青少年模式"
                    }
                    FlavorsConfig.isBlueSkin() || FlavorsConfig.isInputTitleSkin() -> {
                        // The lookup is null-safe, so a layout without rl_contact skips the show
                        // call. The click handler for the same skins is attached in
                        // setupListeners.
                        mDataBinding.root.findViewById<View>(R.id.rl_contact)?.let { ViewVisibilityUtil.show(it) }

                        mDataBinding.mustDescTv.text = "输入密码后即可开启青少年模式"
                    }

                    FlavorsConfig.isCyanSkin() -> {
                        mDataBinding.root.findViewById<View>(R.id.rl_contact)?.let { ViewVisibilityUtil.show(it) }

                        // Cyan hides the hint and puts the prompt "请输入密码" into tv_mima instead.
                        mDataBinding.mustDescTv.visibility = View.GONE
                        mDataBinding.root.findViewById<TextView>(R.id.tv_mima)?.text = "请输入密码"
                    }

                    // These skins show both the hint and the contact link, which initView hid a
                    // few steps earlier.
                    FlavorsConfig.isInkSkin() || FlavorsConfig.isAzureSkin() || FlavorsConfig.isCobaltSkin() || FlavorsConfig.isPrimarySkin() -> {
                        mDataBinding.mustDescTv.visibility = View.VISIBLE
                        mDataBinding.mustDescTv.text = "输入密码后即可开启青少年模式"
                        mDataBinding.tvContactUs.visibility = View.VISIBLE
                    }

                    // Coral sets the same title again and uses "确认密码" (confirm password) wording
                    // in the hint.
                    FlavorsConfig.isCoralSkin() -> {
                        mDataBinding.tvTeenagePwdTitle.text = "开启青少年模式"
                        mDataBinding.mustDescTv.text = "确认密码后即可开启青少年模式"
                        ViewVisibilityUtil.show(mDataBinding.mustDescTv)
                        mDataBinding.tvContactUs.visibility = View.VISIBLE
                    }

                    FlavorsConfig.isRedSkin() -> {
                        mDataBinding.mustDescTv.text = "输入密码后即可开启青少年模式"
                        ViewVisibilityUtil.show(mDataBinding.mustDescTv)
                        mDataBinding.tvContactUs.visibility = View.VISIBLE
                    }

                    // Green uses the set-password wording in both mustDescTv and
                    // must_desc_title_tv for this mode and keeps the contact link hidden.
                    FlavorsConfig.isGreenSkin() -> {
                        mDataBinding.mustDescTv.text = "请设置4位密码"
                        mDataBinding.root.findViewById<TextView>(R.id.must_desc_title_tv).text = "请设置密码"
                        mDataBinding.tvContactUs.visibility = View.GONE
                    }

                    // Dark skin writes its title into tv_teenage_title through the activity's
                    // findViewById rather than into tvTeenagePwdTitle; the result is used without
                    // a null check.
                    FlavorsConfig.isDarkSkin() -> {
                        findViewById<TextView>(R.id.tv_teenage_title).text = "开启青少年模式"
                        mDataBinding.mustDescTv.text = "确认密码后即可开启青少年模式"
                        ViewVisibilityUtil.show(mDataBinding.tvContactUs)
                    }

                    // Purple hides the bottom tip and shows the contact link.
                    FlavorsConfig.isPurpleSkin() -> {
                        //隐藏tip提示
                        fv(R.id.tv_teenager_bottom_tip).visibility = View.GONE
                        mDataBinding.tvContactUs.visibility = View.VISIBLE
                    }

                    else -> {
                        // Any skin not listed gets the title "输入密码" and keeps the hint text
                        // defined by the layout; tvContactUs stays hidden.
                        mDataBinding.tvTeenagePwdTitle.text = "输入密码"
                    }
                }
            }
            else -> {
                // Any pwdType other than 0 or 1 turns the mode off. The structure matches mode 1,
                // with "关闭青少年模式" (turn off teenage mode) wording.
                mDataBinding.tvTeenagePwdTitle.text = "关闭青少年模式"
                when {
                    // Brief skin changes only the hint; its contact visibility stays as initView
                    // left it.
                    FlavorsConfig.isBriefSkin() -> {
                        mDataBinding.mustDescTv.text = "输入密码后即可关闭青少年模式"
                    }

                    // Cyan sets rl_contact's visibility directly, where the other branches use
                    // ViewVisibilityUtil; in both cases the view is changed only if the lookup
                    // finds it.
                    FlavorsConfig.isCyanSkin() -> {
                        mDataBinding.root.findViewById<TextView>(R.id.tv_mima)?.text = "请输入密码"
                        mDataBinding.mustDescTv.visibility = View.GONE
                        mDataBinding.root.findViewById<View>(R.id.rl_contact)?.visibility = View.VISIBLE
                    }

                    FlavorsConfig.isBlueSkin() || FlavorsConfig.isInputTitleSkin() -> {
                        mDataBinding.root.findViewById<View>(R.id.rl_contact)?.let { ViewVisibilityUtil.show(it) }
                        mDataBinding.mustDescTv.text = "输入密码后即可关闭青少年模式"
                    }

                    // Unlike mode 1, orange is grouped here. Setting the title again repeats the
                    // value set just above.
                    FlavorsConfig.isInkSkin() || FlavorsConfig.isOrangeSkin() || FlavorsConfig.isAzureSkin() || FlavorsConfig.isCobaltSkin() || FlavorsConfig.isPrimarySkin() -> {
                        mDataBinding.tvTeenagePwdTitle.text = "关闭青少年模式"
                        mDataBinding.mustDescTv.visibility = View.VISIBLE
                        mDataBinding.mustDescTv.text = "输入密码后即可关闭青少年模式"
                        mDataBinding.tvContactUs.visibility = View.VISIBLE
                    }

                    FlavorsConfig.isCoralSkin() -> {
                        mDataBinding.tvTeenagePwdTitle.text = "关闭青少年模式"
                        mDataBinding.mustDescTv.visibility = View.VISIBLE
                        mDataBinding.mustDescTv.text = "确认密码后即可关闭青少年模式"
                        mDataBinding.tvContactUs.visibility = View.VISIBLE
                    }

                    FlavorsConfig.isRedSkin() -> {
                        mDataBinding.tvTeenagePwdTitle.text = "关闭青少年模式"
                        mDataBinding.tvContactUs.visibility = View.VISIBLE
                        mDataBinding.mustDescTv.text = "输入密码后即可关闭青少年模式"
                        mDataBinding.tvContactUs.visibility = View.VISIBLE
                    }

                    // Green writes the close wording into must_desc_title_tv and, unlike in the
                    // other two modes, shows the contact link.
                    FlavorsConfig.isGreenSkin() -> {
                        mDataBinding.mustDescTv.text = "输入密码后即可关闭青少年模式"
                        mDataBinding.root.findViewById<TextView>(R.id.must_desc_title_tv).text = "关闭青少年模式"
                        mDataBinding.tvContactUs.visibility = View.VISIBLE
                    }

                    // Dark skin again uses tv_teenage_title for its title and shows the contact
                    // link through ViewVisibilityUtil.
                    FlavorsConfig.isDarkSkin() -> {
                        findViewById<TextView>(R.id.tv_teenage_title).text = "关闭青少年模式"
                        mDataBinding.mustDescTv.text = "确认密码后即可关闭青少年模式"
                        ViewVisibilityUtil.show(mDataBinding.tvContactUs)
                    }

                    // Purple hides the bottom tip and shows the contact link, the same as in mode
                    // 1.
                    FlavorsConfig.isPurpleSkin() -> {
                        //隐藏tip提示
                        fv(R.id.tv_teenager_bottom_tip).visibility = View.GONE
                        mDataBinding.tvContactUs.visibility = View.VISIBLE
                    }

                    else -> {
                        // Fallback title for skins not listed; the hint keeps the layout's own
                        // text.
                        mDataBinding.tvTeenagePwdTitle.text = "输入密码"
                    }
                }
            }
        }

        // 自动弹出键盘
        focusInput()
        // Listeners are attached only after all texts are set. Nothing in initView edits
        // mustInputEt, so the watcher's first call comes from user input.
        setupListeners()
    }

    /**
     * 根据输入长度动态更新 UI 样式
     */
    private fun applyPasswordStyle(length: Int) {
        // The selected color marks the next slot to fill, or every slot up to it for some skins;
        // the normal color is the reset state. Only the primary branch and the shared default
        // branches use these two colors.
        val underLineColor = ContextCompat.getColor(this, R.color.color_teenager_pwd_under_line_select)
        val underLineColorNormal = ContextCompat.getColor(this, R.color.color_teenager_pwd_under_line_normal)

        // Step one resets all four slots so each call draws from a known state, whatever the
        // previous length was: digit views hidden or emptied, underlines unselected. Cobalt is not
        // listed in this chain, so it resets through the final else. Blue, green and purple cast
        // the underlines with a hard cast, so their layouts must use ShapeLinearLayout for them.
        if (FlavorsConfig.isBlueSkin()) {
            ViewVisibilityUtil.hide(mDataBinding.mustInput1Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput2Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput3Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput4Tv)
            (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#E0E0E0"))?.e(mDataBinding.viewUnderLine1)
            (mDataBinding.viewUnderLine2 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#E0E0E0"))?.e(mDataBinding.viewUnderLine2)
            (mDataBinding.viewUnderLine3 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#E0E0E0"))?.e(mDataBinding.viewUnderLine3)
            (mDataBinding.viewUnderLine4 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#E0E0E0"))?.e(mDataBinding.viewUnderLine4)
        } else if (FlavorsConfig.isCyanSkin()) {
            ViewVisibilityUtil.hide(mDataBinding.mustInput1Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput2Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput3Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput4Tv)
            // Cyan marks slot 1 with the _ct drawable and the others with _un_ct; the length
            // branch below then moves the _ct marker.
            mDataBinding.viewUnderLine1.setBackgroundResource(R.drawable.bg_select_password_ct)
            mDataBinding.viewUnderLine2.setBackgroundResource(R.drawable.bg_select_password_un_ct)
            mDataBinding.viewUnderLine3.setBackgroundResource(R.drawable.bg_select_password_un_ct)
            mDataBinding.viewUnderLine4.setBackgroundResource(R.drawable.bg_select_password_un_ct)
        } else if (FlavorsConfig.isGreenSkin()) {
            // Green hides the digit views and gives all four underlines the same gray color
            // values.
            ViewVisibilityUtil.hide(mDataBinding.mustInput1Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput2Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput3Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput4Tv)
            (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FFE8E8E8"))?.C(Color.parseColor("#FFE8E8E8"))?.e(mDataBinding.viewUnderLine1)
            (mDataBinding.viewUnderLine2 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FFE8E8E8"))?.C(Color.parseColor("#FFE8E8E8"))?.e(mDataBinding.viewUnderLine2)
            (mDataBinding.viewUnderLine3 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FFE8E8E8"))?.C(Color.parseColor("#FFE8E8E8"))?.e(mDataBinding.viewUnderLine3)
            (mDataBinding.viewUnderLine4 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FFE8E8E8"))?.C(Color.parseColor("#FFE8E8E8"))?.e(mDataBinding.viewUnderLine4)
        } else if (FlavorsConfig.isPrimarySkin()) {
            // Primary keeps its digit views visible and only empties their text. It restores the
            // normal underline color through the as? cast, which yields null and skips the call
            // for a view that is not a ShapeLinearLayout.
            mDataBinding.mustInput1Tv.text = ""
            mDataBinding.mustInput2Tv.text = ""
            mDataBinding.mustInput3Tv.text = ""
            mDataBinding.mustInput4Tv.text = ""
            (mDataBinding.viewUnderLine1 as? ShapeLinearLayout)?.shapeBuilder?.D(underLineColorNormal)?.e(mDataBinding.viewUnderLine1)
            (mDataBinding.viewUnderLine2 as? ShapeLinearLayout)?.shapeBuilder?.D(underLineColorNormal)?.e(mDataBinding.viewUnderLine2)
            (mDataBinding.viewUnderLine3 as? ShapeLinearLayout)?.shapeBuilder?.D(underLineColorNormal)?.e(mDataBinding.viewUnderLine3)
            (mDataBinding.viewUnderLine4 as? ShapeLinearLayout)?.shapeBuilder?.D(underLineColorNormal)?.e(mDataBinding.viewUnderLine4)
        } else if (FlavorsConfig.isPurpleSkin()) {
            // Purple hides the digit views and gives the first underline a different color value
            // from the other three.
            ViewVisibilityUtil.hide(mDataBinding.mustInput1Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput2Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput3Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput4Tv)
            (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#66F5F4F6"))?.C(Color.parseColor("#66F5F4F6"))?.e(mDataBinding.viewUnderLine1)
            (mDataBinding.viewUnderLine2 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#F5F4F6"))?.C(Color.parseColor("#F5F4F6"))?.e(mDataBinding.viewUnderLine2)
            (mDataBinding.viewUnderLine3 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#F5F4F6"))?.C(Color.parseColor("#F5F4F6"))?.e(mDataBinding.viewUnderLine3)
            (mDataBinding.viewUnderLine4 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#F5F4F6"))?.C(Color.parseColor("#F5F4F6"))?.e(mDataBinding.viewUnderLine4)
        } else {
            // Default reset, also taken by cobalt: empties all four digit views and paints every
            // underline with the normal color.
            mDataBinding.mustInput1Tv.text = ""
            mDataBinding.mustInput2Tv.text = ""
            mDataBinding.mustInput3Tv.text = ""
            mDataBinding.mustInput4Tv.text = ""
            mDataBinding.viewUnderLine1.setBackgroundColor(underLineColorNormal)
            mDataBinding.viewUnderLine2.setBackgroundColor(underLineColorNormal)
            mDataBinding.viewUnderLine3.setBackgroundColor(underLineColorNormal)
            mDataBinding.viewUnderLine4.setBackgroundColor(underLineColorNormal)
        }
        // Step two marks progress for the current length. Lengths 1 to 4 each have a branch, and
        // any other length, including 0 after a clear, takes the final branch. Example, default
        // skin at length 2: slots 1 and 2 show "*", and underline 3, the slot for the next digit,
        // gets the selected color.
        when (length) {
            1 -> {
                // Blue colors the typed slots plus the next one. At length 3 this reaches all four
                // underlines, and length 4 keeps them all colored.
                if (FlavorsConfig.isBlueSkin()) {
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#597CFF"))?.e(mDataBinding.viewUnderLine1)
                    (mDataBinding.viewUnderLine2 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#597CFF"))?.e(mDataBinding.viewUnderLine2)
                } else if (FlavorsConfig.isCyanSkin()) {
                    // Cyan moves the _ct marker to the slot after the last typed digit: slot 2
                    // here, then slots 3 and 4 for lengths 2 and 3, and no slot once all four are
                    // filled.
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    mDataBinding.viewUnderLine1.setBackgroundResource(R.drawable.bg_select_password_un_ct)
                    mDataBinding.viewUnderLine2.setBackgroundResource(R.drawable.bg_select_password_ct)
                    mDataBinding.viewUnderLine3.setBackgroundResource(R.drawable.bg_select_password_un_ct)
                    mDataBinding.viewUnderLine4.setBackgroundResource(R.drawable.bg_select_password_un_ct)
                } else if (FlavorsConfig.isGreenSkin()) {
                    // Green shows the typed digit and gives the next underline, the second, the
                    // green and white color pair.
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FFE8E8E8"))?.C(Color.parseColor("#FFE8E8E8"))?.e(mDataBinding.viewUnderLine1)
                    (mDataBinding.viewUnderLine2 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FF00CC73"))?.C(Color.parseColor("#FFFFFFFF"))?.e(mDataBinding.viewUnderLine2)
                } else if (FlavorsConfig.isCobaltSkin()) {
                    // Cobalt colors every underline up to and including the next slot, so filled
                    // underlines stay highlighted; the default skin highlights only the next one.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.viewUnderLine1.setBackgroundColor(underLineColor)
                    mDataBinding.viewUnderLine2.setBackgroundColor(underLineColor)
                } else if (FlavorsConfig.isPrimarySkin()) {
                    // Primary masks the digit and highlights only the next underline, the second
                    // one.
                    mDataBinding.mustInput1Tv.text = "*"
                    (mDataBinding.viewUnderLine2 as? ShapeLinearLayout)?.shapeBuilder?.D(underLineColor)?.e(mDataBinding.viewUnderLine2)
                } else if (FlavorsConfig.isPurpleSkin()) {
                    // Purple shows the real typed character instead of "*"; at length 1, the whole
                    // text is that single character.
                    val password = mDataBinding.mustInputEt.text.toString()
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    mDataBinding.mustInput1Tv.text = password
                    (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#66F5F4F6"))?.C(Color.parseColor("#66F5F4F6"))?.e(mDataBinding.viewUnderLine1)
                    (mDataBinding.viewUnderLine2 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#6C2EFF"))?.C(Color.parseColor("#F5F4F6"))?.e(mDataBinding.viewUnderLine2)
                } else {
                    // Default: slot 1 is masked with "*", and underline 2 marks the next position.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.viewUnderLine2.setBackgroundColor(underLineColor)
                }
            }

            2 -> {
                if (FlavorsConfig.isBlueSkin()) {
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#597CFF"))?.e(mDataBinding.viewUnderLine1)
                    (mDataBinding.viewUnderLine2 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#597CFF"))?.e(mDataBinding.viewUnderLine2)
                    (mDataBinding.viewUnderLine3 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#597CFF"))?.e(mDataBinding.viewUnderLine3)
                } else if (FlavorsConfig.isCyanSkin()) {
                    // Cyan at length 2 marks slot 3; slot 4 keeps the _un_ct it got in the reset
                    // step.
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    mDataBinding.viewUnderLine1.setBackgroundResource(R.drawable.bg_select_password_un_ct)
                    mDataBinding.viewUnderLine2.setBackgroundResource(R.drawable.bg_select_password_un_ct)
                    mDataBinding.viewUnderLine3.setBackgroundResource(R.drawable.bg_select_password_ct)
                } else if (FlavorsConfig.isGreenSkin()) {
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FFE8E8E8"))?.C(Color.parseColor("#FFE8E8E8"))?.e(mDataBinding.viewUnderLine1)
                    (mDataBinding.viewUnderLine2 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FFE8E8E8"))?.C(Color.parseColor("#FFE8E8E8"))?.e(mDataBinding.viewUnderLine2)
                    (mDataBinding.viewUnderLine3 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FF00CC73"))?.C(Color.parseColor("#FFFFFFFF"))?.e(mDataBinding.viewUnderLine3)
                } else if (FlavorsConfig.isCobaltSkin()) {
                    // Cobalt at length 2 colors underlines 1 to 3.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.viewUnderLine1.setBackgroundColor(underLineColor)
                    mDataBinding.viewUnderLine2.setBackgroundColor(underLineColor)
                    mDataBinding.viewUnderLine3.setBackgroundColor(underLineColor)
                } else if (FlavorsConfig.isPrimarySkin()) {
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    (mDataBinding.viewUnderLine3 as? ShapeLinearLayout)?.shapeBuilder?.D(underLineColor)?.e(mDataBinding.viewUnderLine3)
                } else if (FlavorsConfig.isPurpleSkin()) {
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)

                    // Each slot takes one character by index. The substring bounds hold because
                    // this branch runs only when the text length is 2.
                    mDataBinding.mustInput1Tv.text = mDataBinding.mustInputEt.text.toString().substring(0, 1)
                    mDataBinding.mustInput2Tv.text = mDataBinding.mustInputEt.text.toString().substring(1, 2)

                    (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#66F5F4F6"))?.C(Color.parseColor("#66F5F4F6"))?.e(mDataBinding.viewUnderLine1)
                    (mDataBinding.viewUnderLine2 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#F5F4F6"))?.C(Color.parseColor("#F5F4F6"))?.e(mDataBinding.viewUnderLine2)
                    (mDataBinding.viewUnderLine3 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#6C2EFF"))?.C(Color.parseColor("#F5F4F6"))?.e(mDataBinding.viewUnderLine3)
                } else {
                    // Default at length 2: two masked digits, with underline 3 as the next
                    // position.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.viewUnderLine3.setBackgroundColor(underLineColor)
                }
            }

            3 -> {
                if (FlavorsConfig.isBlueSkin()) {
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput3Tv)
                    (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#597CFF"))?.e(mDataBinding.viewUnderLine1)
                    (mDataBinding.viewUnderLine2 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#597CFF"))?.e(mDataBinding.viewUnderLine2)
                    (mDataBinding.viewUnderLine3 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#597CFF"))?.e(mDataBinding.viewUnderLine3)
                    (mDataBinding.viewUnderLine4 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#597CFF"))?.e(mDataBinding.viewUnderLine4)
                } else if (FlavorsConfig.isCyanSkin()) {
                    // Cyan at length 3 puts the _ct marker on the last slot.
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput3Tv)
                    mDataBinding.viewUnderLine1.setBackgroundResource(R.drawable.bg_select_password_un_ct)
                    mDataBinding.viewUnderLine2.setBackgroundResource(R.drawable.bg_select_password_un_ct)
                    mDataBinding.viewUnderLine3.setBackgroundResource(R.drawable.bg_select_password_un_ct)
                    mDataBinding.viewUnderLine4.setBackgroundResource(R.drawable.bg_select_password_ct)
                } else if (FlavorsConfig.isGreenSkin()) {
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput3Tv)
                    (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FFE8E8E8"))?.C(Color.parseColor("#FFE8E8E8"))?.e(mDataBinding.viewUnderLine1)
                    (mDataBinding.viewUnderLine2 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FFE8E8E8"))?.C(Color.parseColor("#FFE8E8E8"))?.e(mDataBinding.viewUnderLine2)
                    (mDataBinding.viewUnderLine3 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FFE8E8E8"))?.C(Color.parseColor("#FFE8E8E8"))?.e(mDataBinding.viewUnderLine3)
                    (mDataBinding.viewUnderLine4 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FF00CC73"))?.C(Color.parseColor("#FFFFFFFF"))?.e(mDataBinding.viewUnderLine4)
                } else if (FlavorsConfig.isCobaltSkin()) {
                    // Cobalt at length 3 colors all four underlines, the fourth being the next
                    // slot.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.mustInput3Tv.text = "*"
                    mDataBinding.viewUnderLine1.setBackgroundColor(underLineColor)
                    mDataBinding.viewUnderLine2.setBackgroundColor(underLineColor)
                    mDataBinding.viewUnderLine3.setBackgroundColor(underLineColor)
                    mDataBinding.viewUnderLine4.setBackgroundColor(underLineColor)
                } else if (FlavorsConfig.isPrimarySkin()) {
                    // Primary at length 3 highlights only the fourth underline.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.mustInput3Tv.text = "*"
                    (mDataBinding.viewUnderLine4 as? ShapeLinearLayout)?.shapeBuilder?.D(underLineColor)?.e(mDataBinding.viewUnderLine4)
                } else if (FlavorsConfig.isPurpleSkin()) {
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput3Tv)

                    // Purple copies the first three characters one per slot; the length of 3 keeps
                    // each substring within bounds.
                    mDataBinding.mustInput1Tv.text = mDataBinding.mustInputEt.text.toString().substring(0, 1)
                    mDataBinding.mustInput2Tv.text = mDataBinding.mustInputEt.text.toString().substring(1, 2)
                    mDataBinding.mustInput3Tv.text = mDataBinding.mustInputEt.text.toString().substring(2, 3)
                    (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#66F5F4F6"))?.C(Color.parseColor("#66F5F4F6"))?.e(mDataBinding.viewUnderLine1)
                    (mDataBinding.viewUnderLine2 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#F5F4F6"))?.C(Color.parseColor("#F5F4F6"))?.e(mDataBinding.viewUnderLine2)
                    (mDataBinding.viewUnderLine3 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#F5F4F6"))?.C(Color.parseColor("#F5F4F6"))?.e(mDataBinding.viewUnderLine3)
                    (mDataBinding.viewUnderLine4 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#6C2EFF"))?.C(Color.parseColor("#F5F4F6"))?.e(mDataBinding.viewUnderLine4)
                } else {
                    // Default at length 3: three masked digits, with underline 4 as the next
                    // position.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.mustInput3Tv.text = "*"
                    mDataBinding.viewUnderLine4.setBackgroundColor(underLineColor)
                }
            }

            // Length 4 completes the entry; after this redraw, afterTextChanged checks the
            // password. A later clear with setText(null) brings the slots back through the final
            // branch.
            4 -> {
                // Blue at length 4 shows all four digit views with every underline colored.
                if (FlavorsConfig.isBlueSkin()) {
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput3Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput4Tv)
                    (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#597CFF"))?.e(mDataBinding.viewUnderLine1)
                    (mDataBinding.viewUnderLine2 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#597CFF"))?.e(mDataBinding.viewUnderLine2)
                    (mDataBinding.viewUnderLine3 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#597CFF"))?.e(mDataBinding.viewUnderLine3)
                    (mDataBinding.viewUnderLine4 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#597CFF"))?.e(mDataBinding.viewUnderLine4)
                } else if (FlavorsConfig.isCyanSkin()) {
                    // Cyan: with no slot left to fill, all four underlines get _un_ct.
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput3Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput4Tv)
                    mDataBinding.viewUnderLine1.setBackgroundResource(R.drawable.bg_select_password_un_ct)
                    mDataBinding.viewUnderLine2.setBackgroundResource(R.drawable.bg_select_password_un_ct)
                    mDataBinding.viewUnderLine3.setBackgroundResource(R.drawable.bg_select_password_un_ct)
                    mDataBinding.viewUnderLine4.setBackgroundResource(R.drawable.bg_select_password_un_ct)
                } else if (FlavorsConfig.isGreenSkin()) {
                    // Green shows all four digit views and keeps the green and white pair on the
                    // fourth underline, as at length 3.
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput3Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput4Tv)
                    (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FFE8E8E8"))?.C(Color.parseColor("#FFE8E8E8"))?.e(mDataBinding.viewUnderLine1)
                    (mDataBinding.viewUnderLine2 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FFE8E8E8"))?.C(Color.parseColor("#FFE8E8E8"))?.e(mDataBinding.viewUnderLine2)
                    (mDataBinding.viewUnderLine3 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FFE8E8E8"))?.C(Color.parseColor("#FFE8E8E8"))?.e(mDataBinding.viewUnderLine3)
                    (mDataBinding.viewUnderLine4 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FF00CC73"))?.C(Color.parseColor("#FFFFFFFF"))?.e(mDataBinding.viewUnderLine4)
                } else if (FlavorsConfig.isCobaltSkin()) {
                    // Cobalt at length 4: four masked digits and all underlines in the selected
                    // color.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.mustInput3Tv.text = "*"
                    mDataBinding.mustInput4Tv.text = "*"
                    mDataBinding.viewUnderLine1.setBackgroundColor(underLineColor)
                    mDataBinding.viewUnderLine2.setBackgroundColor(underLineColor)
                    mDataBinding.viewUnderLine3.setBackgroundColor(underLineColor)
                    mDataBinding.viewUnderLine4.setBackgroundColor(underLineColor)
                } else if (FlavorsConfig.isPurpleSkin()) {
                    // Purple fills all four slots with the typed characters and leaves every
                    // underline in its plain color.
                    val password = mDataBinding.mustInputEt.text.toString()
                    mDataBinding.mustInput1Tv.text = password.substring(0, 1)
                    mDataBinding.mustInput2Tv.text = password.substring(1, 2)
                    mDataBinding.mustInput3Tv.text = password.substring(2, 3)
                    mDataBinding.mustInput4Tv.text = password.substring(3, 4)
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput3Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput4Tv)
                    (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#66F5F4F6"))?.C(Color.parseColor("#66F5F4F6"))?.e(mDataBinding.viewUnderLine1)
                    (mDataBinding.viewUnderLine2 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#F5F4F6"))?.C(Color.parseColor("#F5F4F6"))?.e(mDataBinding.viewUnderLine2)
                    (mDataBinding.viewUnderLine3 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#F5F4F6"))?.C(Color.parseColor("#F5F4F6"))?.e(mDataBinding.viewUnderLine3)
                    (mDataBinding.viewUnderLine4 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#F5F4F6"))?.C(Color.parseColor("#F5F4F6"))?.e(mDataBinding.viewUnderLine4)
                } else {
                    // The default skin, which primary also falls into at this length, only masks
                    // all four digits. No underline gets the selected color, because the reset
                    // step left them all normal.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.mustInput3Tv.text = "*"
                    mDataBinding.mustInput4Tv.text = "*"
                }

            }

            // 无输入时高亮第一格
            else -> {
                // Blue highlights the first underline as the place for the first digit.
                if (FlavorsConfig.isBlueSkin()) {
                    (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#597CFF"))?.e(mDataBinding.viewUnderLine1)
                } else if (FlavorsConfig.isCyanSkin()) {
                    // The reset step had marked cyan's slot 1 with _ct; this sets it back to
                    // _un_ct, so with an empty field all four cyan underlines show _un_ct.
                    mDataBinding.viewUnderLine1.setBackgroundResource(R.drawable.bg_select_password_un_ct)
                } else if (FlavorsConfig.isGreenSkin()) {
                    (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#FF00CC73"))?.C(Color.parseColor("#FFFFFFFF"))?.e(mDataBinding.viewUnderLine1)
                } else if (FlavorsConfig.isPrimarySkin()) {
                    (mDataBinding.viewUnderLine1 as? ShapeLinearLayout)?.shapeBuilder?.D(underLineColor)?.e(mDataBinding.viewUnderLine1)
                } else if (FlavorsConfig.isPurpleSkin()) {
                    (mDataBinding.viewUnderLine1 as ShapeLinearLayout).shapeBuilder?.D(Color.parseColor("#66F5F4F6"))?.C(Color.parseColor("#66F5F4F6"))?.e(mDataBinding.viewUnderLine1)
                } else {
                    // Default and cobalt: underline 1 takes the selected color for the first
                    // digit. Example: after a wrong entry clears the field, the watcher calls this
                    // method with 0, and the slots look as they do on a fresh start.
                    mDataBinding.viewUnderLine1.setBackgroundColor(underLineColor)
                }
            }
        }
    }


    /**
     * Builds the long-term sentence with only "长期密码" colored. It is used for the mode 0 hint in
     * blue and cyan, and to restore the hint after a mismatch in blue, cyan and primary.
     */
    private fun buildLongTermTip(): CharSequence {
        val builder = SpannableStringBuilder()
        builder.append("开启青少年模式，需先设置独立密码，此密码为")

        val longTermPart = "长期密码"
        // Context.getColor resolves the colorPrimary resource against this activity's theme.
        val color = ForegroundColorSpan(getColor(com.welveno.base.R.color.colorPrimary))
        // DateUtils.applySpan receives the phrase and the color span, and its result is appended
        // between the two plain parts.
        builder.append(DateUtils.applySpan(longTermPart, color))

        builder.append("，设置后请牢记")

        // Returns an immutable SpannedString copy, so the TextView does not share the mutable
        // builder.
        return SpannedString(builder)
    }

    /**
     * 自动聚焦
     */
    private fun focusInput() {
        // Focus is taken at once so mustInputEt receives key input and its watcher sees every
        // character typed.
        mDataBinding.mustInputEt.requestFocus()
        // The keyboard request runs 500 ms later, on the view's message queue, giving the window
        // time to gain focus; showSoftInput for a view that is not focused in an active window is
        // not honored.
        mDataBinding.mustInputEt.postDelayed({
            showSoftKeyboard(this)
        }, 500)
    }

    /**
     * 主动弹出软键盘
     */
    private fun showSoftKeyboard(activity: TeenagePasswordActivity) {
        // Uses the given activity's input method service and its binding's input field; only this
        // activity is ever passed in.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT marks the request as not directly triggered by the user, so the input
        // method may choose not to appear.
        imm.showSoftInput(activity.mDataBinding.mustInputEt, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 设置监听器
     */
    fun setupListeners() {
        // The rl_contact click handler is attached only for the skins whose initView branches can
        // show that view. The lookup is null-safe, so a layout without rl_contact skips it.
        if (FlavorsConfig.isBlueSkin() || FlavorsConfig.isInputTitleSkin() || FlavorsConfig.isCyanSkin()) {
            mDataBinding.root.findViewById<View>(R.id.rl_contact)?.let {
                ViewClickUtils.throttleClick(it) {
                    DialogFactory.showCustomerQqSafeDialog(this)
                }
            }
        }
        // The back control just finishes the activity; no result is returned, and teenage mode is
        // not changed.
        ViewClickUtils.throttleClick(mDataBinding.mustBackAny) {
            finish()
        }
        // All password logic lives in this watcher. Every edit, including the setText(null) clears
        // below, runs afterTextChanged.
        mDataBinding.mustInputEt.addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged does any work; beforeTextChanged and onTextChanged are left
            // empty.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is ignored.
                s?.let {
                    // The length of the edited text drives both the slot redraw and the check
                    // below; at any length other than 4, only the redraw happens.
                    val length = it.length

                    // 🎨 根据长度动态修改文字/边框/提示
                    applyPasswordStyle(length)
                    // Exactly four characters triggers the check for the current mode.
                    if (length == 4) {
                        val pwd = it.toString()
                        // Here pwdType picks the action for the completed entry, using the same
                        // values that chose the texts in initView.
                        when (pwdType) {
                            0 -> {
                                // Empty firstInput means this is the first entry. Example: typing
                                // 1234 stores "1234", switches the texts to the confirm wording
                                // and clears the field; typing 1234 again then takes the match
                                // path below.
                                if (firstInput.isEmpty()) {
                                    firstInput = pwd
                                    // Confirm-step texts per skin; the first matching branch wins.
                                    // Green and dark write into their own title views, as in
                                    // initView.
                                    when {
                                        FlavorsConfig.isBlueSkin() || FlavorsConfig.isCyanSkin() -> {
                                            mDataBinding.mustDescTv.text = "确认密码后即可开启青少年模式"
                                        }
                                        FlavorsConfig.isInkSkin() || FlavorsConfig.isOrangeSkin() || FlavorsConfig.isAzureSkin() || FlavorsConfig.isCobaltSkin() || FlavorsConfig.isCoralSkin() || FlavorsConfig.isPrimarySkin() -> {
                                            mDataBinding.mustDescTv.text = "确认密码后即可开启青少年模式"
                                            mDataBinding.tvTeenagePwdTitle.text = "确认密码"
                                        }
                                        FlavorsConfig.isGreenSkin() -> {
                                            mDataBinding.mustDescTv.text = "请再次输入4位密码"
                                            mDataBinding.root.findViewById<TextView>(R.id.must_desc_title_tv).text = "请确认密码"
                                        }
                                        FlavorsConfig.isDarkSkin() -> {
                                            findViewById<TextView>(R.id.tv_teenage_title).text = "确认密码"
                                            mDataBinding.mustDescTv.text = "确认密码后即可开启青少年模式"
                                        }
                                        else -> {
                                            mDataBinding.mustDescTv.text = "请再次输入密码"
                                            mDataBinding.tvTeenagePwdTitle.text = "确认密码"
                                        }
                                    }

                                    // Clearing re-enters afterTextChanged with length 0, which
                                    // only redraws the empty slots, ready for the confirmation
                                    // entry.
                                    mDataBinding.mustInputEt.setText(null)
                                } else {
                                    // Compares the confirmation with the stored first entry as
                                    // plain strings.
                                    if (pwd == firstInput) {
                                        // On a match, the password goes to
                                        // TeenageModeController.verifyPassword and then unlock is
                                        // called. After that, the toast "青少年模式已开启" (teenage mode
                                        // is on) is shown and the screen closes.
                                        TeenageModeController.verifyPassword(pwd)
                                        TeenageModeController.unlock()
                                        showToast("青少年模式已开启")
                                        finish()
                                    } else {
                                        // On a mismatch, the flow returns to the first step:
                                        // firstInput is emptied, so the next four characters count
                                        // as a new first entry. Example: 1234 followed by 1235
                                        // ends here with the toast "两次输入不一致" (the two entries
                                        // differ).
                                        firstInput = ""
                                        // The hint returns to the set-password wording per skin;
                                        // blue, cyan and primary get the colored long-term
                                        // sentence again.
                                        mDataBinding.mustDescTv.text = when {
                                            FlavorsConfig.isAzureSkin() || FlavorsConfig.isCobaltSkin() -> "开启青少年模式，需先设置独立密码，此密码为长期密码，设置后请牢记"
                                            FlavorsConfig.isBlueSkin() || FlavorsConfig.isCyanSkin() || FlavorsConfig.isPrimarySkin() -> buildLongTermTip()
                                            else -> "请设置4位密码"
                                        }
                                        // The title is reset to "设置密码" for every skin, including
                                        // the skins whose title did not change on the first entry.
                                        mDataBinding.tvTeenagePwdTitle.text = "设置密码"
                                        // The clear re-enters the watcher with length 0 and
                                        // redraws the empty slots before the toast appears.
                                        mDataBinding.mustInputEt.setText(null)
                                        showToast("两次输入不一致")
                                    }
                                }
                            }
                            // Mode 1: the single entry is checked with
                            // TeenageModeController.verifyGuardianPassword. On success, the mode
                            // is unlocked and the screen closes.
                            1 -> {
                                if (TeenageModeController.verifyGuardianPassword(pwd)) {
                                    TeenageModeController.unlock()
                                    showToast("青少年模式已开启")
                                    finish()
                                } else {
                                    showToast("密码错误，请重新输入")
                                    // Without this clear, the field would keep the wrong four
                                    // characters; the check runs again only when the length
                                    // becomes 4 anew.
                                    mDataBinding.mustInputEt.setText(null)
                                }
                            }
                            else -> {
                                // Any other mode runs the same check, but success calls
                                // TeenageModeController.reset and shows "青少年模式已关闭" (teenage mode
                                // is off).
                                if (TeenageModeController.verifyGuardianPassword(pwd)) {
                                    TeenageModeController.reset()
                                    showToast("青少年模式已关闭")
                                    finish()
                                } else {
                                    showToast("密码错误，请重新输入")
                                    // As in mode 1, the clear lets a fresh four-character entry
                                    // trigger the check again.
                                    mDataBinding.mustInputEt.setText(null)
                                }
                            }
                        }
                    }
                }

            }

        })

    }

}
