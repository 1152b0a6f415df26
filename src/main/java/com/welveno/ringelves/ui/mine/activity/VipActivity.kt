/*
 * Drives the membership purchase screen: it lists the membership combos, lets the user pick WeChat
 * Pay or Alipay, collects agreement consent and starts payment through VipActivityViewModel.
 * Nearly every visual and behavioural choice branches on the isFlagX() checks, and in each if/else
 * chain the first matching flag wins. Data flows from loadVipCombos() into the vipComboList
 * observers, which fill VipAdapter and call setPayButton and setAutoRenewTip. Clicks on a combo or
 * a payment method change the adapter's selection and the ViewModel's chosen combo and pay method.
 * Payment results come back as EventBus events, and each of those handlers shows a toast and
 * closes the screen.
 */
package com.welveno.ringelves.ui.mine.activity

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.allen.library.shape.ShapeLinearLayout
import com.allen.library.shape.ShapeTextView
import com.bumptech.glide.Glide
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.ActivityVipBinding
import com.welveno.ringelves.event.LoginResultEvent
import com.welveno.ringelves.event.WeChatAuthEvent
import com.welveno.ringelves.event.ZFBResultEvent
import com.welveno.ringelves.repository.bean.BannerModel
import com.welveno.ringelves.repository.bean.VipComboModel
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.mine.adapter.MyBannerImageAdapter
import com.welveno.ringelves.ui.mine.adapter.VipAdapter
import com.welveno.ringelves.ui.mine.viewmodel.VipActivityViewModel
import com.welveno.ringelves.ui.web.WebViewActivity
import com.welveno.ringelves.util.WXWrapper
import com.welveno.tools.extension.setDrawableLeft
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelpay.PayReq
import com.youth.banner.Banner
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import java.math.BigDecimal

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.*

/**
 * 开通会员页面
 */
class VipActivity : AdBaseActivity<VipActivityViewModel, ActivityVipBinding>() {

    // Stays null until initView builds it. That is why the observers and event handlers all reach
    // it through safe calls and fall back to position 0. Only this class can reassign it.
    var vipAdapter: VipAdapter? = null
        private set
    // Agreement consent. Tapping tvAgree toggles it, and the tips dialogs in startPay force it to
    // true. startPay will not reach requestVip while it is false, and setAgreeCheck redraws the
    // consent icon from it.
    private var agreeChecked = false
    // Keeps the interstitial ad in onResume to one showing per activity instance, even though
    // onResume runs on every return to the screen.
    private var adShown = false
    // Set only while Alipay is the pay method, from whether the relevant combo has period_type 2.
    // The Alipay click handler reads it to decide whether to jump back to the first period_type 2
    // combo.
    private var autoRenew = false

    override fun getLayoutId(): Int {
        return R.layout.activity_vip
    }

    // Registers three observers. Two of them watch the same vipComboList source: the first drives
    // selection, price and tips, and the second refreshes the membership validity label.
    override fun initDataObserver() {
        //会员套餐列表
        mViewModel.vipComboList().observe(this) {
            // Replaces the adapter's rows with each new emission. If the adapter has not been
            // created yet, the safe call makes this a no-op.
            vipAdapter?.setList(it)
            if (it.isNotEmpty()) {
                // Prices the button from the adapter's current selection, or from item 0 when the
                // adapter is null. For example, with a fresh list and the selection at 0, the
                // first combo's price is shown.
                setPayButton(it[vipAdapter?.selectedPosition() ?: 0])
                if (isFlagUpperC() || isFlagX() || isFlagJ() || isFlagUpperB() || isFlagV() || isFlagN() || isFlagW() || isFlagK()) {
                    setAutoRenewTip(it[vipAdapter?.selectedPosition() ?: 0].period_type == 2)
                } else if (isFlagI()) {
                    val periodType = it[0].period_type
                    if (periodType != null && periodType == 2) {
                        // Reached only when periodType is 2, so tipFlag is always true here.
                        val tipFlag = it[0].period_type == 2
                        autoRenew = tipFlag
                        mDataBinding.llAlipay.performClick()
                    } else {
                        setAutoRenewTip(it[0].period_type == 2)
                    }
                }
                // While Alipay is the pay method, autoRenew follows item 0's period type, whatever
                // the current selection is. For example, a list [period 1, period 2] leaves
                // autoRenew false.
                if (!mViewModel.isWechatPay()) {
                    val tipFlag = it[0].period_type == 2
                    autoRenew = tipFlag
                }
            }
        }

        // Copies each field of the server's WeChat prepay response one-to-one into the SDK's
        // PayReq, then hands it to WXWrapper. The result comes back later as a WeChatAuthEvent.
        mViewModel.wechatPayInfo().observe(this) {
            val request = PayReq()
            request.appId = it.appid
            request.nonceStr = it.noncestr
            request.packageValue = it.`package`
            request.partnerId = it.partnerid
            request.prepayId = it.prepayid
            request.sign = it.sign
            request.timeStamp = it.timestamp
            WXWrapper(requireActivity()).pay(request)
        }

        // Runs on every combo emission, so the validity label picks up membership changes made
        // after the screen was built. The same logic also runs once in initView.
        mViewModel.vipComboList().observe(this) {
            mDataBinding.run {
                with(UserSession) {
                    if (isVip()) {
                        memberInfo()?.run {
                            // A VIP whose expiry time is null is treated as a permanent member.
                            // requestVip uses the same rule to block a repeat purchase.
                            if (vipExpireTime == null) {
                                vipPeriodValidTv.text = "永久会员"
                            } else {
                                vipPeriodValidTv.text = vipExpireTime
                            }
                        }
                        // Only ever made visible here. Nothing on this screen hides it again.
                        if (isFlagB()) {
                            findViewById<View>(R.id.iv_vip_cool).visibility = View.VISIBLE
                        }
                    } else {
                        vipPeriodValidTv.text = "未开通"
                    }
                }
            }
        }
    }

    // Order matters. The toolbar is styled first, then the list and adapter are built, then the
    // pay-method and agreement listeners are wired up, and only at the end are the combos loaded.
    // The adapter must exist before loadVipCombos emits, and before any performClick on llAlipay
    // below runs the Alipay handler.
    override fun initView() {
        // Channel "004" hides ll_vip_1. The safe call tolerates layouts that lack that view.
        if (AppInfo.channel == "004") {
            val llVip = findViewById<View>(R.id.ll_vip_1)
            llVip?.visibility = View.GONE
        }
        mDataBinding.toolbar.tvTitle.text = "会员中心"
        // Only one toolbar style is applied: the first flag that matches wins, and the final else
        // is the default dark-on-light style.
        if (isFlagP()) {
            mDataBinding.toolbar.ivBack.setImageResource(R.drawable.ic_back_white)
            mDataBinding.toolbar.tvTitle.text = ""
            mDataBinding.toolbar.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_vip_title, 0, 0, 0)
        } else if (isFlagU() || isFlagD() || isFlagG() || isFlagM()) {
            with(ImmersionBar.with(this)) {
                statusBarDarkFont(true)
                init()
            }
        } else if (isFlagR()) {
            with(ImmersionBar.with(this)) {
                statusBarDarkFont(false)
                init()
            }
            mDataBinding.toolbar.ivBack.setImageResource(R.drawable.ic_back_white)
            mDataBinding.toolbar.tvTitle.text = ""
        } else if (isFlagZ()) {
            mDataBinding.toolbar.ivBack.setImageResource(R.drawable.ic_back_white)
            mDataBinding.toolbar.tvTitle.setTextColor(parseColorOrDefault("#ffffff"))
        } else if (isFlagY()) {
            mDataBinding.toolbar.tvTitle.setTextColor(parseColorOrDefault("#FFFFFF"))
            mDataBinding.toolbar.ivBack.setImageDrawable(resources.getDrawable(R.drawable.ic_back_white))
        } else if (isFlagT()) {
            mDataBinding.toolbar.ivBack.setImageResource(R.drawable.ic_back_white)
            mDataBinding.toolbar.tvTitle.setTextColor(parseColorOrDefault("#ffffff"))
        } else if (isFlagS()) {
            mDataBinding.toolbar.tvTitle.setTextColor(parseColorOrDefault("#FFFFFF"))
            mDataBinding.toolbar.ivBack.setImageResource(R.drawable.ic_back_white)
        } else if (isFlagUpperC()) {
            mDataBinding.toolbar.tvTitle.setTextColor(parseColorOrDefault("#1A1A1A"))
            mDataBinding.toolbar.ivBack.setImageResource(R.drawable.ic_back_black)
        } else if (isFlagJ()) {
            with(ImmersionBar.with(this)) {
                statusBarDarkFont(false)
                init()
            }
            val bannerModelList = arrayListOf<BannerModel>()
            bannerModelList.add(BannerModel("", "", "", R.drawable.ic_mine_banner1))
            bannerModelList.add(BannerModel("", "", "", R.drawable.ic_mine_banner2))
            bannerModelList.add(BannerModel("", "", "", R.drawable.ic_mine_banner3))
            val bannerImageAdapter = MyBannerImageAdapter(bannerModelList)
            // Only flag J fills the banner, using three local drawables. The empty strings in each
            // BannerModel leave its text fields blank.
            val banner: Banner<BannerModel, MyBannerImageAdapter> = mDataBinding.root.findViewById(R.id.banner)
            banner.setAdapter(bannerImageAdapter)
        } else if (isFlagV()) {
            // Some layouts carry their own iv_back outside the toolbar. The safe call skips wiring
            // it when it is absent.
            val ivBack = mDataBinding.root.findViewById<View>(R.id.iv_back)
            ivBack?.setOnClickListener {
                onBackPressed()
            }
        } else if (isFlagH()) {
            with(ImmersionBar.with(this)) {
                statusBarDarkFont(false)
                init()
            }
        } else if (isFlagI()) {
            with(ImmersionBar.with(this)) {
                statusBarDarkFont(false)
                init()
            }
            val ivBack = mDataBinding.root.findViewById<View>(R.id.iv_back)
            ivBack?.setOnClickListener {
                onBackPressed()
            }
        } else if (isFlagK()) {
            val immersionBar = ImmersionBar.with(this, false)
            immersionBar.statusBarDarkFont(false)
            immersionBar.init()
            mDataBinding.toolbar.ivBack.setImageResource(R.drawable.ic_back_white)
            mDataBinding.toolbar.tvTitle.setTextColor(Color.TRANSPARENT)
        } else {
            mDataBinding.toolbar.tvTitle.setTextColor(parseColorOrDefault("#480E0E"))
            mDataBinding.toolbar.ivBack.setImageDrawable(resources.getDrawable(R.drawable.ic_back_black))
        }
        // Set after styling so that every flag branch keeps a working toolbar back button.
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        // With no braces, the if guards only the single line that hides tv_ad.
        if (isFlagT() && (AppInfo.channel == "004"))
            findViewById<View>(R.id.tv_ad).visibility = View.GONE
        // The default LinearLayoutManager(context) is vertical. As a result, flags V, H and UpperD
        // stack combos vertically, and all other flags scroll them horizontally.
        mDataBinding.rvVipCombo.layoutManager = if (isFlagV()) {
            LinearLayoutManager(requireContext())
        } else if (isFlagH() || isFlagUpperD()) {
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        } else {
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        if (isFlagV() || isFlagUpperD()) {
            mDataBinding.rvVipCombo.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(if (isFlagUpperD()) DensityUtil.dpToPx(6) else DensityUtil.dpToPx(10))
                    .j(Color.TRANSPARENT).p()
            )
        } else if (isFlagUpperC() || isFlagJ() || isFlagH() || isFlagI()) {

        } else {
            // Horizontal lists get a transparent vertical divider built from dpToPx(12) for M, N
            // and W, dpToPx(8) for K, and dpToPx(10) otherwise.
            mDataBinding.rvVipCombo.addItemDecoration(
                VerticalDividerItemDecoration.Builder(requireContext())
                    .m(if (isFlagM() || isFlagN() || isFlagW()) DensityUtil.dpToPx(12) else if (isFlagK()) DensityUtil.dpToPx(8) else DensityUtil.dpToPx(10))
                    .j(Color.TRANSPARENT).l().p()
            )
        }
        // From this point the observers and click handlers can act on the adapter.
        vipAdapter = VipAdapter()
        mDataBinding.rvVipCombo.adapter = vipAdapter
        with(UserSession) {
            // Filled once from UserSession. Unlike the validity label, the nickname is not
            // refreshed when combos are re-emitted.
            mDataBinding.tvNickname.text = nickname()
            if (isVip()) {
                memberInfo()?.run {
                    if (vipExpireTime == null) {
                        mDataBinding.vipPeriodValidTv.text = "永久会员"
                    } else {
                        mDataBinding.vipPeriodValidTv.text = vipExpireTime
                    }
                }
                if (isFlagB()) {
                    findViewById<View>(R.id.iv_vip_cool).visibility = View.VISIBLE
                }
            } else {
                mDataBinding.vipPeriodValidTv.text = "未开通"
            }
            // Glide shows the app logo while the avatar loads and keeps it if the load fails.
            Glide.with(mDataBinding.ivAvatar).load(avatarUrl()).centerCrop()
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(mDataBinding.ivAvatar)
        }
        // Flag O adds a right-hand toolbar link that opens the member agreement page in
        // WebViewActivity. The current channel is passed as the aliasCode query parameter.
        if (isFlagO()) {
            mDataBinding.toolbar.tvRight.visibility = View.VISIBLE
            mDataBinding.toolbar.tvRight.text = "服务协议"
            mDataBinding.toolbar.tvRight.setPadding(0, 0, 30, 0)
            mDataBinding.toolbar.tvRight.setTextColor(parseColorOrDefault("#FFFFFF"))
            mDataBinding.toolbar.tvRight.setOnClickListener {
                WebViewActivity.start(requireContext(),
                    "http://dashboard.vendor.example/member?appId=287&aliasCode=${AppInfo.channel}")
            }
        }
        // Initial check icons. In every branch WeChat is drawn as the selected method, and only
        // the drawable set changes per flag.
        if (isFlagUpperA() || isFlagE() || isFlagO() || isFlagQ() || isFlagS() || isFlagZ() || isFlagP() || isFlagM() || isFlagUpperC() || isFlagX() || isFlagJ() || isFlagUpperB() || isFlagR() || isFlagW() || isFlagUpperD()) {
            mDataBinding.ivWechatCheck.setImageResource(R.drawable.icon_confirm_vip_select)
            mDataBinding.ivAlipayCheck.setImageResource(R.drawable.icon_confirm_vip_default)
        } else if (isFlagV() || isFlagI()) {
            mDataBinding.ivWechatCheck.setImageResource(R.drawable.icon_confirm_select_vip)
            mDataBinding.ivAlipayCheck.setImageResource(R.drawable.icon_confirm_default_vip)
        } else if (isFlagK()) {
            mDataBinding.ivWechatCheck.setImageResource(R.drawable.icon_confirm_select_vip)
            mDataBinding.ivAlipayCheck.setImageResource(R.drawable.icon_confirm_default_vip)
        } else {
            mDataBinding.ivWechatCheck.setImageResource(R.drawable.icon_confirm_select)
            mDataBinding.ivAlipayCheck.setImageResource(R.drawable.icon_confirm_default)
        }
        // Selecting WeChat updates the check icons, sets the ViewModel's pay method, and for the
        // listed flags turns off auto-renew in the adapter.
        mDataBinding.llWechat.setOnClickListener {
            if (isFlagUpperA() || isFlagE() || isFlagO() || isFlagQ() || isFlagS() || isFlagZ() || isFlagP() || isFlagUpperC() || isFlagX() || isFlagJ() || isFlagUpperB() || isFlagUpperD()) {
                mDataBinding.ivWechatCheck.setImageResource(R.drawable.icon_confirm_vip_select)
                mDataBinding.ivAlipayCheck.setImageResource(R.drawable.icon_confirm_vip_default)
            } else if (isFlagR()) {
                mDataBinding.llWechat.setBackgroundResource(R.drawable.bg_vip_select)
                mDataBinding.llAlipay.setBackgroundResource(R.drawable.bg_vip_select_no)
                mDataBinding.ivWechatCheck.setImageResource(R.drawable.icon_confirm_select)
                mDataBinding.ivAlipayCheck.setImageResource(R.drawable.icon_confirm_default)
            } else if (isFlagV() || isFlagI()) {
                mDataBinding.ivWechatCheck.setImageResource(R.drawable.icon_confirm_select_vip)
                mDataBinding.ivAlipayCheck.setImageResource(R.drawable.icon_confirm_default_vip)
            } else if (isFlagK()) {
                mDataBinding.ivWechatCheck.setImageResource(R.drawable.icon_confirm_select_vip)
                mDataBinding.ivAlipayCheck.setImageResource(R.drawable.icon_confirm_default_vip)
            } else {
                mDataBinding.ivWechatCheck.setImageResource(R.drawable.icon_confirm_select)
                mDataBinding.ivAlipayCheck.setImageResource(R.drawable.icon_confirm_default)
            }
            mViewModel.setWechatPay(true)
            // For these flags, a selected period_type 2 combo is swapped for the first period_type
            // 1 combo when WeChat is chosen. For example, with [type 1, type 2] and index 1
            // selected, the selection moves to index 0.
            if (isFlagUpperC() || isFlagJ() || isFlagUpperB() || isFlagV() || isFlagR() || isFlagN() || isFlagW() || isFlagUpperD() || isFlagI() || isFlagK()) {
                vipAdapter?.setAutoRenewEnabled(false)
                val isVipSelected = (vipAdapter?.getItem(vipAdapter?.selectedPosition()
                    ?: 0)?.period_type) == 2
                // Stays null when the list has no period_type 1 combo. In that case the button and
                // the ViewModel keep the previous combo.
                var selectItem: VipComboModel? = null
                vipAdapter?.data?.let {
                    for (item in it) {
                        if (item.period_type == 1) {
                            selectItem = item
                            break
                        }
                    }
                }
                if (isVipSelected) {
                    vipAdapter?.setSelectPosition(vipAdapter?.data?.indexOf(selectItem) ?: 0)
                    // selectItem is either null or a period_type 1 combo, so the argument is
                    // always false here.
                    setAutoRenewTip(selectItem != null && selectItem?.period_type == 2)
                    if (selectItem != null) {
                        setPayButton(selectItem!!)
                        mViewModel.selectCombo(selectItem!!)
                    }
                }
                // Runs even when the selection was not moved, so that the auto-renew flag change
                // above is redrawn.
                vipAdapter?.notifyDataSetChanged()
            }
            // Flag J marks the selected method with a primary-colour stroke on its container and
            // clears the stroke on the other.
            if (isFlagJ()) {
                val llPayAlipay = findViewById<ShapeLinearLayout>(R.id.ll_pay_alipay)
                val shapeBuilderAlipay = llPayAlipay.getShapeBuilder()
                if (shapeBuilderAlipay != null) {
                    shapeBuilderAlipay.setStroke(Color.TRANSPARENT)
                        ?.applyTo(llPayAlipay)
                }
                val llPayWechat = findViewById<ShapeLinearLayout>(R.id.ll_pay_wechat)
                val shapeBuilderWechat = llPayWechat.getShapeBuilder()
                if (shapeBuilderWechat != null) {
                    shapeBuilderWechat.setStroke(getColorRes(com.welveno.base.R.color.colorPrimary))
                        ?.applyTo(llPayWechat)
                }
            }
        }
        // Mirror of the WeChat handler. It also runs programmatically through performClick, before
        // the combos have loaded.
        mDataBinding.llAlipay.setOnClickListener {
            if (isFlagUpperA() || isFlagE() || isFlagO() || isFlagQ() || isFlagS() || isFlagZ() || isFlagP() || isFlagUpperC() || isFlagX() || isFlagUpperB() || isFlagW()) {
                mDataBinding.ivWechatCheck.setImageResource(R.drawable.icon_confirm_vip_default)
                mDataBinding.ivAlipayCheck.setImageResource(R.drawable.icon_confirm_vip_select)
            } else if (isFlagV() || isFlagI()) {
                mDataBinding.ivWechatCheck.setImageResource(R.drawable.icon_confirm_default_vip)
                mDataBinding.ivAlipayCheck.setImageResource(R.drawable.icon_confirm_select_vip)
            } else if (isFlagR()) {
                mDataBinding.llWechat.setBackgroundResource(R.drawable.bg_vip_select_no)
                mDataBinding.llAlipay.setBackgroundResource(R.drawable.bg_vip_select)
                mDataBinding.ivWechatCheck.setImageResource(R.drawable.icon_confirm_default)
                mDataBinding.ivAlipayCheck.setImageResource(R.drawable.icon_confirm_select)
            } else if (isFlagK()) {
                mDataBinding.ivWechatCheck.setImageResource(R.drawable.icon_confirm_default_vip)
                mDataBinding.ivAlipayCheck.setImageResource(R.drawable.icon_confirm_select_vip)
            } else {
                mDataBinding.ivWechatCheck.setImageResource(R.drawable.icon_confirm_default)
                mDataBinding.ivAlipayCheck.setImageResource(R.drawable.icon_confirm_select)
            }
            mViewModel.setWechatPay(false)
            if (isFlagUpperC() || isFlagJ() || isFlagUpperB() || isFlagV() || isFlagR() || isFlagN() || isFlagW() || isFlagUpperD() || isFlagI() || isFlagK()) {
                // Re-enables auto-renew in the adapter and redraws it before any reselection.
                vipAdapter?.setAutoRenewEnabled(true)
                vipAdapter?.notifyDataSetChanged()
                // If autoRenew is set, the first period_type 2 combo becomes the selection. For
                // example, with [type 1, type 2], index 1 is selected and the auto-renew tip is
                // shown.
                if (autoRenew) {
                    var selectItem: VipComboModel? = null
                    vipAdapter?.data?.let {
                        for (item in it) {
                            if (item.period_type == 2) {
                                selectItem = item
                                break
                            }
                        }
                    }
                    vipAdapter?.setSelectPosition(vipAdapter?.data?.indexOf(selectItem) ?: 0)
                    setAutoRenewTip(true)
                    if (selectItem != null) {
                        setPayButton(selectItem!!)
                        mViewModel.selectCombo(selectItem!!)
                    }
                }
            }
            if (isFlagJ()) {
                val llPayAlipay = findViewById<ShapeLinearLayout>(R.id.ll_pay_alipay)
                val shapeBuilderAlipay = llPayAlipay.getShapeBuilder()
                if (shapeBuilderAlipay != null) {
                    shapeBuilderAlipay.setStroke(getColorRes(com.welveno.base.R.color.colorPrimary))
                        ?.applyTo(llPayAlipay)
                }
                val llPayWechat = findViewById<ShapeLinearLayout>(R.id.ll_pay_wechat)
                val shapeBuilderWechat = llPayWechat.getShapeBuilder()
                if (shapeBuilderWechat != null) {
                    shapeBuilderWechat.setStroke(Color.TRANSPARENT)
                        ?.applyTo(llPayWechat)
                }
            }
        }
        // For the listed flags, pay goes through startPay, which checks agreement and login first.
        // Every other flag calls requestVip directly, with no consent or login check.
        ClickBinder.bind(mDataBinding.btPay) {
            if (isFlagM() || isFlagUpperC() || isFlagX() || isFlagJ() || isFlagUpperB() || isFlagV() || isFlagR() || isFlagH() || isFlagN() || isFlagW() || isFlagUpperD() || isFlagI() || isFlagK()) {
                startPay()
            } else {
                requestVip()
            }
        }
        // Each agreement branch builds its own consent text with a link span. LinkMovementMethod
        // is needed for the link to react to taps. Tapping the text elsewhere toggles
        // agreeChecked.
        if (isFlagUpperD()) {
            with(mDataBinding) {
                tvAgree.text = SpannedString(SpannableStringBuilder().apply {
                    append("开通前请同意")
                    append(DateUtils.linkSpan("《会员服务协议》",
                        UrlSpanData("http://dashboard.vendor.example/member?appId=287&aliasCode=${AppInfo.channel}",
                            getColor(com.welveno.base.R.color.colorPrimary))))
                })
                tvAgree.movementMethod = LinkMovementMethod.getInstance()
                tvAgree.setOnClickListener {
                    agreeChecked = !agreeChecked
                    setAgreeCheck()
                }
            }

        } else if (isFlagH()) {
            with(mDataBinding) {
                tvAgree.text = SpannedString(SpannableStringBuilder().apply {
                    append("开通前请阅读")
                    append(DateUtils.linkSpan("《会员服务协议》",
                        UrlSpanData("http://dashboard.vendor.example/member?appId=287&aliasCode=${AppInfo.channel}",
                            getColor(com.welveno.base.R.color.colorPrimary))))
                })
                tvAgree.movementMethod = LinkMovementMethod.getInstance()
                tvAgree.setOnClickListener {
                    agreeChecked = !agreeChecked
                    setAgreeCheck()
                }
            }

        } else if (isFlagM()) {
            with(mDataBinding) {
                tvAgree.text = buildSpan {
                    text("开通前请阅读并同意")
                    link("《会员服务协议》", VipMemberLinkStyler(this@VipActivity))
                }.build()
                tvAgree.setOnClickListener {
                    agreeChecked = !agreeChecked
                    setAgreeCheck()
                }
                tvAgree.movementMethod = LinkMovementMethod.getInstance()
                // A transparent highlight removes the coloured flash on the tapped link span.
                tvAgree.highlightColor = Color.TRANSPARENT
            }
        } else if (isFlagP()) {
            with(mDataBinding) {
                tvAgree.text = SpannedString(SpannableStringBuilder().apply {
                    append("开通前请阅读并同意")
                    append(DateUtils.linkSpan("《会员服务协议》",
                        UrlSpanData("http://dashboard.vendor.example/member?appId=287&aliasCode=${AppInfo.channel}",
                            getColor(com.welveno.base.R.color.colorPrimary))))
                })
                tvAgree.movementMethod = LinkMovementMethod.getInstance()
                tvAgree.setOnClickListener {
                    // Flag P tracks consent in tvAgree.isSelected rather than in agreeChecked. Its
                    // pay path below reads that state.
                    tvAgree.isSelected = !tvAgree.isSelected
                }
                // Flag P's layout has a separate btn_pay view. Because this branch runs only under
                // flag P, the inner isFlagP check is always true.
                root.findViewById<View>(R.id.btn_pay)?.run {
                    ClickBinder.bind(this) {
                        if (isFlagP()) {
                            if (mDataBinding.tvAgree.isSelected) {
                                requestVip()
                            } else {
                                // Without consent, flag P shows the agreement dialog instead of
                                // paying.
                                DialogFactory.showMemberAgreementDialog(
                                    this@VipActivity, VipAgreementLinkF(this@VipActivity)
                                )
                            }
                        } else {
                            requestVip()
                        }
                    }
                }
            }
        } else if (isFlagUpperC() || isFlagJ()) {
            with(mDataBinding) {
                tvAgree.text = buildSpan {
                    text("开通前请阅读并同意")
                    link("《会员服务协议》",
                        VipAgreementLinkG(this@VipActivity)
                    )
                }.build()
                tvAgree.movementMethod = LinkMovementMethod.getInstance()
                tvAgree.setOnClickListener {
                    agreeChecked = !agreeChecked
                    setAgreeCheck()
                }
                // These flags start with Alipay selected by simulating a tap. performClick runs
                // the Alipay listener at once. The combo list is still empty then and autoRenew is
                // false, so the tap only sets the icons, the pay method and the auto-renew
                // setting.
                mDataBinding.llAlipay.performClick()
            }
        } else if (isFlagUpperB()) {
            with(mDataBinding) {
                tvAgree.text = buildSpan {
                    text("开通前请阅读并同意")
                    link("《会员服务协议》",
                        VipAgreementLinkH(this@VipActivity)
                    )
                }.build()
                tvAgree.movementMethod = LinkMovementMethod.getInstance()
                tvAgree.setOnClickListener {
                    agreeChecked = !agreeChecked
                    setAgreeCheck()
                }
                mDataBinding.llAlipay.performClick()
            }
        } else if (isFlagR()) {
            with(mDataBinding) {
                tvAgree.text = buildSpan {
                    text("开通会员即表示同意")
                    link("《会员服务协议》",
                        VipAgreementLinkI(this@VipActivity)
                    )
                }.build()
                tvAgree.movementMethod = LinkMovementMethod.getInstance()
                tvAgree.setOnClickListener {
                    agreeChecked = !agreeChecked
                    setAgreeCheck()
                }
                mDataBinding.llAlipay.performClick()
            }
        } else if (isFlagN()) {
            with(mDataBinding) {
                tvAgree.text = buildSpan {
                    text("开通前请阅读并同意")
                    link("《会员服务协议》",
                        VipAgreementLinkJ(this@VipActivity)
                    )
                }.build()
                tvAgree.movementMethod = LinkMovementMethod.getInstance()
                tvAgree.setOnClickListener {
                    agreeChecked = !agreeChecked
                    setAgreeCheck()
                }
                mDataBinding.llAlipay.performClick()
            }
        } else if (isFlagW()) {
            with(mDataBinding) {
                tvAgree.text = buildSpan {
                    text("开通前请同意")
                    link("《会员服务协议》",
                        VipAgreementLinkK(this@VipActivity)
                    )
                }.build()
                tvAgree.movementMethod = LinkMovementMethod.getInstance()
                tvAgree.setOnClickListener {
                    agreeChecked = !agreeChecked
                    setAgreeCheck()
                }
                mDataBinding.llAlipay.performClick()
            }
        } else if (isFlagX()) {
            with(mDataBinding) {
                tvAgree.text = buildSpan {
                    text("开通前请阅读并同意")
                    link("《会员服务协议》",
                        VipAgreementLinkL(this@VipActivity)
                    )
                }.build()
                tvAgree.movementMethod = LinkMovementMethod.getInstance()
                tvAgree.setOnClickListener {
                    agreeChecked = !agreeChecked
                    setAgreeCheck()
                }
                mDataBinding.llAlipay.performClick()
            }
            // There is no safe call here, so flag X's layout must contain iv_back.
            val ivBack = mDataBinding.root.findViewById<View>(R.id.iv_back)
            ivBack.setOnClickListener {
                onBackPressed()
            }
        } else if (isFlagV()) {
            with(mDataBinding) {
                tvAgree.text = buildSpan {
                    text("开通会员即表示同意")
                    link("《会员服务协议》",
                        VipAgreementLinkM(this@VipActivity)
                    )
                }.build()
                tvAgree.movementMethod = LinkMovementMethod.getInstance()
                tvAgree.setOnClickListener {
                    agreeChecked = !agreeChecked
                    setAgreeCheck()
                }
                mDataBinding.llAlipay.performClick()
            }

        } else if (isFlagI()) {
            with(mDataBinding) {
                tvAgree.text = buildSpan {
                    text("开通前请阅读并同意")
                    link("《会员服务协议》",
                        VipMemberLinkStyler2(this@VipActivity)
                    )
                }.build()
                tvAgree.movementMethod = LinkMovementMethod.getInstance()
                tvAgree.setOnClickListener {
                    agreeChecked = !agreeChecked
                    setAgreeCheck()
                }
            }
        } else if (isFlagK()) {
            with(mDataBinding) {
                tvAgree.text = buildSpan {
                    text("开通会员即表示同意")
                    link("会员服务协议",
                        VipAgreementLinkO(this@VipActivity)
                    )
                }.build()
                tvAgree.movementMethod = LinkMovementMethod.getInstance()
                tvAgree.setOnClickListener {
                    agreeChecked = !agreeChecked
                    setAgreeCheck()
                }
                // Flag K draws the unchecked consent icon straight away, before any tap.
                setAgreeCheck()
            }
        } else {
            // In this fallback, tapping the consent text opens the agreement page, and
            // agreeChecked is never changed here.
            mDataBinding.tvAgree.setOnClickListener {
                WebViewActivity.start(requireContext(), "http://dashboard.vendor.example/member?appId=287&aliasCode=${AppInfo.channel}")
            }
        }

        // A combo tap moves the selection, tells the ViewModel which combo to buy, reprices the
        // button and updates the auto-renew tip.
        vipAdapter?.setOnItemClickListener { adapter, view, position ->
            vipAdapter?.setSelectPosition(position)
            vipAdapter?.notifyDataSetChanged()
            val model = adapter.getItem(position) as VipComboModel
            mViewModel.selectCombo(model)
            setPayButton(model)
            if (isFlagUpperC() || isFlagX() || isFlagJ() || isFlagUpperB() || isFlagV() || isFlagN() || isFlagW() || isFlagI() || isFlagK()) {
                setAutoRenewTip(model.period_type == 2)
            }
            // Under Alipay, autoRenew follows the combo just tapped. A later tap on Alipay then
            // reselects the first period_type 2 combo.
            if (!mViewModel.isWechatPay()) {
                val tipFlag = model.period_type == 2
                autoRenew = tipFlag
            }
        }
        // Its result reaches the vipComboList observers registered in initDataObserver.
        mViewModel.loadVipCombos()
    }

    // Returning true sits alongside the three @Subscribe handlers below, which receive EventBus
    // events on the main thread.
    override fun regEvent(): Boolean {
        return true
    }

    override fun statusBarIsDark(): Boolean {
        return true
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginResultEvent) {
        // fromPage 1 matches LoginActivity.start(this, 1) in startPay. After logging in there, the
        // price button is redrawn and the purchase resumes. The consent check passes by then,
        // because agreeChecked was set before the login was launched.
        if (event.isSuccess && event.fromPage == 1) {
            val selectVipModel = vipAdapter?.getItem(vipAdapter?.selectedPosition() ?: 0)
            if (selectVipModel != null) {
                setPayButton(selectVipModel)
            }
            startPay()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: WeChatAuthEvent) {
        // Only a WeChatAuthEvent of type 3 counts as a finished payment. The toast asks the user
        // to wait 5–10 seconds for the membership to update, and the screen closes.
        if (event.type == 3) {
            ToastUtil.showLong("请稍后，将会在5-10s内更新会员信息")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Member info is refreshed on every resume, which also covers returning from an external
        // payment app.
        mViewModel.refreshMemberInfo()
        if (!adShown) {
            adShown = true
            // Only these flags show the interstitial, and only on the first resume.
            if (isFlagUpperC() || isFlagJ() || isFlagUpperB() || isFlagN() || isFlagW() || isFlagI()) {
                adStartInterstitial()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZfbPaySuccessEvent(event: ZFBResultEvent) {
        // Every ZFBResultEvent, whatever it contains, shows the same wait toast and closes the
        // screen.
        ToastUtil.showLong("请稍后，将会在5-10s内更新会员信息")
        finish()
    }

    // Gates payment in this order: consent, then login, then requestVip. The dialog callbacks set
    // consent and call startPay again, so the second pass goes on to the login check.
    private fun startPay() {
        if (agreeChecked) {
            if (UserSession.isLoggedIn()) {
                requestVip()
            } else {
                LoginActivity.start(this@VipActivity, 1)
            }
        } else {
            if (isFlagUpperC() || isFlagX() || isFlagJ() || isFlagUpperB() || isFlagV() || isFlagR() || isFlagN() || isFlagW() || isFlagUpperD() || isFlagI() || isFlagK()) {
                // True when the selected combo has period_type 2, which lets the dialog mention
                // auto-renewal. False when the adapter is null.
                val period = vipAdapter?.let { it.data[it.selectedPosition()].period_type == 2 } ?: false
                DialogFactory.showVipTipsDialog(this@VipActivity, period) {
                    agreeChecked = true
                    setAgreeCheck()
                    startPay()
                }
            } else {
                DialogFactory.showAgreementTipsDialog(this@VipActivity) {
                    agreeChecked = true
                    setAgreeCheck()
                    startPay()
                }
            }
        }
    }

    // The first matching flag picks the drawable. Flag T has only a checked variant and flag W
    // only an unchecked one; otherwise each falls back to the default icon.
    private fun setAgreeCheck() {
        mDataBinding.tvAgree.setDrawableLeft(
            when {
                agreeChecked -> {
                    when {
                        isFlagT() -> R.drawable.icon_confirm_select_green
                        isFlagB() -> R.drawable.icon_confirm_select_cool
                        isFlagX() -> R.drawable.icon_confirm_vip_select
                        isFlagV() -> R.drawable.icon_confirm_select_vip
                        isFlagI() -> R.drawable.icon_confirm_select_vip
                        isFlagUpperB() -> R.drawable.icon_confirm_select_vip
                        isFlagH() -> R.drawable.icon_confirm_select_vip
                        isFlagK() -> R.drawable.icon_confirm_select_vip
                        else -> R.drawable.icon_confirm_select
                    }
                }

                else -> {
                    when {
                        isFlagB() -> R.drawable.icon_confirm_default_cool
                        isFlagX() -> R.drawable.icon_confirm_vip_default
                        isFlagV() -> R.drawable.icon_confirm_default_vip
                        isFlagI() -> R.drawable.icon_confirm_default_vip
                        isFlagUpperB() -> R.drawable.icon_confirm_default_vip
                        isFlagH() -> R.drawable.icon_confirm_default_vip
                        isFlagW() -> R.drawable.icon_confirm_default_vip
                        isFlagK() -> R.drawable.icon_confirm_default_vip
                        else -> R.drawable.icon_confirm_default
                    }
                }
            }
        )
        // Flag X also shows consent on the pay button: white text on a solid fill when agreed,
        // grey text on light grey when not.
        if (isFlagX()) {
            val btPay = mDataBinding.root.findViewById<ShapeTextView>(R.id.btPay)
            if (agreeChecked) {
                btPay.setTextColor(parseColorOrDefault("#FFFFFFFF"))
                val shapeBuilder = btPay.getShapeBuilder()
                if (shapeBuilder != null) {
                    shapeBuilder.setSolidColor(parseColorOrDefault("#FF8062FF"))
                        ?.applyTo(btPay)
                }
            } else {
                btPay.setTextColor(parseColorOrDefault("#FF666666"))
                val shapeBuilder = btPay.getShapeBuilder()
                if (shapeBuilder != null) {
                    shapeBuilder.setSolidColor(parseColorOrDefault("#FFDEDEDE"))
                        ?.applyTo(btPay)
                }
            }
        }
    }

    // Replaces tvAgree's text with a span whose link(green) argument follows show. Under flag X it
    // also toggles auto_tip_tv, which includes the selected combo's normal_amount.
    private fun setAutoRenewTip(show: Boolean) {
        with(mDataBinding.tvAgree) {
            val visible = show
            text = buildSpan {
                link(green = visible)
            }.build()
            movementMethod = LinkMovementMethod.getInstance()
        }
        if (isFlagX()) {
            if (show) {
                ViewVisibilityUtil.show(mDataBinding.root.findViewById<View>(R.id.auto_tip_tv))
                mDataBinding.root.findViewById<TextView>(R.id.auto_tip_tv).setText("到期将按月9${vipAdapter?.let {
                    val adapterData = it.data
                    val selectPosition = it.selectedPosition()
                    adapterData?.get(selectPosition)?.normal_amount
                }}元自动续费，可随时取消")
            } else {
                ViewVisibilityUtil.hide(mDataBinding.root.findViewById<View>(R.id.auto_tip_tv))
            }
        }
    }

    // Refuses a purchase for a VIP with a null expiry time, meaning a permanent member. Otherwise
    // it routes to the ViewModel's WeChat or Alipay path based on the currently selected method.
    // The Alipay path receives this activity.
    private fun requestVip() {
        if (UserSession.isVip() && UserSession.memberInfo().let { it != null && it.vipExpireTime == null }) {
            ToastUtil.showShort("您已经是永久会员")
        } else {
            val isWechatPay = mViewModel.isWechatPay()
            if (isWechatPay) {
                mViewModel.payByWechat()
            } else {
                mViewModel.payByAlipay(this)
            }
        }
    }

    // Derives the display prices by stripping "¥", parsing with DecimalParser, and treating a null
    // price as 0. For example, price "¥19.9" and fake_price "¥30" give a discount of 30 − 19.9 =
    // 10.1.
    private fun setPayButton(model: VipComboModel) {
        val title = model.title
        val paymentAmount = model.price
        val paymentAmountStr = paymentAmount?.replace("¥", "")
        val paymentAmountDecimal = paymentAmountStr?.let { DecimalParser.parseDecimal(it) } ?: BigDecimal(0)
        val originalPriceStr = model.fake_price?.replace("¥", "")
        val originalPriceDecimal = originalPriceStr?.let { DecimalParser.parseDecimal(it) } ?: BigDecimal(0)
        val discount = originalPriceDecimal.subtract(paymentAmountDecimal)
        // The flag then decides which views show the figures. Flags X and UpperD leave the price
        // views untouched.
        if (isFlagH()) {
            findViewById<TextView>(R.id.btPay).text = buildSpan { link(false) }.build()
        } else if (isFlagX() || isFlagUpperD()) {

        } else if (isFlagUpperA()) {
            findViewById<TextView>(R.id.tvVipPrice)?.text = paymentAmountDecimal.toString()
            findViewById<TextView>(R.id.tvVipFakePrice)?.run {
                text = originalPriceDecimal.toString()
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            // compareTo is used because BigDecimal.equals also compares scale. The discount row is
            // shown only for a positive saving.
            if (discount.compareTo(BigDecimal.ZERO) > 0) {
                mDataBinding.tvDiscount.text = "已优惠${discount}元"
                mDataBinding.tvDiscount.visibility = View.VISIBLE
            } else {
                mDataBinding.tvDiscount.visibility = View.GONE
            }
        } else if (isFlagT()) {
            findViewById<TextView>(R.id.tv_vip_price).text = "¥$paymentAmountDecimal"
            findViewById<TextView>(R.id.tv_fake_price).text = "¥$originalPriceDecimal"
            findViewById<TextView>(R.id.tv_fake_price).strikeThrough()
            findViewById<TextView>(R.id.btPay).text = buildSpan { link(false) }.build()
        } else {
            if (isFlagM()) {
                // "续费" (renew) is used for current VIPs and "开通" (open) otherwise.
                val text = if (UserSession.isVip()) "续费" else "开通"
                mDataBinding.btPay.text = buildSpan {
                    link(model, text)
                }.build()
            } else if (isFlagP()) {
                val text = if (UserSession.isVip()) "续费" else "开通"
                findViewById<TextView>(R.id.btn_pay).text = "立即以${model.price}元$text".styledText(
                    PayPriceSpanStyle
                )

            } else if (isFlagUpperB() || isFlagN() || isFlagW()) {
                with(mDataBinding) {
                    val text = if (UserSession.isVip()) "续费" else "开通"
                    btPay.text = "立即以${model.price}元$text".styledText(ComboPriceSpanStyle)
                    with(findViewById<TextView>(R.id.tv_vip_combo_tips)) {
                        this.text =
                            "到期后按${model.normal_amount}元自动续费，可随时取消自动付费"
                        // The auto-renew terms are shown only for period_type 2 combos.
                        visibility = if (model.period_type == 2) View.VISIBLE else View.GONE
                    }
                }
            } else if (isFlagF()) {
                mDataBinding.btPay.text = buildSpan {
                    link(model, discount)
                }.build()
            } else if (isFlagU()) {
                mDataBinding.btPay.text = buildSpan {
                    link(model, discount)
                }.build()
            } else if (isFlagE()) {
                findViewById<TextView>(R.id.tvVipPrice)?.text = paymentAmountDecimal.toString()
                findViewById<TextView>(R.id.tvVipFakePrice)?.run {
                    text = "￥$originalPriceDecimal"
                    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                }
                // Flag E hides the discount row when there is no saving, but never makes it
                // visible itself, so a positive saving relies on the layout's initial visibility.
                if (discount.compareTo(BigDecimal.ZERO) > 0) {
                    mDataBinding.tvDiscount.text = "已优惠${discount}元"
                } else {
                    mDataBinding.tvDiscount.visibility = View.GONE
                }
            } else if (isFlagQ()) {
                mDataBinding.btPay.text = buildSpan {
                    link(model, discount)
                }.build()
            } else if (isFlagC() || isFlagG()) {
                mDataBinding.btPay.text = buildSpan {
                    link(model, discount)
                }.build()
            } else if (isFlagZ()) {
                findViewById<TextView>(R.id.tv_vip_price).text = buildSpan {
                    link(model, discount)
                }.build()
            } else if (isFlagS()) {
                // title.toString() shows "null" when the combo has no title.
                findViewById<TextView>(R.id.tvVipType)?.text = title.toString()
                findViewById<TextView>(R.id.tvVipPrice)?.text = paymentAmountDecimal.toString()
                findViewById<TextView>(R.id.tvVipFakePrice)?.run {
                    text = "￥$originalPriceDecimal"
                    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                }
                if (discount.compareTo(BigDecimal.ZERO) > 0) {
                    mDataBinding.tvDiscount.text = "已优惠${discount}元"
                    mDataBinding.tvDiscount.visibility = View.VISIBLE
                } else {
                    mDataBinding.tvDiscount.visibility = View.GONE
                }
            } else if (isFlagB()) {
                // Flag B shows the raw price string prefixed with "￥", not the parsed value.
                mDataBinding.root.findViewById<TextView>(R.id.tv_real_price)?.text =
                    "￥${model.price}"
                mDataBinding.root.findViewById<TextView>(R.id.tv_fake_price)?.text = buildSpan {
                    link(discount, model)
                }.build()
            } else if (isFlagUpperC()) {
                mDataBinding.btPay.text = "立即以${model.price}元开通"
                with(findViewById<TextView>(R.id.tv_vip_combo_tips)) {
                    text = "到期后按${model.normal_amount}元自动续费，可随时取消自动付费"
                    visibility = if (model.period_type == 2) View.VISIBLE else View.GONE
                }
            } else if (isFlagJ() || isFlagR()) {
                mDataBinding.btPay.text = "立即以${model.price}元开通"
                with(findViewById<TextView>(R.id.tv_vip_combo_tips)) {
                    text =
                        "首月开通${model.price}元,自动续费${model.normal_amount}元，可随时取消。"
                    visibility = if (model.period_type == 2) View.VISIBLE else View.GONE
                }
            } else if (isFlagV()) {
                mDataBinding.btPay.text = "立即以${model.price}元开通"
            } else if (isFlagK()) {
                mDataBinding.btPay.text = "立即以${model.price}元开通"
            } else if (isFlagI()) {
                // The label depends on login state. After login, onLoginSuccessEvent calls
                // setPayButton again, which switches the text.
                mDataBinding.btPay.text =
                    if (UserSession.isLoggedIn()) "立即以${model.price}元开通" else "登录并以${model.price}元开通"
            } else {
                mDataBinding.btPay.text = buildSpan {
                    link(model, discount)
                }.build()
            }
        }
    }
}
