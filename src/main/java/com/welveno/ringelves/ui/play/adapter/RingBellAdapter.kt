/*
 * Binds the ring list rows, where a row of type CREATE is the entry for making a new list and
 * every other row shows a list's title, song count and image. The text, visibility and image
 * source change with the global isFlag checks, tried in a fixed order inside each kind of row.
 * Holders are recycled between both kinds of row, so the normal-row path shows the views again
 * that the CREATE path may have hidden or restyled.
 */
package com.welveno.ringelves.ui.play.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemRingBellBinding
import com.welveno.ringelves.repository.bean.RingBillBean
import com.welveno.ringelves.repository.bean.RingBillTypeEnum
import com.ddx.coolmusic.R
import unnamed.DensityUtil
import unnamed.UserSession
import unnamed.ViewVisibilityUtil
import unnamed.isFlagC
import unnamed.isFlagI
import unnamed.isFlagM
import unnamed.isFlagR
import unnamed.isFlagS
import unnamed.isFlagUpperB
import unnamed.isFlagV
import unnamed.isFlagW
import unnamed.parseColor

class RingBellAdapter : BaseQuickAdapter<RingBillBean, BaseDataBindingHolder<ItemRingBellBinding>>(R.layout.item_ring_bell) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemRingBellBinding>, item: RingBillBean) {
        holder.dataBinding?.also {
            // The CREATE row ignores the item's title and count and takes its text from the flag
            // branch and the login state.
            if (item.type == RingBillTypeEnum.CREATE) {
                if (isFlagS()) {
                    it.tvTitle.text = "创建新铃单"
                    // INVISIBLE keeps the image's space, so the text keeps its place in the row.
                    it.ivDisc.visibility = View.INVISIBLE
                    // Login state is read only at bind time, so after a login or logout the row
                    // changes only when it is bound again.
                    if (UserSession.isLoggedIn()) {
                        it.tvBottomText.text = "0首"
                    } else {
                        it.tvBottomText.text = "请登录"
                    }
                } else if (isFlagUpperB()) {
                    it.tvTitle.text = "创建铃单"
                    if (UserSession.isLoggedIn()) {
                        ViewVisibilityUtil.hide(it.tvBottomText)
                    } else {
                        ViewVisibilityUtil.show(it.tvBottomText)
                        it.tvBottomText.text = "登录后可创建铃单"
                    }
                    it.ivDisc.setImageResource(R.drawable.icon_mine_ring_add)
                } else if (isFlagI()) {
                    ViewVisibilityUtil.show(it.ivDisc)
                    it.tvTitle.text = "新建铃单"
                    it.tvTitle.setTextColor(Color.parseColor("#FE3A3B"))
                    ViewVisibilityUtil.hide(it.tvBottomText)
                    it.ivDisc.setImageResource(R.drawable.icon_dialog_ring_add)
                } else {
                    it.tvTitle.text = "创建铃单"
                    it.tvBottomText.text = "登录后可创建"
                    Glide.with(it.ivDisc)
                        .load(R.drawable.icon_my_ring_bill_create)
                        .error(R.drawable.icon_app_logo)
                        .centerCrop()
                        .into(it.ivDisc)

                    // Under isFlagC the bottom text is set and then removed from layout with GONE.
                    if (isFlagC()) {
                        it.tvBottomText.visibility = View.GONE
                    }
                }
            } else {
                if (isFlagS()) {
                    // This undoes the INVISIBLE set by the CREATE branch under isFlagS when the
                    // holder is reused.
                    it.ivDisc.visibility = View.VISIBLE
                } else if (isFlagM()) {
                    // The changed params are assigned back to the view so the new margin and size
                    // take effect.
                    val layoutParams = it.ivDisc.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin = DensityUtil.dpToPx(10) // Set left margin to 10dp
                    layoutParams.width = DensityUtil.dpToPx(64) // Set width to 64dp
                    layoutParams.height = DensityUtil.dpToPx(64) // Set height to 64dp
                    it.ivDisc.layoutParams = layoutParams

                    it.tvTitle.setTextColor("#1A1A1A".parseColor())
                    it.tvTitle.typeface = Typeface.DEFAULT_BOLD
                    it.tvBottomText.typeface = Typeface.DEFAULT_BOLD
                    it.tvBottomText.setTextColor("#A2A3A4".parseColor())
                }
                // A null title is shown as an empty string.
                it.tvTitle.text = item.title ?: ""
                // A null count is shown as 0, so a count of 12 shows 12 followed by the unit, with
                // a leading word added when isFlagR is true.
                it.tvBottomText.text = if (isFlagR()) "共" + (item.count ?: "0") + "首" else "" + (item.count ?: "0") + "首"
                // The CREATE row may have hidden the count in this recycled holder.
                ViewVisibilityUtil.show(it.tvBottomText)
                if (isFlagUpperB() || isFlagW()) {
                    // Without a headUrl the fallback drawable is loaded, and the same drawable
                    // serves as placeholder and error image.
                    Glide.with(it.ivDisc)
                        .load(item.headUrl ?: R.drawable.icon_mine_ring)
                        .error(R.drawable.icon_mine_ring)
                        .placeholder(R.drawable.icon_mine_ring)
                        .into(it.ivDisc)
                } else if (isFlagV()) {
                    // The row's own image is loaded, so a recycled holder does not keep another
                    // row's image or the create icon.
                    ViewVisibilityUtil.show(it.ivDisc)
                    Glide.with(it.ivDisc)
                        .load(item.headUrl ?: R.drawable.icon_app_logo)
                        .error(R.drawable.icon_app_logo)
                        .placeholder(R.drawable.icon_app_logo)
                        .into(it.ivDisc)
                } else if (isFlagI()) {
                    // Under isFlagI the headUrl is ignored, and the title color is reset because
                    // the CREATE row under the same flag paints it red.
                    ViewVisibilityUtil.show(it.ivDisc)
                    it.tvTitle.setTextColor(Color.parseColor("#252525"))
                    it.ivDisc.setImageResource(R.drawable.icon_mine_ring)
                } else {
                    // This default path also shows the placeholder while the image loads, so a
                    // recycled holder does not keep the last image.
                    Glide.with(it.ivDisc)
                        .load(item.headUrl ?: R.drawable.icon_app_logo)
                        .error(R.drawable.icon_app_logo)
                        .placeholder(R.drawable.icon_app_logo)
                        .into(it.ivDisc)
                }
            }
        }
    }
}
