/*
 * Turns the mine screens' dialog and picker answers into view-model calls or view updates through
 * small function objects, each holding the activity, binding or adapter it acts on. The file also
 * builds the VIP page's agreement line, pay button and former-price text on a SpanBuilder. The
 * profile callbacks come in pairs that do the same thing, and the confirm-dialog callbacks act
 * only on a true answer. The link overloads append to the builder and return it, so they can be
 * chained.
 */
package com.welveno.ringelves.ui.mine.activity

import android.graphics.Color
import android.graphics.Paint
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import com.welveno.base.config.AppInfo
import com.welveno.base.util.Utils
import com.welveno.ringelves.databinding.ActivitySetBinding
import com.welveno.ringelves.db.table.RingDownloadEntity
import com.welveno.ringelves.repository.bean.VipComboModel
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.setAsRing
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import snow.player.audio.MusicItem
import unnamed.LinkSpan
import unnamed.SpanBuilder
import unnamed.SpanHelper
import unnamed.buildSpan
import java.math.BigDecimal
import java.util.Date

/** Profile edits: gender picked as 1 male / 2 female. */
class SexSelectCallback(private val activity: PersonActivity) : (Int) -> Unit {
    /**
     * The choice is stored as its decimal text under the "sex" key, so picking female sends "2".
     */
    override fun invoke(sex: Int) = activity.mViewModel.updateInfo("sex", sex.toString())
}

class SexModifyCallback(private val activity: PersonActivity) : (Int) -> Unit {
    override fun invoke(sex: Int) = activity.mViewModel.updateInfo("sex", sex.toString())
}

class BirthModifyCallback(private val activity: PersonActivity) : (Date) -> Unit {
    override fun invoke(date: Date) = activity.mViewModel.d(date)
}

class BirthPickCallback(private val activity: PersonActivity) : (Date) -> Unit {
    override fun invoke(date: Date) = activity.mViewModel.d(date)
}

class ConstellationModifyCallback(private val activity: PersonActivity) : (String) -> Unit {
    override fun invoke(constellation: String) = activity.mViewModel.updateInfo("constellation", constellation)
}

class ConstellationPickCallback(private val activity: PersonActivity) : (String) -> Unit {
    override fun invoke(constellation: String) = activity.mViewModel.updateInfo("constellation", constellation)
}

/** The log-off dialog's answer: confirmed removes the account. */
class AccountCallback(private val activity: PersonActivity) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) activity.mViewModel.p()
    }
}

/** The sign-out dialog's answer: confirmed signs out. */
class ExitCoroutine(private val activity: PersonActivity) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) activity.mViewModel.exit()
    }
}

class LogoutCallback(private val activity: SetActivity) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) activity.mViewModel.logout()
    }
}

/** The sleep-timer dialog's on / off state mirrored into the settings switch. */
class TimerSelectionListener(private val binding: ActivitySetBinding) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) {
        // Only the switch's checked state is set: an off answer unchecks it, just as an on answer
        // checks it.
        binding.n.isChecked = on
    }
}

/** A downloaded ring's "设为铃声". */
class RingSetAction(private val activity: DownloadRingActivity, private val entity: RingDownloadEntity, position: Int) : () -> Unit {
    /**
     * The download row's fields go into a MusicItem, which setAsRing receives together with the
     * activity.
     */
    override fun invoke() = setAsRing(activity, MusicItem.Builder().h(entity.musicId).j(entity.title).d(entity.artist)
        .c(entity.album).f(entity.duration).i(entity.playCount).k(entity.uri).g(entity.iconUri).b())
}

/** The favourite state of a ring, shown on its more-sheet. */
class CollectStateCallback(private val adapter: MoreSheetAdapter) : (Boolean) -> Unit {
    override fun invoke(favorite: Boolean) {
        // The flag is set before notifyDataSetChanged so that the rebind reads the new state.
        // Every row is rebound because the flag is adapter-wide.
        adapter.favorite = favorite
        adapter.notifyDataSetChanged()
    }
}

object ClickBinder {
    fun bind(view: View, action: () -> Unit) = view.clickDelay { action() }
}

object DecimalParser {
    /**
     * Trims before parsing and returns null rather than throwing on blank or non-numeric text: "
     * 9.90 " gives 9.90 and "abc" gives null.
     */
    fun parseDecimal(text: String): BigDecimal? = text.trim().toBigDecimalOrNull()
}

/** A link span to a page; the same as the app's LinkSpan. */
typealias UrlSpanData = LinkSpan

/** Price line of the pay button. */
object ComboPriceSpanStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) = span.setColor(Color.WHITE)
}

object PayPriceSpanStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) = span.setColor(Color.WHITE)
}

fun String.styledText(style: (SpanBuilder) -> Unit): CharSequence = buildSpan { link(this@styledText, style) }

fun TextView.strikeThrough() {
    // Or-ing the flag keeps the paint's other flags, and a second call changes nothing.
    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
}

private fun linkColor() = Utils.getApp().getColor(R.color.colorTheme)
/**
 * The agreement address carries AppInfo.channel as its alias code, read each time a link is built.
 */
private fun memberUrl() = "http://portal.example/member?appId=287&aliasCode=${AppInfo.channel}"

/** The agreement line of the VIP page; [green] (an auto-renewing combo) adds the auto-renewal agreement. */
fun SpanBuilder.link(green: Boolean): SpanBuilder {
    // Without green the line reads 开通前请阅读并同意《会员服务协议》; with green, 及《自动续费协议》 follows. Both links
    // use the theme colour.
    text("开通前请阅读并同意")
    append(SpanHelper.spanned("《会员服务协议》", LinkSpan(memberUrl(), linkColor())))
    if (green) {
        text("及")
        append(SpanHelper.spanned("《自动续费协议》", LinkSpan("http://portal.example/auto_renewal?appId=287&aliasCode=${AppInfo.channel}", linkColor())))
    }
    return this
}

/** Pay button: "立即以 price 元 [action]". */
fun SpanBuilder.link(model: VipComboModel, action: String): SpanBuilder = text("立即以${model.price}元$action")

/** Pay button with the saving: "price 元 立即开通 (已优惠 discount 元)". */
fun SpanBuilder.link(model: VipComboModel, discount: BigDecimal): SpanBuilder {
    // A discount of zero or less adds nothing. Price 18 with discount 12 gives "18元 立即开通 已优惠12元",
    // and with discount 0 it gives just "18元 立即开通".
    text("${model.price}元 立即开通")
    if (discount > BigDecimal.ZERO) text(" 已优惠${discount}元")
    return this
}

/** Former price, struck through, with the saving. */
fun SpanBuilder.link(discount: BigDecimal, model: VipComboModel): SpanBuilder {
    // The start is taken before the former price is appended, so the strike covers only "原价…".
    // Because the span is exclusive at both ends, it doesn't spread over the saving appended after
    // it: fake price 30 with discount 12 gives "原价30 立省12元" with only "原价30" struck.
    val from = length
    text("原价${model.fake_price}")
    setSpan(StrikethroughSpan(), from, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (discount > BigDecimal.ZERO) text(" 立省${discount}元")
    return this
}

/** The member-agreement dialog's answer (variant P): agreeing ticks the agreement and pays. */
internal class VipAgreementLinkF(private val activity: VipActivity) : (Boolean) -> Unit {
    override fun invoke(agreed: Boolean) {
        // A declined dialog leaves both the tick and the payment untouched.
        if (!agreed) return
        // The tick is set before the click runs, so the pay button's handler runs with the
        // agreement selected. If btn_pay is not found, nothing is clicked.
        activity.mDataBinding.tvAgree.isSelected = true
        activity.findViewById<View>(R.id.btn_pay)?.performClick()
    }
}

internal open class VipAgreementLink(private val activity: VipActivity, private val open: () -> Unit) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        // The span gets the theme colour and runs open when tapped. The subclasses below differ
        // only in the opener they pass.
        span.setColor(activity.getColor(R.color.colorTheme))
        span.setOnClick(open)
    }
}

internal class VipAgreementLinkG(activity: VipActivity) : VipAgreementLink(activity, VipMemberPageOpener(activity))
internal class VipAgreementLinkH(activity: VipActivity) : VipAgreementLink(activity, VipMemberPageOpener2(activity))
internal class VipAgreementLinkI(activity: VipActivity) : VipAgreementLink(activity, VipMemberPageOpener3(activity))
internal class VipAgreementLinkJ(activity: VipActivity) : VipAgreementLink(activity, VipMemberPageOpener4(activity))
internal class VipAgreementLinkK(activity: VipActivity) : VipAgreementLink(activity, VipMemberPageOpener5(activity))
internal class VipAgreementLinkL(activity: VipActivity) : VipAgreementLink(activity, VipMemberPageOpener6(activity))
internal class VipAgreementLinkM(activity: VipActivity) : VipAgreementLink(activity, VipMemberPageOpener7(activity))
internal class VipAgreementLinkO(activity: VipActivity) : VipAgreementLink(activity, VipMemberPageOpener10(activity))

/** The constellation picker's choice: the name at [index] of the offered list, saved to the profile. */
fun PersonActivity.saveConstellation(activity: android.app.Activity, index: Int) {
    /**
     * An index outside the list, or no list yet, returns without saving.
     */
    val name = mViewModel.i().value?.getOrNull(index) ?: return
    /**
     * The check is made on the activity argument, not on the receiver; a finishing activity saves
     * nothing.
     */
    if (!activity.isFinishing) mViewModel.updateInfo("constellation", name)
}
