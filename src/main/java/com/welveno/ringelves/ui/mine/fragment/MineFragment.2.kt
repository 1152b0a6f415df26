package com.welveno.ringelves.ui.mine.fragment

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.shape.ShapeLinearLayout
import com.allen.library.shape.ShapeTextView
import com.welveno.ad.SQAdManager
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentMineBinding
import com.welveno.ringelves.teenage.TeenageListener
import com.welveno.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.ddx.coolmusic.R
import unnamed.ChannelFlagsKt
import unnamed.DateUtils
import unnamed.UserSession
import unnamed.formatDate
import unnamed.gone
import unnamed.invisible
import unnamed.parseHexColor
import unnamed.visible

/**
 * Screen fragment that also implements TeenageListener. The VIP header is redrawn entirely from
 * UserSession and the ChannelFlagsKt style checks.
 */
class MineFragment : BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>(), TeenageListener {

    /**
     * 会员信息展示
     */
    private fun updateVipDisplay() {

        // The whole first section, including every SQAdManager.setMember call, runs only when the
        // layout has tv_vip_text_desc. If that view is missing, the ad manager's member flag is
        // not updated by this method.
        getView()?.findViewById<TextView>(R.id.tv_vip_text_desc)?.let { vipTextDesc ->
            when (UserSession.isVip()) {
                // Non-VIP users. Every path in the second `when` below calls setMember(false), so
                // the ad side always learns the user is not a member.
                false -> {
                    // In each `when`, the first true flag wins. A channel that enables several
                    // styles gets the earliest matching text, so reordering these branches changes
                    // what some channels show.
                    vipTextDesc.text = when {
                        ChannelFlagsKt.isGoOpenStyle() -> {
                            "去开通"
                        }

                        // The app name comes from the string resource in the com.qq.e package, not
                        // from this app's own R.
                        ChannelFlagsKt.isAppVipPrivilegeStyle() -> {
                            "开通${getString(com.qq.e.R.string.app_name)}会员，享专属特权"
                        }

                        ChannelFlagsKt.isVipUnitStyle() -> {
                            "立即开通享受所有特权"
                        }

                        ChannelFlagsKt.isVipStatusStyle() -> {
                            "成为会员获取更多权益"
                        }

                        ChannelFlagsKt.isSlashExpireDateStyle() -> {
                            "立即开通享受所有特权"
                        }

                        ChannelFlagsKt.isAppPrivilegeStyle() -> {
                            "开通${getString(com.qq.e.R.string.app_name)}，享专享特权"
                        }

                        ChannelFlagsKt.isVipTypeBadgeStyle() -> {
                            "立即开通享受所有特权"
                        }

                        else -> {
                            "开通立享多项专属特权"
                        }
                    }

                    when {

                        // This `when` is ordered separately from the text one above. For example,
                        // isVipUnitStyle is tested before isFansClickableStyle here, so a channel
                        // with both flags gets the unit layout.
                        ChannelFlagsKt.isVipUnitStyle() -> {
                            SQAdManager.setMember(false)
                            // For unit style, the description is hidden even though its text was
                            // just set above. The cl_vip block is shown instead.
                            getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)
                                ?.visibility = View.GONE
                            getView()?.findViewById<View>(R.id.cl_vip)?.visibility = View.VISIBLE
                            getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip_unit)?.visibility =
                                View.GONE
                        }

                        ChannelFlagsKt.isFansClickableStyle() -> {
                            (getMDataBinding() as FragmentMineBinding).mineFansBg.isClickable =
                                true
                            SQAdManager.setMember(false)
                            getView()?.findViewById<View>(R.id.tv_vip_text)?.visibility =
                                View.VISIBLE
                            getView()?.findViewById<View>(R.id.cl_vip)?.visibility = View.VISIBLE
                            getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)
                                ?.visibility =
                                View.GONE
                            getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip_unit)
                                ?.visibility =
                                View.GONE
                        }

                        ChannelFlagsKt.isVipIconStyle() -> {
                            SQAdManager.setMember(false)
                            getView()?.findViewById<View>(R.id.cl_vip)?.visible()
                            // invisible rather than gone, so the description still takes its
                            // layout space for this style.
                            getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)?.invisible()
                            getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip)?.gone()
                        }

                        ChannelFlagsKt.isVipTypeBadgeStyle() -> {
                            SQAdManager.setMember(false)
                            // Whatever tv_vip_text says here is replaced later in this method,
                            // where the tv_vip_text block sets "立即开通" for all non-VIP users.
                            fv<TextView>(R.id.tv_vip_text).text = "立即开通"
                            fv<ShapeTextView>(R.id.tv_vip_type).run {
                                setTextColor(Color.WHITE)
                                text = "非会员"
                                shapeBuilder?.u(Color.parseColor("#B3B3B3"))
                                    ?.s(Color.parseColor("#7C7C7C"))
                                    ?.e(this)
                            }

                        }

                        else -> {
                            // Fallback for styles without their own layout. It only changes status
                            // and title texts and leaves visibility as the XML or an earlier call
                            // left it.
                            SQAdManager.setMember(false)
                            getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_status)?.text =
                                "尊享VIP未开通"
                            getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_title)?.text =
                                "暂未享有会员特权"
                        }
                    }

                }

                // VIP users. isPermanentVip is checked once for the text and again below for
                // layout, so both checks must agree for one consistent screen.
                true -> {
                    vipTextDesc.text =
                        when (UserSession.isPermanentVip()) {
                            true -> {
                                when {
                                    // Several styles share the same permanent wording. They stay
                                    // separate branches because branch order decides precedence
                                    // between flags.
                                    ChannelFlagsKt.isAppVipPrivilegeStyle() -> {
                                        "已开通永久会员，享专属特权"
                                    }

                                    ChannelFlagsKt.isAppPrivilegeStyle() -> {
                                        "已开通永久会员，享专属特权"
                                    }

                                    ChannelFlagsKt.isVipLogoStyle() -> {
                                        "会员有效期至：永久"
                                    }

                                    ChannelFlagsKt.isFansClickableStyle() -> {
                                        "会员有效期至：永久"
                                    }

                                    ChannelFlagsKt.isVipIconStyle() -> {
                                        "会员有效期至：永久"
                                    }

                                    ChannelFlagsKt.isVipUnitStyle() -> {
                                        "永久会员享所有特权"
                                    }

                                    ChannelFlagsKt.isVipStatusStyle() -> {
                                        "已开通永久会员，享专属特权"
                                    }

                                    ChannelFlagsKt.isVipTypeBadgeStyle() -> {
                                        "永久会员享所有特权"
                                    }

                                    else -> {
                                        "永久会员"
                                    }
                                }

                            }

                            // Timed VIP. Most styles format vipExpireTime with their own pattern.
                            // For example, "yyyy/MM/dd" gives 2030/01/05, and "yyyy.MM.dd HH:mm"
                            // gives 2030.01.05 08:30.
                            false -> {
                                when {
                                    ChannelFlagsKt.isVipLogoStyle() -> {
                                        "会员有效期至：" + (DateUtils.format(
                                            UserSession.vipExpireTime(), "yyyy年MM月dd日"
                                        ))
                                    }

                                    ChannelFlagsKt.isFansClickableStyle() -> {
                                        "会员有效期至：" + (DateUtils.format(
                                            UserSession.vipExpireTime(), "yyyy年MM月dd日"
                                        ))
                                    }

                                    ChannelFlagsKt.isVipIconStyle() -> {
                                        "会员有效期至：" + (DateUtils.format(
                                            UserSession.vipExpireTime(), "yyyy年MM月dd日"
                                        ))
                                    }

                                    ChannelFlagsKt.isGoOpenStyle() -> {
                                        (DateUtils.format(
                                            UserSession.vipExpireTime(), "yyyy/MM/dd"
                                        ) + "到期-立即续费")
                                    }

                                    // Here, and in the next branch, vipExpireTime is appended as
                                    // is, without DateUtils formatting. Whatever string form it
                                    // has is what the user sees.
                                    ChannelFlagsKt.isAppVipPrivilegeStyle() -> {
                                        "到期时间：" + UserSession.vipExpireTime()
                                    }

                                    ChannelFlagsKt.isVipStatusStyle() -> {
                                        "到期时间：" + UserSession.vipExpireTime()
                                    }

                                    ChannelFlagsKt.isVipUnitStyle() -> {
                                        "会员到期时间：" + (DateUtils.format(
                                            UserSession.vipExpireTime(), "yyyy/MM/dd"
                                        ))
                                    }

                                    ChannelFlagsKt.isAppPrivilegeStyle() -> {
                                        "到期时间：" + (DateUtils.format(
                                            UserSession.vipExpireTime(), "yyyy.MM.dd-HH:mm"
                                        ))
                                    }

                                    ChannelFlagsKt.isExpireTimeSuffixStyle() -> {
                                        ((DateUtils.format(
                                            UserSession.vipExpireTime(), "yyyy.MM.dd HH:mm"
                                        ) + "到期"))
                                    }

                                    ChannelFlagsKt.isSlashExpireDateStyle() -> {
                                        "到期时间：" + (DateUtils.format(
                                            UserSession.vipExpireTime(), "yyyy/MM/dd"
                                        ))
                                    }

                                    // This branch uses formatDate with a named pattern instead of
                                    // DateUtils.format, and its label has no colon before the
                                    // date.
                                    ChannelFlagsKt.isVipTypeBadgeStyle() -> {
                                        "会员到期时间" + formatDate(
                                            UserSession.vipExpireTime(), pattern = "yyyy.MM.dd"
                                        )
                                    }

                                    else -> {
                                        // Styles without a branch fall back to
                                        // DateUtils.formatDefault followed by "到期".
                                        DateUtils.formatDefault(UserSession.vipExpireTime()) + "到期"
                                    }
                                }
                            }

                        }

                    // Only the styles listed in this `when` call setMember(true). For other VIP
                    // styles this method leaves the ad manager's member flag unchanged.
                    when (UserSession.isPermanentVip()) {
                        true -> {
                            when {

                                // The permanent icon style hides the cl_vip block and shows the
                                // description and iv_vip. The timed branch below shows all three.
                                ChannelFlagsKt.isVipIconStyle() -> {
                                    SQAdManager.setMember(true)
                                    getView()?.findViewById<View>(R.id.cl_vip)?.gone()
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)
                                        ?.visible()
                                    getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip)?.visible()
                                }

                                ChannelFlagsKt.isVipUnitStyle() -> {
                                    SQAdManager.setMember(true)
                                    getView()?.findViewById<View>(R.id.cl_vip)?.visibility = View.GONE
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)
                                        ?.visibility = View.VISIBLE
                                    getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip_unit)?.visibility =
                                        View.VISIBLE
                                }

                                ChannelFlagsKt.isVipStatusStyle() -> {
                                    SQAdManager.setMember(true)
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_status)?.text =
                                        "尊享VIP"
                                    // Later in this method, the tv_vip_text block sets this view's
                                    // text again for every VIP user. The value shown at the end
                                    // comes from there.
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text)?.text =
                                        "永久会员"
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_title)?.text =
                                        "已享会员特权"
                                    (getMDataBinding() as FragmentMineBinding).mineFansBg.isClickable =
                                        false
                                }

                                // The description text is set again to the permanent wording
                                // already chosen above. For this style, the view is made visible
                                // first.
                                ChannelFlagsKt.isFansClickableStyle() -> {
                                    SQAdManager.setMember(true)
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)
                                        ?.visibility = View.VISIBLE
                                    getView()?.findViewById<TextView>(R.id.tv_vip_text_desc)?.text =
                                        "会员有效期至：永久"
                                    getView()?.findViewById<View>(R.id.tv_vip_text)?.visibility =
                                        View.GONE
                                    getView()?.findViewById<View>(R.id.cl_vip)?.visibility = View.GONE
                                    getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip_unit)?.visibility =
                                        View.VISIBLE
                                }

                                // The badge colours and tv_vip_type text are the same for
                                // permanent and timed VIPs. vipTypeName supplies the label in both
                                // cases.
                                ChannelFlagsKt.isVipTypeBadgeStyle() -> {
                                    SQAdManager.setMember(true)
                                    fv<TextView>(R.id.tv_vip_text).text = "去看看"
                                    fv<ShapeTextView>(R.id.tv_vip_type).run {
                                        setTextColor(Color.parseColor("#6C2EFF"))
                                        text = UserSession.vipTypeName()
                                        shapeBuilder?.u(Color.parseColor("#E4FFF5"))
                                            ?.p(Color.parseColor("#FFCBFF"))
                                            ?.s(Color.parseColor("#ADB5FF"))
                                            ?.e(this)
                                    }
                                }
                            }
                        }

                        false -> {
                            when {

                                ChannelFlagsKt.isVipIconStyle() -> {
                                    SQAdManager.setMember(true)
                                    getView()?.findViewById<View>(R.id.cl_vip)?.visible()
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)
                                        ?.visible()
                                    getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip)?.visible()
                                }

                                ChannelFlagsKt.isVipUnitStyle() -> {
                                    SQAdManager.setMember(true)
                                    // tv_vip_text_desc0 is a separate view from tv_vip_text_desc.
                                    // Only the unit style sets it here.
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc0)?.text =
                                        "立即开通永久会员，享受所有特权"
                                    getView()?.findViewById<View>(R.id.cl_vip)?.visibility = View.VISIBLE
                                    getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip_unit)?.visibility =
                                        View.VISIBLE
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)?.visibility =
                                        View.VISIBLE

                                }

                                ChannelFlagsKt.isVipStatusStyle() -> {
                                    SQAdManager.setMember(true)
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_status)?.text =
                                        "尊享VIP"
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text)?.text =
                                        "会员续费"
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_title)?.text =
                                        "已享会员特权"
                                }

                                // For the fans-clickable style, mineFansBg stays clickable for
                                // timed VIPs as well as non-VIPs. Only the status-style permanent
                                // branch sets it to false.
                                ChannelFlagsKt.isFansClickableStyle() -> {
                                    SQAdManager.setMember(true)
                                    (getMDataBinding() as FragmentMineBinding).mineFansBg.isClickable =
                                        true
                                    getView()?.findViewById<View>(R.id.tv_vip_text)?.visibility =
                                        View.VISIBLE
                                    getView()?.findViewById<View>(R.id.cl_vip)?.visibility = View.VISIBLE
                                    getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip_unit)?.visibility =
                                        View.VISIBLE
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)?.visibility =
                                        View.VISIBLE
                                }

                                ChannelFlagsKt.isVipTypeBadgeStyle() -> {
                                    SQAdManager.setMember(true)
                                    fv<TextView>(R.id.tv_vip_text).text = "去看看"
                                    fv<ShapeTextView>(R.id.tv_vip_type).run {
                                        setTextColor(Color.parseColor("#6C2EFF"))
                                        text = UserSession.vipTypeName()
                                        shapeBuilder?.u(Color.parseColor("#E4FFF5"))
                                            ?.p(Color.parseColor("#FFCBFF"))
                                            ?.s(Color.parseColor("#ADB5FF"))
                                            ?.e(this)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This runs after the style `when` blocks, so for logo style these visibility settings are
        // the final state for the logo, description and cl_vip. Permanent VIPs hide cl_vip, while
        // timed VIPs and non-VIPs show it.
        if (ChannelFlagsKt.isVipLogoStyle()) {
            if (UserSession.isVip()) {
                getView()?.findViewById<View>(R.id.vip_logo_iv)?.visible()
                getView()?.findViewById<TextView>(R.id.tv_vip_text_desc)?.visible()
                if (UserSession.isPermanentVip()) {
                    getView()?.findViewById<View>(R.id.cl_vip)?.gone()
                } else {
                    getView()?.findViewById<View>(R.id.cl_vip)?.visible()
                }
            } else {
                getView()?.findViewById<View>(R.id.vip_logo_iv)?.gone()
                getView()?.findViewById<TextView>(R.id.tv_vip_text_desc)?.gone()
                getView()?.findViewById<View>(R.id.cl_vip)?.visible()
            }
        }
        // The background colour depends only on VIP state: green for VIPs and cream otherwise,
        // whatever the channel style.
        getView()?.findViewById<ShapeLinearLayout>(R.id.ll_vip_text_bg)?.run {
            if (UserSession.isVip()) {
                shapeBuilder?.C("#00CC73".parseHexColor())?.e(this)
            } else {
                shapeBuilder?.C("#FFECCB".parseHexColor())?.e(this)
            }
        }

        // This block runs last for tv_vip_text, so its text replaces any set earlier in the
        // method. For example, a permanent VIP in status style ends with "会员续费", not "永久会员".
        getView()?.findViewById<TextView>(R.id.tv_vip_text)?.run {
            when (UserSession.isVip()) {
                true -> {
                    // isRenewNowStyle and isVipIconStyle are tested before isVipTypeBadgeStyle. A
                    // channel with both the icon and badge flags shows "立即续费".
                    text = if (ChannelFlagsKt.isRenewNowStyle() || ChannelFlagsKt.isVipIconStyle()) {
                        "立即续费"
                    } else {
                        if (ChannelFlagsKt.isVipTypeBadgeStyle()) {
                            "去看看"
                        } else {
                            "会员续费"
                        }
                    }
                    when {
                        // Permanent VIPs have nothing to renew, so the app-privilege style hides
                        // this button for them. It is shown again for timed VIPs and in the
                        // non-VIP branch.
                        ChannelFlagsKt.isAppPrivilegeStyle() -> {
                            if (UserSession.isPermanentVip()) {
                                this.gone()
                            } else {
                                this.visible()
                            }
                        }

                        // The text colour is set in both branches for this style, because a view
                        // reused after a state change would otherwise keep the previous colour.
                        ChannelFlagsKt.isVipTextColorStyle() -> {
                            setTextColor(Color.WHITE)
                        }
                    }
                }

                else -> {
                    text = "立即开通"
                    when {
                        ChannelFlagsKt.isAppPrivilegeStyle() -> {
                            this.visible()
                        }

                        ChannelFlagsKt.isVipTextColorStyle() -> {
                            setTextColor("#1A1A1A".parseHexColor())
                        }
                    }
                }
            }
        }
        // The arrow icon is picked only by VIP state, matching the background colour choice above.
        getView()?.findViewById<ImageView>(R.id.iv_vip_arrow)?.run {
            if (UserSession.isVip()) {
                setImageResource(R.drawable.ic_mine_vip_arrow_yes)
            } else {
                setImageResource(R.drawable.ic_mine_vip_arrow_no)
            }
        }
    }

}
